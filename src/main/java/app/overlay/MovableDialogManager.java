package app.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import drag.DragListener;

/**
 * Turns touch events into drag and close calls: a move past the touch slop starts a drag and
 * every move while dragging reports the raw touch point; a press and release without one is a
 * tap, which closes.
 */
public class MovableDialogManager {
    private final int touchSlop;
    private DragListener dragListener;
    private float downX;
    private float downY;
    private boolean dragging;

    public MovableDialogManager(Context context) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging && dragListener != null) {
                    dragListener.onDrag(event.getRawX(), event.getRawY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging && dragListener != null) {
                    dragListener.onClose();
                }
                break;
            default:
                break;
        }
    }
}
