/*
 * Mutable holder for a source and a target rectangle plus per-axis scale factors.
 */
package imaging;

import android.graphics.RectF;

public final class CropRegion {
    public RectF sourceRect;
    public RectF targetRect;
    public float scaleX;
    public float scaleY;
}
