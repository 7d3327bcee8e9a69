/*
 * Connects a BasePairControlFragment's recyclerView field to the R.id.rl_preview_control view in
 * its layout, and clears that field when unbound.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

public class BasePairControlFragment_ViewBinding implements Unbinder {
    private BasePairControlFragment target;

    public BasePairControlFragment_ViewBinding(BasePairControlFragment basePairControlFragment, View view) {
        this.target = basePairControlFragment;
        // ButterKnife's required lookup throws if the layout has no view with this id or the view
        // is of another type.
        basePairControlFragment.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rl_preview_control, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BasePairControlFragment target = this.target;
        // A second unbind throws, because target is cleared to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }

}
