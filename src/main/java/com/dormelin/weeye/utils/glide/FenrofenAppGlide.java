/*
 * Registers custom Glide loaders at startup: one turning FenrofenEncryptedImage models into
 * InputStreams and three for String models, each prepended so it runs before Glide's built-in
 * loaders for those types.
 */
package com.dormelin.weeye.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public class FenrofenAppGlide extends AppGlideModule {
    private static final String TAG = "FenrofenAppGlide";
    public static final String ALI_OSS_URL_PREFIX = "redirect-ali-user:";
    public static final String ALARM_OSS_URL_PREFIX = "alarm-img:";

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(FenrofenEncryptedImage.class, InputStream.class, new EncryptedNetImageModule());

        registry.prepend(String.class, InputStream.class, new AliOSSNetImageModule());
        registry.prepend(String.class, InputStream.class, new AlarmNetImageModule());

        // Each prepend goes to the front, so String models try this loader first, then AlarmNet,
        // then AliOSS.
        registry.prepend(String.class, InputStream.class, new AlarmLocalImageModule());
    }
}
