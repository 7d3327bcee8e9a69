package com.fenrofen.base.util.glide;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import playback.PlaybackCallback;

import dialog.DismissListener;

import app.settings3.PermissionRequest;

import app.media.DialogCancelListener;

import app.player.callback.PlayerCallbackHub;

import app.util.ActivityHolder;

import app.image.AliOssLoaderFactory;
import app.image.AbstractImageSource;

import pool.BitmapStore;

/**
 * Registers custom model loaders and bitmap decoders with Glide.
 */
public class FenrofenAppGlide extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.OooOO0O(AbstractImageSource.class, new ActivityHolder(18));
        // Several factories accept String models; keep their order unchanged when editing this
        // list.
        registry.OooOO0O(String.class, new DialogCancelListener(18));
        registry.OooOO0O(String.class, new PermissionRequest(18));
        registry.OooOO0O(String.class, new DismissListener(18));
        registry.OooOO0O(String.class, new PlayerCallbackHub(18));
        registry.OooOO0O(String.class, new AliOssLoaderFactory());
        // Both decoders share Glide's bitmap pool, so decoded bitmaps can be reused instead of
        // newly allocated.
        BitmapStore bitmapPool = glide.o000oOoO;
        // The same decoder class serves both descriptor kinds; the second argument selects the
        // kind (1 for AssetFileDescriptor, 2 for ParcelFileDescriptor).
        registry.OooO0o("Bitmap", AssetFileDescriptor.class, Bitmap.class,
                new PlaybackCallback(bitmapPool,1));
        registry.OooO0o("Bitmap", ParcelFileDescriptor.class, Bitmap.class,
                new PlaybackCallback(bitmapPool,2));
    }
}
