package com.dormelin.weeye;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.main.DeviceRegistrar;

import loading.AiAnalyzeTypeToken;

/**
 * Loads the splash image for the given position into activity.splashImg through Glide, using
 * DeviceRegistrar as the load listener.
 */
public final class SplashImageLoader implements Runnable {
    public final SplashActivity activity;

    public final int position;

    public SplashImageLoader(SplashActivity activity,int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run(){
        SplashActivity activity = this.activity;
        ((RequestBuilder) Glide.OooO0OO(activity).get(activity).OooOOO0().Oooo0oO(position).OooO0o(AiAnalyzeTypeToken.DEFAULT))
                .Oooo0OO(new DeviceRegistrar(this)).Oooo00o(activity.splashImg);
    }
}
