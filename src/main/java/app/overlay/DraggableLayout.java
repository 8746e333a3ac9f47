package app.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that hands its touch events to its MovableDialogManager, then handles them as
 * usual.
 */
public class DraggableLayout extends LinearLayout {
    private final MovableDialogManager movableDialogManager;

    public DraggableLayout(Context context) {
        super(context);
        this.movableDialogManager = new MovableDialogManager(context);
    }

    public MovableDialogManager getMovableDialogManager() {
        return movableDialogManager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        movableDialogManager.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
