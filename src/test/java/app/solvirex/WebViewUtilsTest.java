package app.solvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewUtilsTest {
    private Activity activity;
    private FrameLayout root;
    private final List<Object> found = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    @Test
    public void findsTheFirstWebViewDepthFirstAtOnce() {
        FrameLayout nested = new FrameLayout(activity);
        FrameLayout deeper = new FrameLayout(activity);
        com.tencent.smtt.sdk.WebView x5 = new com.tencent.smtt.sdk.WebView(activity);
        deeper.addView(x5);
        nested.addView(new FrameLayout(activity));
        nested.addView(deeper);
        root.addView(nested);
        root.addView(new WebView(activity));

        WebViewUtils.findWebView(activity, found::add);

        assertEquals(List.of(x5), found);
    }

    @Test
    public void pollsUntilAWebViewIsAddedThenStops() {
        WebViewUtils.findWebView(activity, found::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertEquals(0, found.size());

        WebView webView = new WebView(activity);
        root.addView(webView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));

        assertEquals(List.of(webView), found);
    }

    @Test
    public void nullRootGivesNull() {
        assertNull(WebViewUtils.findWebViewIn(null));
    }

    @Test
    public void readsText() throws Exception {
        assertEquals("", WebViewUtils.readAsset(activity, "missing.txt"));
        byte[] bytes = "a\r\nüb\nc".getBytes(StandardCharsets.UTF_8);
        assertEquals("a\nüb\nc\n", WebViewUtils.readStream(new ByteArrayInputStream(bytes)));
    }
}
