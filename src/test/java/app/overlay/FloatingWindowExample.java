package app.overlay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Shows the floating button, drags it, taps it and closes the tip, printing after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowExample {

    @Test
    public void run() {
        FloatingWindow window = new FloatingWindow(Robolectric.buildActivity(Activity.class).setup().get());
        View layout = ((ViewGroup) window.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        print(window, "shown");
        int[][] steps = {{MotionEvent.ACTION_DOWN, 20, 380}, {MotionEvent.ACTION_MOVE, 150, 300},
                {MotionEvent.ACTION_UP, 150, 300}, {MotionEvent.ACTION_DOWN, 150, 300}, {MotionEvent.ACTION_UP, 150, 300}};
        for (int[] step : steps) {
            long now = SystemClock.uptimeMillis();
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], step[1], step[2], 0));
            print(window, MotionEvent.actionToString(step[0]) + " at " + step[1] + ", " + step[2]);
        }
        window.tipDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        print(window, "tip closed");
    }

    private static void print(FloatingWindow window, String step) {
        WindowManager.LayoutParams attributes = window.getDialog().getWindow().getAttributes();
        boolean tipShowing = window.tipDialog != null && window.tipDialog.isShowing();
        System.out.printf("%s: size %d, x %d, y %d; button showing %b, tip showing %b%n",
                step, window.size, attributes.x, attributes.y, window.isShowing(), tipShowing);
    }
}
