/*
 * Drives the bridge's WebView through Robolectric's shadow, which records the last URL loaded, the
 * last HTML data loaded and the last script evaluated. The tests cover page loading, script
 * injection and evaluation, events sent to the page, page events reaching subscribers through the
 * JavaScript interface, the page-load listener and destroy.
 */
package web.bridge.parcel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {

    private final WebViewBridge bridge;
    private final WebView view;
    private final ShadowWebView shadow;

    public WebViewBridgeTest() throws LoadException {
        // The bridge constructor can throw LoadException, so this test constructor declares it.
        bridge = new WebViewBridge(RuntimeEnvironment.getApplication(), new AdRequest(), new AdSettings(), null);
        // The shadow is taken from the bridge's own view, so each test can read what the bridge
        // asked that view to load or run.
        view = bridge.webView.getView();
        shadow = shadowOf(view);
    }

    @Test
    public void loadsPagesAndRunsScripts() throws Exception {
        // willNotDraw being true shows that the bridge sets its view to skip drawing.
        assertTrue(view.willNotDraw());
        bridge.loadUrl("https://example.com/");
        assertEquals("https://example.com/", shadow.getLastLoadedUrl());
        bridge.loadScriptPage("https://example.com/a.js");
        // loadScriptPage wraps the script URL in a script tag inside an HTML page loaded as
        // text/html data.
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("<script src=\"https://example.com/a.js\">"));
        assertEquals("text/html", shadow.getLastLoadDataWithBaseURL().mimeType);
        bridge.injectScript("go()");
        // injectScript goes through loadUrl with a javascript: URL, unlike evaluateScript just
        // below.
        assertEquals("javascript:go()", shadow.getLastLoadedUrl());
        bridge.evaluateScript("run()");
        assertEquals("run()", shadow.getLastEvaluatedJavascript());

        Thread thread = new Thread(() -> bridge.evaluateScript("later()"));
        thread.start();
        thread.join();
        // Called off the main thread, the evaluation does not run at once, so the last script is
        // still "run()".
        assertEquals("run()", shadow.getLastEvaluatedJavascript());
        // Running the main looper's queued tasks performs the posted evaluation.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("later()", shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void sendsEventsToThePage() throws Exception {
        bridge.sendStringEvent("s", "say \"hi\"");
        // The string argument is JSON-quoted, so its inner quotes are escaped, and the
        // window.bridge && guard skips the call when the page defines no bridge.
        assertEquals("window.bridge && window.bridge.dispatch(\"s\", \"say \\\"hi\\\"\");",
                shadow.getLastEvaluatedJavascript());
        bridge.sendMapEvent("m", Collections.singletonMap("k", 1));
        assertEquals("window.bridge && window.bridge.dispatch(\"m\", {\"k\":1});", shadow.getLastEvaluatedJavascript());
        bridge.sendJsonEvent("j", new JSONObject("{\"a\":true}"));
        assertEquals("window.bridge && window.bridge.dispatch(\"j\", {\"a\":true});", shadow.getLastEvaluatedJavascript());
        bridge.sendJsonReply("r", new JSONObject("{\"b\":2}"));
        assertEquals("window.bridge && window.bridge.reply(\"r\", {\"b\":2});", shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void pageEventsReachSubscribersUntilUnsubscribed() {
        List<String> heard = new ArrayList<>();
        Callback<Object> callback = (event, data) -> heard.add(event + data);
        Callback<Object> other = (event, data) -> heard.add("other " + event);
        bridge.subscribe("e", callback);
        bridge.subscribe("e", other);
        // The bridge registers a WebViewContainer under INTERFACE_NAME, and calling receive on it
        // directly delivers an event the way the page's script call would.
        WebViewContainer page = (WebViewContainer) shadow.getJavascriptInterface(WebViewContainer.INTERFACE_NAME);
        page.receive("e", "{\"x\":1}");
        // Event "f" has no subscribers, so it adds nothing to heard.
        page.receive("f", "{}");
        bridge.unsubscribe("e", callback);
        // After callback is unsubscribed only other hears this "e", and an empty data string is
        // still delivered.
        page.receive("e", "");
        // Both subscribers hear the first "e" in the order they subscribed, then only other hears
        // the second.
        assertEquals(java.util.Arrays.asList("e{\"x\":1}", "other e", "other e"), heard);
    }

    @Test
    public void listenerHearsPageLoadsAndDestroyEnds() {
        List<String> loaded = new ArrayList<>();
        bridge.setWebListener(loaded::add);
        // Calling the client's onPageFinished directly simulates a finished load, and the listener
        // receives its URL.
        shadow.getWebViewClient().onPageFinished(view, "https://example.com/");
        assertEquals(Collections.singletonList("https://example.com/"), loaded);
        assertFalse(bridge.isDestroyed());
        bridge.destroy();
        assertTrue(bridge.isDestroyed());
    }
}
