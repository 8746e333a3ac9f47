/*
 * Helpers for reading asset and stream text and for finding a WebView in an activity's view tree,
 * with findWebView searching once and handing any further polling to WebViewSearchHandler.
 */
package app.solvirex;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class WebViewUtils {
    public static final String TAG = "AAAAA";

    /**
     * Reads an asset with the platform default charset and ends every line with a newline. Any
     * failure is printed, and whatever was read so far is returned, which is empty if the open
     * failed.
     */
    public static String readAsset(Context context, String filePath) {
        StringBuilder sb = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            AssetManager assets = context.getAssets();
            reader = new InputStreamReader(assets.open(filePath));
            bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Both readers are closed even when the open failed, since closeQuietly skips null.
            closeQuietly(reader);
            closeQuietly(bufferedReader);
        }
        return sb.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes as UTF-8 with a newline after each line. Despite the throws clause, every failure is
     * caught, printed and turned into an empty string, dropping any text already read.
     */
    public static String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            } catch (Throwable e) {
                try {
                    // Closes the reader on a read error before rethrowing to the outer catch.
                    reader.close();
                } catch (Throwable ignored) {
                }
                throw e;
            }
            reader.close();
            return sb.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Calls back at once if a WebView is already under the content view, otherwise starts the
     * handler polling for one. This assumes the content view is a ViewGroup, and the handler
     * binds to the calling thread's Looper, so call this on a thread that has one.
     */
    public static void findWebView(Activity activity, WebViewCallback callback) {
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        Handler handler = new WebViewSearchHandler(viewGroup, callback);
        Object webView = findWebViewIn(viewGroup);
        if (webView != null) {
            callback.onWebViewFound(webView);
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Returns null when the X5 WebView class is not on the class path, so callers must handle its
     * absence.
     */
    public static Class<?> loadX5WebViewClass() {
        try {
            return WebViewUtils.class.getClassLoader().loadClass("com.tencent.smtt.sdk.WebView");
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Depth-first search in child order that never tests root itself. Each child is checked as a
     * platform WebView, then as an X5 WebView, and only then searched into, so the first match
     * wins and null means none was found.
     */
    public static Object findWebViewIn(ViewGroup root) {
        if (root == null) {
            return null;
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof WebView) {
                return child;
            }
            // Looked up again for every child visited; a null result simply skips the X5 check.
            final Class<?> x5WebViewClass = loadX5WebViewClass();
            if (x5WebViewClass != null && x5WebViewClass.isAssignableFrom(child.getClass())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                Object result = findWebViewIn((ViewGroup) child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }
}
