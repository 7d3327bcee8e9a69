/*
 * Runs on the activity's handler with the frame that VideoFrameTask grabbed. It copies the frame
 * into a new transparent bitmap, keeps only the part inside a rounded rectangle, and shows the
 * result in the guide image view.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import app.util.DisplayUtils;

public final class RoundedFrameTask implements Runnable {
    public final VideoFrameTask loader;
    public final Bitmap frame;

    public RoundedFrameTask(VideoFrameTask loader, Bitmap frame) {
        this.loader = loader;
        this.frame = frame;
    }

    @Override
    public final void run() {
        SetupHintActivity activity = this.loader.activity;
        ImageView mImageView = activity.ivShareVideoGuide;
        // clip the frame to a rounded rectangle
        Bitmap rounded = Bitmap.createBitmap(this.frame.getWidth(), this.frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, this.frame.getWidth(), this.frame.getHeight());
        RectF rectF = new RectF(rect);
        // The 40 dp corner radius is converted to pixels, so the rounding looks the same on
        // screens with different densities.
        float radius = DisplayUtils.dipToPx(activity, 40.0F);
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so the cut-off corners stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // -1 is opaque white (0xFFFFFFFF). Only its alpha matters, because the rectangle serves as
        // a mask.
        paint.setColor(-1);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps frame pixels only where the rounded rectangle was painted, so the frame is
        // cut to the rounded shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(this.frame, rect, rect, paint);
        mImageView.setImageBitmap(rounded);
    }
}
