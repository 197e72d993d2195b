package web.bridge.client.sdk.api.view;

import web.bridge.parcel.WebViewFactory;

/**
 * The SDK's shared services.
 */
public final class ServiceRegistry {

    public static final ServiceRegistry instance = new ServiceRegistry();

    public final WebViewFactory webViewFactory = new WebViewFactory();
}
