package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FloatingWindowTest {
    private FloatingWindow window;
    private DraggableLayout layout;

    @Before
    public void setUp() {
        window = new FloatingWindow(Robolectric.buildActivity(Activity.class).setup().get());
        layout = (DraggableLayout) ((ViewGroup) window.getDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private WindowManager.LayoutParams touch(int action, float x, float y) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        return window.getDialog().getWindow().getAttributes();
    }

    @Test
    public void showsTheButton() {
        WindowManager.LayoutParams attributes = window.getDialog().getWindow().getAttributes();
        // 1080 x 1920 px: the diagonal, about 2202.9, over 19.
        assertEquals(115, attributes.width);
        assertEquals(115, attributes.height);
        assertEquals(0, attributes.x);
        assertEquals(350, attributes.y);
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        assertTrue(window.isShowing());
        assertNotNull(((BitmapDrawable) ((ImageView) layout.getChildAt(0)).getDrawable()).getBitmap());
    }

    @Test
    public void dragCentresTheButtonOnTheDragPoint() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        WindowManager.LayoutParams attributes = touch(MotionEvent.ACTION_MOVE, 500, 600);
        touch(MotionEvent.ACTION_UP, 500, 600);

        assertEquals(442, attributes.x);
        assertEquals(542, attributes.y);
        assertTrue(window.isShowing());
    }

    @Test
    public void tapSwapsTheButtonForTheTipAndBack() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 12, 11);
        touch(MotionEvent.ACTION_UP, 12, 11);
        TipDialog tip = window.tipDialog;
        assertFalse(window.isShowing());
        assertTrue(tip.isShowing());

        tip.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(window.isShowing());

        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        assertSame(tip, window.tipDialog);
        assertTrue(tip.isShowing());
    }
}
