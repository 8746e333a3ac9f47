package assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class AssetReader {

    /**
     * Decodes the named asset as an image; any failure is printed and gives null.
     */
    public static Bitmap readImage(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(is);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
