package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Test-only class under the X5 WebView's name, so that WebViewUtils loads it by name.
 */
public class WebView extends FrameLayout {
    public WebView(Context context) {
        super(context);
    }
}
