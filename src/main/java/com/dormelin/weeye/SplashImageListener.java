/*
 * Reacts to the splash image that Glide has loaded: a GIF is set to play once and gets a
 * SplashCallback, and any other drawable fades splashImg in. Both handlers return false, so
 * Glide's own handling of the result still runs.
 */
package com.dormelin.weeye;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dormelin.weeye.view.pop.AnimationCallback;

import app.main.SplashCallback;

public final class SplashImageListener implements RequestListener<Drawable> {
    public final SplashActivity activity;

    public SplashImageListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource){
        Drawable drawable = resource;
        if(drawable instanceof GifDrawable){
            GifDrawable loopingDrawable = (GifDrawable) drawable;
            // Play the animation only once
            loopingDrawable.setLoopCount(1);
            SplashCallback callback = new SplashCallback(this, 1);
            // GifDrawable creates its callback list lazily on first registration.
            loopingDrawable.registerAnimationCallback(callback);
        }else{
            // Opacity rises from 10% to full over 1000 ms.
            Animation animation = new AlphaAnimation(0.1F,1.0F);
            animation.setDuration(1000L);
            SplashActivity activity = this.activity;
            activity.splashImg.startAnimation(animation);
            animation.setAnimationListener(new AnimationCallback(activity, 2));
        }
        // Glide still sets the image on the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource){
        // Returning false lets Glide continue with its usual failure handling on the target;
        // nothing here reacts to a failed load.
        return false;
    }
}
