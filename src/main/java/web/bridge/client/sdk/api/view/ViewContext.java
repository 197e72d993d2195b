package web.bridge.client.sdk.api.view;

/**
 * The view a bridge is made for.
 */
public final class ViewContext {
}
