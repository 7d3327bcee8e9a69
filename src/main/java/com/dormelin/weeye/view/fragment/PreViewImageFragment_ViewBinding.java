package com.dormelin.weeye.view.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.chrisbanes.photoview.PhotoView;
import com.velrizo.smarteye.R;

/**
 * Binds PreViewImageFragment's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class PreViewImageFragment_ViewBinding implements Unbinder {
    private PreViewImageFragment target;

    public PreViewImageFragment_ViewBinding(PreViewImageFragment target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        PreViewImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
    }
}
