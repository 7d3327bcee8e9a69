package app.imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded resource to onLoaded; it holds nothing of its own to
 * release when the load is cleared.
 */
public abstract class ImageTarget extends CustomTarget<Object> {

    public abstract void onLoaded(Object resource);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        onLoaded(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
