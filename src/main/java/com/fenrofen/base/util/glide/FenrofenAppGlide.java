/*
 * Glide application module that, when Glide builds its registry, places custom model loaders ahead
 * of the built-in ones for AbstractImageSource and String models producing InputStream. It also
 * prepends video frame Bitmap decoders for asset and parcel file descriptors, both drawing on
 * Glide's shared BitmapPool.
 */
package com.fenrofen.base.util.glide;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import app.heartbeat.DismissListener;

import app.settings3.PermissionRequest;

import app.media.DialogCancelListener;

import app.player.callback.PlayerCallbackHub;

import app.util.ActivityHolder;

import app.image.AliOssLoaderFactory;
import app.image.AbstractImageSource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class FenrofenAppGlide extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The explicit cast to the raw ModelLoaderFactory type makes this compile; if the object
        // did not implement that interface, the failure would be a ClassCastException during Glide
        // initialisation.
        registry.prepend(AbstractImageSource.class, InputStream.class, (ModelLoaderFactory) new ActivityHolder(18));
        // Each prepend places its factory before those already registered, so for String models
        // the order ends up as AliOssLoaderFactory, PlayerCallbackHub, DismissListener,
        // PermissionRequest and then DialogCancelListener, all ahead of Glide's built-in String
        // loaders.
        registry.prepend(String.class, InputStream.class, new DialogCancelListener(18));
        registry.prepend(String.class, InputStream.class, new PermissionRequest(18));
        registry.prepend(String.class, InputStream.class, new DismissListener(18));
        registry.prepend(String.class, InputStream.class, new PlayerCallbackHub(18));
        registry.prepend(String.class, InputStream.class, new AliOssLoaderFactory());
        // The decoders go into the "Bitmap" bucket ahead of its existing entries for the same
        // source types, and reuse recycled Bitmaps from this pool.
        BitmapPool bitmapPool = glide.getBitmapPool();
        // The same decoder class serves both descriptor kinds: asset() for AssetFileDescriptor,
        // parcel() for ParcelFileDescriptor.
        registry.prepend("Bitmap", AssetFileDescriptor.class, Bitmap.class,
                VideoDecoder.asset(bitmapPool));
        registry.prepend("Bitmap", ParcelFileDescriptor.class, Bitmap.class,
                VideoDecoder.parcel(bitmapPool));
    }
}
