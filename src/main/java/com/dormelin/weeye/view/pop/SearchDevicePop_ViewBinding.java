/*
 * Binding for SearchDevicePop: keeps the target and looks up R.id.sdv_sketch as a SimpleDraweeView
 * through Utils, which throws if that view is missing or of another type.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchDevicePop_ViewBinding implements Unbinder {
    private SearchDevicePop target;

    public SearchDevicePop_ViewBinding(SearchDevicePop target, View source) {
        super();
        this.target = target;
        SimpleDraweeView sketchView = (SimpleDraweeView) Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdv_sketch'", SimpleDraweeView.class);
        throw null;
    }

    @Override
    public void unbind() {
        SearchDevicePop target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
