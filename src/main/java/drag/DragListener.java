package drag;

/**
 * Told where a drag has moved to, in raw screen coordinates, and when a tap closes the view.
 */
public interface DragListener {
    void onDrag(float x, float y);

    void onClose();
}
