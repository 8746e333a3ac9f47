// Stand-in for the game SDK's logger: formats with String.format and logs through android.util.Log.
package com.weltania.android.utils;

import android.util.Log;

public class BRLogger {
    public static final String TAG = "WeltaNia";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
