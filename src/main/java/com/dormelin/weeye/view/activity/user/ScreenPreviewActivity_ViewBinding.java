/*
 * Runs the base binding, then binds ScreenPreviewActivity's pager field to the required
 * preview_view_pager view; a missing or mistyped view makes the lookup throw.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class ScreenPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public ScreenPreviewActivity_ViewBinding(ScreenPreviewActivity target, View source) {
        super(target, source);

        target.viewPager = (ViewPager) Utils.findRequiredViewAsType(source, R.id.preview_view_pager, "field 'viewPager'", ViewPager.class);
    }
}
