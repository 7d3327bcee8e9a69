/*
 * Pairs a Bitmap with a Fresco SimpleDraweeView so the two can be passed around together; both are
 * set in the constructor and can be replaced later.
 */
package com.fenrofen.base.entity.app_bean;

import android.graphics.Bitmap;

import com.facebook.drawee.view.SimpleDraweeView;

public class FileDealBean {
    private Bitmap bitmap;
    private SimpleDraweeView simpleDraweeView;

    /**
     * Stores the references exactly as given, with no copy and no null check; while this object is
     * reachable, the view and its context stay reachable too.
     */
    public FileDealBean(Bitmap bitmap, SimpleDraweeView simpleDraweeView) {
        this.bitmap = bitmap;
        this.simpleDraweeView = simpleDraweeView;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public SimpleDraweeView getSimpleDraweeView() {
        return this.simpleDraweeView;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSimpleDraweeView(SimpleDraweeView simpleDraweeView) {
        this.simpleDraweeView = simpleDraweeView;
    }
}
