package app.util;

import android.graphics.drawable.Drawable;

import com.dormelin.weeye.view.activity.user.ActivityApiCallback;

import app.imageload.LoadError;
import app.imagerequest.LogUtil;

/**
 * Reports success with an empty string once any drawable loads; a failed load is ignored.
 */
public final class SuccessDrawableTarget implements LogUtil {
    public final ActivityApiCallback callback;

    public SuccessDrawableTarget(ActivityApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoaded(Object drawable) {
        Drawable bitmapDrawable = (Drawable) drawable;
        this.callback.onSuccess("");
    }

    @Override
    public final void onFailed(LoadError errorDrawable) {
        // No implementation needed
    }
}
