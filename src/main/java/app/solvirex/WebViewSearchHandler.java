/*
 * Polls a view tree until it holds a WebView. Each message runs one search under group, and a miss
 * sends the next message 600 ms later, so polling goes on until the callback fires.
 */
package app.solvirex;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

public class WebViewSearchHandler extends Handler {
    public final ViewGroup group;
    public final WebViewCallback callback;

    public WebViewSearchHandler(ViewGroup group, WebViewCallback callback) {
        this.group = group;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Object webView = WebViewUtils.findWebViewIn(group);
        if (webView != null) {
            callback.onWebViewFound(webView);
        } else {
            sendEmptyMessageDelayed(0, 600);
        }
    }

}
