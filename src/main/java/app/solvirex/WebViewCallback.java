/*
 * Receives the view found by the search, typed as Object so an X5 WebView also fits.
 */
package app.solvirex;

public interface WebViewCallback {
    void onWebViewFound(Object webView);
}
