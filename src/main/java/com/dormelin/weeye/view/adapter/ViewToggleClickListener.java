/*
 * Shows or hides the extra settings panel on a device card: type 0 flips cameraSetMoreLayout
 * between visible and gone, and any other type always hides it.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

/**
 * 视图切换点击监听器
 *
 */
public final class ViewToggleClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceViewHolder2 holder;

    public ViewToggleClickListener(DeviceViewHolder2 holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                View moreLayout = holder.cameraSetMoreLayout;
                // Only the toggle checks for a missing panel; a panel that is INVISIBLE counts as
                // shown and becomes GONE.
                if (moreLayout != null) {
                    if (moreLayout.getVisibility() == View.GONE) {
                        moreLayout.setVisibility(View.VISIBLE);
                    } else {
                        moreLayout.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                // Unlike type 0, this branch does not check the panel for null.
                holder.cameraSetMoreLayout.setVisibility(View.GONE);
                break;
        }
    }
}
