/*
 * Loads a GIF into the splash activity's splashImg when run: position goes to Glide as a resource
 * id, the result is decoded as a GIF with automatic disk caching, and a ready GifDrawable goes to
 * a DeviceRegistrar built with this loader.
 */
package com.dormelin.weeye;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.main.DeviceRegistrar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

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
        // Glide's into on an ImageView must be called on the main thread, so run needs to execute
        // there.
        DeviceRegistrar registrar = new DeviceRegistrar(this);
        ((RequestBuilder<GifDrawable>) Glide.with(activity).asGif().load(position).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The GIF is set to play once, with the splash callback registered on it.
                        registrar.register(resource);
                        // Returning false lets Glide still place the GIF in splashImg.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // A failed load, including a resource that is not a GIF, skips
                        // registration and leaves Glide's failure handling to run.
                        return false;
                    }
                }).into(activity.splashImg);
    }
}
