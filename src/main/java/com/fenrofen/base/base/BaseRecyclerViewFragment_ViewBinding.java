/*
 * Fills BaseRecyclerViewFragment's two view fields from an inflated view and nulls them again in
 * unbind.
 */
package com.fenrofen.base.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class BaseRecyclerViewFragment_ViewBinding implements Unbinder {
    private BaseRecyclerViewFragment target;

    public BaseRecyclerViewFragment_ViewBinding(BaseRecyclerViewFragment target, View source) {
        this.target = target;
        // Required: findRequiredViewAsType throws if the layout has no recycler_view.
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source
                , R.id.recycler_view
                , "field 'recyclerView'"
                , RecyclerView.class);

        // Optional: findViewById may return null and castView passes it through, leaving
        // swipeRefreshLayout null, which initView checks for.
        target.swipeRefreshLayout = (SwipeRefreshLayout) Utils.castView(source
                .findViewById(R.id.swipe_refresh_layout)
                , R.id.swipe_refresh_layout
                , "field 'swipeRefreshLayout'"
                , SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseRecyclerViewFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
