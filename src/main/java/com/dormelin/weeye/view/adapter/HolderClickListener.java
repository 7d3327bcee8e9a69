/*
 * Toggles a device row's right-hand tool panel. Index 0 makes the panel VISIBLE, then flips from
 * toolLeft to toolRight and slides it with true. Any other index sets it GONE, flips back from
 * toolRight to toolLeft and slides with false. The two branches pass their views in opposite
 * order.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {

    public final HomeDeviceAdapter host;
    public final DeviceViewHolder2 holder;

    public final int caseIndex;

    public HolderClickListener(HomeDeviceAdapter host, DeviceViewHolder2 holder, int index) {
        this.caseIndex = index;
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch(this.caseIndex) {
            case 0: {
                HomeDeviceAdapter expand = this.host;
                DeviceViewHolder2 viewHolder = this.holder;
                // 0 is View.VISIBLE. The panel is shown before the animations start.
                viewHolder.toolRightLayout.setVisibility(0);
                DeviceParamsHelper.playFlipAnimation(viewHolder.toolLeft, viewHolder.toolRight, expand.context);
                DeviceParamsHelper.playSlideAnimation(viewHolder.toolRightLayout, true);
                return;
            }
            default: {
                HomeDeviceAdapter expand = this.host;
                DeviceViewHolder2 holder = this.holder;
                // 8 is View.GONE.
                holder.toolRightLayout.setVisibility(8);
                DeviceParamsHelper.playFlipAnimation(holder.toolRight, holder.toolLeft, expand.context);
                DeviceParamsHelper.playSlideAnimation(holder.toolRightLayout, false);
                return;
            }
        }
    }
}
