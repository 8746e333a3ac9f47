/*
 * Shows a small, untitled floating image button over an activity in a Dialog whose side is one
 * nineteenth of the screen diagonal. The constructor sets up the window, fills it through
 * buildContent and then positions it. Dragging moves the window so its centre follows the touch
 * point. Closing the button hands over to a TipDialog, which is created once and reused, and which
 * is given reshowDialog so it can show this dialog again.
 */
package app.overlay;

import assets.AssetReader;

import drag.DragListener;

import provider.ResourceProvider;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FloatingWindow {
    public final Activity activity;
    public final Dialog dialog;
    public TipDialog tipDialog;
    public final int size;


    public FloatingWindow(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        // Must come after the activity assignment because computeSize reads it, and buildContent
        // below also needs size.
        this.size = computeSize();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cannot cancel the dialog, so it goes away only through dismiss.
        dialog.setCancelable(false);

        buildContent();

        dialog.getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
        // Not focusable, so key input stays with the activity underneath and touches outside the
        // button reach the windows behind it.
        dialog.getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                );
        // No dimming of the activity behind the button.
        dialog.getWindow().setDimAmount(0f);
        dialog.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Width and height both become size, and the window starts at the left edge, 350 pixels
        // down, measured from the TOP|LEFT gravity set above.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = size;
        attributes.height = size;
        attributes.x = 0;
        attributes.y = 350;
        dialog.getWindow().setAttributes(attributes);
    }

    public void buildContent() {
        final DraggableLayout layout = new DraggableLayout(activity);

        layout.getMovableDialogManager().setDragListener(new DragListener() {
            private WindowManager.LayoutParams params;

            @Override
            public void onDrag(float x, float y) {
                // Centres the window on the drag point: with size 115 and a touch at (300, 500),
                // the window moves to x 242, y 442.
                this.params = FloatingWindow.this.dialog.getWindow().getAttributes();
                this.params.x = (int) (x - FloatingWindow.this.size / 2f);
                this.params.y = (int) (y - FloatingWindow.this.size / 2f);
                FloatingWindow.this.dialog.getWindow().setAttributes(this.params);
            }

            @Override
            public void onClose() {
                FloatingWindow.this.dismiss();
            }
        });

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.TRANSPARENT);

        ImageView imageView = new ImageView(activity);
        imageView.setClickable(false);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        layout.addView(imageView, params);
        imageView.setImageBitmap(AssetReader.readImage(this.activity, ResourceProvider.getImageFileName(this.activity)));
        this.dialog.setContentView(layout);

        layout.setOnClickListener(view -> {
        });

    }

    public boolean isShowing() {
        return null != dialog && dialog.isShowing();
    }

    /**
     * Guarded so calling it while the dialog is already visible does nothing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    // Hides the floating button and shows the tip dialog; closing the tip brings the button back.
    public final void dismiss() {
        // Created on the first dismissal and reused on every later one.
        if (tipDialog == null) {
            tipDialog = new TipDialog(activity, this::reshowDialog);
        }
        tipDialog.showTip();
        dialog.dismiss();
    }

    public int computeSize() {
        Point out = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(out);
        // Screen diagonal divided by 19: a 1080 by 1920 display has a diagonal of about 2203
        // pixels, so size is 115.
        return (int) (Math.sqrt(out.x * out.x + out.y * out.y) / 19f);
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    private void reshowDialog(DialogInterface dialogInterface) {
        if (dialog != null) {
            dialog.show();
        }
    }


}
