/*
 * Looks up the preview surface and the exit view in the inflated layout. The base binding runs
 * first for the inherited views. A missing id fails at once with an error that names the field.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.SurfaceView;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PreViewShortRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PreViewShortRecordActivity_ViewBinding(PreViewShortRecordActivity target,
            View source) {
        super(target, source);

        target.surfaceView = (SurfaceView) Utils.findRequiredViewAsType((View) source, R.id.preview_surface, "field 'surfaceView'", SurfaceView.class);
        target.exitView = Utils.findRequiredView((View) source, R.id.layout_exit, "field 'exitView'");
    }
}
