package com.dormelin.weeye;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dormelin.weeye.view.pop.AnimationCallback;

import java.util.ArrayList;

import drawable.LoopingDrawable;

import app.main.SplashCallback;

import loading.LoadError;

import request.ImageLoadListener;

public final class SplashImageListener implements ImageLoadListener {
    public final SplashActivity activity;

    public SplashImageListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource){
        // Animated images play through once and fire SplashCallback when they end; static ones
        // fade in instead.
        Drawable drawable = (Drawable) resource;
        if(drawable instanceof LoopingDrawable){
            LoopingDrawable loopingDrawable = (LoopingDrawable) drawable;
            // Play the animation only once
            loopingDrawable.loopCount = 1;
            SplashCallback callback = new SplashCallback(this, 1);
            // The callback list is created lazily, so it may be null at this point.
            if(loopingDrawable.animationCallbacks == null){
                loopingDrawable.animationCallbacks = new ArrayList();
            }

            loopingDrawable.animationCallbacks.add(callback);
        }else{
            int mode = SplashActivity.splashMode;
            // Fades from 0.1 to full opacity over 1000 ms; AnimationCallback runs when the fade
            // finishes.
            Animation animation = new AlphaAnimation(0.1F,1.0F);
            animation.setDuration(1000L);
            SplashActivity activity = this.activity;
            activity.splashImg.startAnimation(animation);
            animation.setAnimationListener(new AnimationCallback(activity, 2));
        }
    }

    /**
     * Failures are ignored here, so no callback reaches the activity from this listener.
     */
    @Override
    public final void onLoadFailed(LoadError error){
    }
}
