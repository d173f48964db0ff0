/*
 * Mutable settings for saving a bitmap: size, compression format, quality, directory and file
 * name.
 */
package imaging;

import android.graphics.Bitmap;

public final class ImageSaveOptions {
    public int width;
    public int height;
    public Bitmap.CompressFormat format;
    public int quality;
    public String outputDir;
    public String fileName;
}
