// Stand-in for the speed library, whose real work (changing a game's speed) no package can do here:
// it logs the config request it would send and shows a plain floating view of the speed settings.
package com.lqua.speedlib.api;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.lqua.speedlib.style.CustomSpeedInterface;

import java.util.Map;

public class AiShouYou {
    public static final String TAG = "AiShouYou";
    public static final long FLOATING_VIEW_DELAY_MS = 1000;
    private static CustomSpeedInterface customSpeedInterface;

    public static void init(Activity activity, InitConfigCallback callback) {
        Uri.Builder request = Uri.parse(callback.getConfigUrl()).buildUpon();
        for (Map.Entry<String, String> param : callback.getParams().entrySet()) {
            request.appendQueryParameter(param.getKey(), param.getValue());
        }
        Log.d(TAG, "config request: " + request.build());
    }

    public static void setCustomSpeedInterface(CustomSpeedInterface speedInterface) {
        customSpeedInterface = speedInterface;
    }

    public static void showFloatingViewDelay(Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            TextView text = new TextView(activity);
            text.setText(customSpeedInterface.notice() + "\nstepping: " + customSpeedInterface.stepping()
                    + "\nmax speed: " + customSpeedInterface.maxSpeed());
            Dialog floatingView = new Dialog(activity);
            floatingView.setContentView(text);
            floatingView.show();
        }, FLOATING_VIEW_DELAY_MS);
    }
}
