/*
 * Connects DeviceShareFragment's view fields to the views of its inflated layout and later
 * releases them. The constructor looks each view up by id and casts it, and unbind clears the
 * fields again, so unbind must follow construction and may run only once.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

public class DeviceShareFragment_ViewBinding implements Unbinder {
    private DeviceShareFragment target;

    public DeviceShareFragment_ViewBinding(DeviceShareFragment deviceShareFragment, View view) {
        this.target = deviceShareFragment;
        // findRequiredView and castView throw if the id is absent from the layout or the view has
        // another type, so a layout change fails here at bind time rather than later.
        deviceShareFragment.rvShare = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
        deviceShareFragment.swipeRefreshLayout = (SwipeRefreshLayout) Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        deviceShareFragment.tvErrorText = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_error_text, "field 'tvErrorText'"), R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
        deviceShareFragment.layoutLoadFailed = (FrameLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_load_failed, "field 'layoutLoadFailed'"), R.id.layout_load_failed, "field 'layoutLoadFailed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DeviceShareFragment target = this.target;
        // target is nulled before the fields, so a second unbind call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvShare = null;
        target.swipeRefreshLayout = null;
        target.tvErrorText = null;
        target.layoutLoadFailed = null;
    }

}
