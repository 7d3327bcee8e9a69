package com.elvifen.module_add_device.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound click of the light distribution page's AP (0) and QR (1) buttons; both go to the
 * page's own handler, which tells them apart by the view.
 */
public final class LightDistributionClickListener extends DebouncingOnClickListener {
    public final LightDistributionActivity target;
    public final int index;

    public LightDistributionClickListener(LightDistributionActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
