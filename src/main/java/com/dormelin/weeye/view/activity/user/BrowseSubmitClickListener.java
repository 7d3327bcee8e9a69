/*
 * Handles two browse-screen controls. Type 0 is the toggle that enters or leaves selection mode,
 * and it keeps an Integer tag (0 when idle, 1 when selecting) and its icon in step. Any other type
 * is the select-all control, which reads a Boolean tag. Each path changes the adapter's selection
 * flags and then calls notifyDataSetChanged so the grid redraws with the new state.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import com.velrizo.smarteye.R;

public final class BrowseSubmitClickListener implements View.OnClickListener {
    public final BrowseActivity activity;
    public final int type;

    public BrowseSubmitClickListener(BrowseActivity act, int typ) {
        this.type = typ;
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // The tag must already hold an Integer, because the cast and unboxing throw if it
                // is null or of another type.
                if (((Integer) activity.ivSubmit.getTag()) == 0) {
                    activity.updateSelectAllState(false);
                    activity.layoutSelectAll.setVisibility(View.VISIBLE);
                    activity.layoutFunctions.setVisibility(View.VISIBLE);
                    activity.adapter.selectMode = true;
                    activity.ivSubmit.setTag(1);
                    activity.ivSubmit.setImageResource(R.drawable.btn_cancel);
                    activity.adapter.notifyDataSetChanged();
                    return;
                } else {
                    activity.ivSubmit.setTag(0);
                    activity.ivSubmit.setImageResource(R.drawable.btn_delete);
                    activity.layoutFunctions.setVisibility(View.GONE);
                    activity.layoutSelectAll.setVisibility(View.GONE);
                    // Leaving selection mode resets selectedCount to 0, but item statuses are not
                    // cleared here.
                    activity.adapter.selectMode = false;
                    activity.adapter.selectedCount = 0;
                    // The toggle is made visible again only when files remain; with an empty list
                    // its visibility is left unchanged.
                    if (activity.fileList.size() > 0) {
                        activity.ivSubmit.setVisibility(View.VISIBLE);
                    }
                    activity.adapter.notifyDataSetChanged();
                    return;
                }
            default:
                // The clicked view's tag must be a Boolean: true leads to every status being
                // cleared to 0, and false to every status being set to 1.
                boolean isSelect = (Boolean) view.getTag();
                activity.updateSelectAllState(!isSelect);
                if (!isSelect) {
                    activity.ivSelectAll.setImageResource(R.mipmap.icon_select_p);
                    activity.adapter.setAllStatus(1);
                } else {
                    activity.ivSelectAll.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
                    activity.adapter.setAllStatus(0);
                }
                activity.adapter.notifyDataSetChanged();
                return;
        }
    }
}
