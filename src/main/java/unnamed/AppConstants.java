/*
 * Static values shared across screens: one screen writes a field and the next one reads it, with
 * nothing passed between them.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dj.photo.frame.welrino.djphotoeditor.photoframe2020.R;

/** Values shared by the editor and the full view. */
public class AppConstants {
    /** The app's name; also the name of its save folder on external storage. */
    public static String appName = "PhotoFrame";
    /**
     * Follows the app name and " Create By : " in the share text.
     */
    public static String creatorName = "PhotoFrame Team";
    /** The Uri of the picture saved last, as shared from the full view. */
    public static String shareUri;
    /** The picture saved last, as the full view shows it. */
    public static Bitmap capturedBitmap;
    /**
     * Sticker strip order: a position in the strip indexes this array directly.
     */
    public static int[] stickerResources = {
            R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6
    };
}
