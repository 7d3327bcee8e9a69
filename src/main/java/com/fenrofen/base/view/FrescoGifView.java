package com.fenrofen.base.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.common.util.UriUtil;

/**
 * An image view that plays an animated GIF in a loop: the drawable resource named by a layout's
 * app:gifRes (no layout here gives one, so it shows nothing).
 */
public class FrescoGifView extends SimpleDraweeView {
    public FrescoGifView(Context context) {
        super(context);
    }

    public FrescoGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "gifRes", 0);
        if (resId != 0) {
            setGifResource(resId);
        }
    }

    private void setGifResource(int resId) {
        Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(resId)).build();
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(getController())
                .build());
    }
}
