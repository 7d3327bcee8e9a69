/*
 * Invisible drawable that draws nothing and only turns level changes into percentage callbacks on
 * an ImageDownloadListener, so loading progress can be shown by other views.
 */
package com.fenrofen.base.view.photoview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class CustomProgressbarDrawable extends Drawable {
    private ImageDownloadListener listener;

    public CustomProgressbarDrawable(ImageDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    // Drawable levels run 0..10000; report them as a percentage
    @Override
    protected boolean onLevelChange(int level) {
        // Example: level 2500 gives 0.25 * 100 = 25. The cast truncates, so level 99 gives 0 and
        // only level 10000 gives 100.
        int progress = (int) ((level / 10000d) * 100);
        // Without a listener, level changes are simply ignored.
        if (listener != null) {
            listener.onUpdate(progress);
        }
        return super.onLevelChange(level);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
