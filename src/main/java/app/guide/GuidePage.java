/*
 * Mutable settings for one guide page: offsets and padding default to 0, visible defaults to true,
 * and the three bitmaps and all listeners start null.
 */
package app.guide;

import android.graphics.Bitmap;
import android.view.View;

public final class GuidePage {

    public int offsetX = 0;
    public int offsetY = 0;
    public int padding = 0;
    public Bitmap bitmapOverlay;
    public Bitmap bitmapHighlight;
    public Bitmap bitmapNormal;
    public boolean visible = true;
    public DismissListener dismissListener;
    public OnFinishListener callback;
    public View.OnClickListener clickListener;
}
