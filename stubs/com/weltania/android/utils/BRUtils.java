// Stand-in for the game SDK's number helpers: parse the text, 0 for text that is no number.
package com.weltania.android.utils;

public class BRUtils {

    public static float fmtFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static int fmtInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
