/*
 * Receives a Glide bitmap load and hands the result to a TaggedHolder through onBitmapCropped. It
 * passes null when the load fails or yields no bitmap. The kind value only picks a switch branch,
 * and every branch makes the same call.
 */
package image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.device.wrapper.TaggedHolder;

public final class BitmapTarget extends SimpleTarget<Bitmap> {
    /**
     * 0 or any other value; neither changes what reaches the sink.
     */
    public final int kind;

    public final TaggedHolder sink;

    public BitmapTarget(TaggedHolder taggedHolder, int i) {

        super();
        this.kind = i;

        this.sink = taggedHolder;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {


        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                TaggedHolder taggedHolder = this.sink;
                // A null resource is forwarded as null rather than skipped, so the sink is called
                // in both cases.
                if (bitmap != null) {
                    taggedHolder.onBitmapCropped(bitmap);
                    return;
                } else {
                    taggedHolder.onBitmapCropped(null);
                    return;
                }
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                TaggedHolder taggedHolder2 = this.sink;
                if (bitmap2 != null) {
                    taggedHolder2.onBitmapCropped(bitmap2);
                    return;
                } else {
                    taggedHolder2.onBitmapCropped(null);
                    return;
                }
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {

        switch (this.kind) {
            case 0:

                // A failure reaches the sink as null, the same signal as a null resource.
                this.sink.onBitmapCropped(null);
                return;
            default:

                this.sink.onBitmapCropped(null);
                return;
        }
    }
}
