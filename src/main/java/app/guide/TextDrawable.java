/*
 * Drawable that draws one string in a fixed colour and size, centred horizontally and vertically
 * in its bounds. The constructor measures the text once. It fixes the intrinsic size at text width
 * plus 8dp and text height plus 16dp, using the system display density. Alpha and colour filter
 * changes go straight to the shared Paint.
 */
package app.guide;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class TextDrawable extends Drawable {
    public final String text;
    public final Paint paint;
    public final int width;
    public final int height;

    /**
     * The string must be non-null because its length is read; paint flag 1 turns on anti-aliasing.
     */
    public TextDrawable(String str, float f, int i) {
        this.text = str;
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setTextSize(f);
        this.paint.setColor(i);
        this.paint.setTextAlign(Paint.Align.CENTER);
        Rect rect = new Rect();
        this.paint.getTextBounds(str, 0, str.length(), rect);
        this.width = ((int) (Resources.getSystem().getDisplayMetrics().density * 8.0f)) + rect.width();
        this.height = rect.height() + ((int) (Resources.getSystem().getDisplayMetrics().density * 16.0f));
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Paint paint = this.paint;
        paint.setColor(paint.getColor());
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        // Baseline = top + (height - ascent - descent) / 2, where ascent is negative. Bounds
        // height 100, ascent -30 and descent 8 give a baseline at top + 61.
        canvas.drawText(this.text, getBounds().centerX(), getBounds().top + (((getBounds().height() - fontMetrics.ascent) - fontMetrics.descent) / 2.0f), this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
