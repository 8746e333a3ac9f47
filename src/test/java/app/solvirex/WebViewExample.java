package app.solvirex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Finds a WebView nested in the content at once, then polls for one that is added later.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout nested = new FrameLayout(activity);
        nested.addView(new WebView(activity));
        root.addView(nested);
        activity.setContentView(root);
        WebViewUtils.findWebView(activity, webView -> System.out.println("found at once: " + webView));

        root.removeAllViews();
        WebViewUtils.findWebView(activity, webView -> System.out.println("found by polling: " + webView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        System.out.println("no WebView after 1200 ms; adding one");
        root.addView(new WebView(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
