/*
 * Receives a loaded image and shows it as a size-by-size icon at the end edge of a TextView,
 * clearing the start, top and bottom compound drawables.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.imagetarget.ImageTarget;

public final class CompoundDrawableTarget extends ImageTarget {
    public final int size;
    public final TextView textView;

    public CompoundDrawableTarget(int size, TextView textView) {
        this.size = size;
        this.textView = textView;
    }

    @Override
    public final void onLoaded(Object drawable) {
        // The loaded object must be a Drawable; anything else throws ClassCastException.
        Drawable resource = (Drawable) drawable;
        int iconSize = this.size;
        // setCompoundDrawablesRelative draws nothing without bounds, so they are set explicitly to size by
        // size.
        resource.setBounds(0, 0, iconSize, iconSize);
        this.textView.setCompoundDrawablesRelative(null, null, resource, null);
    }
}
