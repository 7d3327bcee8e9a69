/*
 * Handles long presses for two owners chosen by kind. Kind 0 cancels the test screen's BLE scan
 * and consumes the press. Any other kind reads the row position from the view's tag. If the browse
 * adapter is not yet in selection mode, it switches the browse screen's controls into selection
 * mode and marks the pressed item.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.user.BrowseActivity;
import com.dormelin.weeye.view.adapter.FileBrowseAdapter;

import app.ble.BleConnector;

public final class ItemLongClickListener implements View.OnLongClickListener {
    // 0: TestBleActivity, otherwise: FileBrowseAdapter item
    public final int kind;
    public final Object target;

    public ItemLongClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                ((TestBleActivity) this.target).bleHelper.getClass();
                BleConnector.cancelScan();
                // Returning true consumes the long press, so no click follows it.
                return true;
            default:
                // The view's tag must hold an Integer position, or the cast fails.
                int position = (Integer) view.getTag();
                FileBrowseAdapter fileBrowseAdapter = (FileBrowseAdapter) this.target;
                if (!fileBrowseAdapter.selectMode) {
                    // Switch the browse screen into selection mode
                    BrowseActivity activity = fileBrowseAdapter.activity;
                    activity.layoutSelectAll.setTag(Boolean.FALSE);
                    activity.layoutSelectAll.setVisibility(0);
                    activity.findViewById(R.id.layout_delete).setVisibility(0);
                    activity.adapter.selectMode = true;
                    activity.ivSubmit.setTag(Integer.valueOf(1));
                    activity.ivSubmit.setImageResource(R.drawable.btn_cancel);
                    activity.adapter.notifyDataSetChanged();
                    fileBrowseAdapter.getItem(position).setStatus(1);
                    // Both the screen's adapter and this adapter get the flag and a refresh, so
                    // the mode holds even if they are different instances.
                    fileBrowseAdapter.selectMode = true;
                    fileBrowseAdapter.notifyDataSetChanged();
                }
                // Returning false leaves the press unconsumed, so the view may also handle it as a
                // click.
                return false;
        }
    }
}
