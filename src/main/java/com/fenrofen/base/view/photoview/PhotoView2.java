package com.fenrofen.base.view.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * The zoomable image view that keeps the bitmap it was last given, so the next one set can tell
 * whether the old one is still in use.
 */
public class PhotoView2 extends PhotoView {
    public Bitmap currentBitmap;

    public PhotoView2(Context context) {
        super(context);
    }

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
