/*
 * Wraps a WebViewContainer created in the constructor and exposes it through WebBridge and
 * WebEvents. Event sends go to ParcelUtils dispatch helpers along with this bridge. Subscribe and
 * unsubscribe register handlers on the container. Page loads and script calls are wrapped in
 * runnables and passed through postToMain so they run on the main thread. destroy and isDestroyed
 * forward to the container.
 */
package web.bridge.parcel;

import support.base.util.common.ParcelUtils;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

import web.bridge.client.sdk.api.view.ViewContext;

@Retained
public final class WebViewBridge implements WebBridge, WebEvents {

    public final WebViewContainer webView;

    public WebViewBridge(Context context, AdRequest request, AdSettings settings, ViewContext viewContext) throws LoadException {
        // A LoadException thrown while the container is created propagates out of the constructor.
        webView = WebViewFactory.create(context, AdConfig.defaults(), "", false, false, settings, request, null, null, new WebClient());
        // setWillNotDraw(true) tells Android the view does no drawing of its own, so its onDraw
        // can be skipped.
        webView.getView().setWillNotDraw(true);
    }

    @Override
    public final void sendStringEvent(String event, String data) {
        ParcelUtils.dispatchString(this, event, data);
    }

    @Override
    public final void sendMapEvent(String event, Map data) {
        ParcelUtils.dispatchMap(this, event, data);
    }

    @Override
    public final void sendJsonEvent(String event, JSONObject data) {
        ParcelUtils.dispatchJson(this, event, data);
    }

    @Override
    public final void sendJsonReply(String event, JSONObject data) {
        ParcelUtils.dispatchJsonReply(this, event, data);
    }

    @Override
    public final void destroy() {
        webView.destroy();
    }

    @Override
    public final boolean isDestroyed() {
        return webView.isDestroyed();
    }

    /**
     * On the main thread the runnable runs inline. From any other thread it is posted and runs
     * later, so the load or script may not have started when the caller returns.
     */
    public static void postToMain(Runnable runnable) {
        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            MainHandler.handler.post(runnable);
        }
    }

    @Override
    public final void loadUrl(String url) {
        postToMain(new LoadUrlRunnable(this, url));
    }

    @Override
    public final void loadScriptPage(String html) {
        // The argument is put in as the script src through String.format, which yields an empty
        // page whose only content is that script tag.
        String document = "<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>";
        postToMain(new LoadHtmlRunnable(this, String.format(document, html)));
    }

    @Override
    public final void injectScript(String script) {
        postToMain(new InjectScriptRunnable(this, script));
    }

    @Override
    public final void evaluateScript(String js) {
        postToMain(new EvaluateJsRunnable(this, js));
    }

    @Override
    public final void setWebListener(WebListener listener) {
        webView.getController().setListener(new WebListenerAdapter(listener));
    }

    @Override
    public final BridgeEndpoint createEndpoint() {
        return new BridgeEndpointImpl(this);
    }

    @Override
    public final void subscribe(String event, Callback<? super JsonPayload> callback) {
        // Each call wraps the callback in a new CallbackAdapter before registering it for the
        // event.
        webView.addHandler(event, new CallbackAdapter(callback));
    }

    @Override
    public final void unsubscribe(String event, Callback<? super JsonPayload> callback) {
        webView.removeHandler(event, new UnsubscribeAdapter(this, callback));
    }
}
