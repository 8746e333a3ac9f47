package provider;

import android.content.Context;

public class ResourceProvider {

    /**
     * The asset name of the floating button's image.
     */
    public static String getImageFileName(Context context) {
        return "floating_button.png";
    }
}
