package app.util;

import android.graphics.drawable.Drawable;

import com.dormelin.weeye.view.activity.user.ActivityApiCallback;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's listener of the avatar load. Reports success with an empty string once any drawable
 * loads; a failed load is ignored. Both answer false, so Glide still shows the result.
 */
public final class SuccessDrawableTarget implements RequestListener<Drawable> {
    public final ActivityApiCallback callback;

    public SuccessDrawableTarget(ActivityApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable bitmapDrawable = (Drawable) drawable;
        this.callback.onSuccess("");
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException errorDrawable, Object model, Target<Drawable> target, boolean isFirstResource) {
        // No implementation needed
        return false;
    }
}
