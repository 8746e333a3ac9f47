package app.overlay;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells that the floating button is hidden; however this tip closes, the listener is called.
 */
public class TipDialog extends Dialog {

    public TipDialog(Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tip = new TextView(activity);
        tip.setText("The floating button is hidden; close this tip to bring it back.");
        layout.addView(tip);

        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(view -> dismiss());
        layout.addView(close);

        setContentView(layout);
        setOnDismissListener(onDismissListener);
    }

    public void showTip() {
        show();
    }
}
