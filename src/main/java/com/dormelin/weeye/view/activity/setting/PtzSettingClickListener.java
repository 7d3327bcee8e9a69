/*
 * Opens one of two bottom-sheet selection dialogs on the PTZ settings screen: mode 0 the battery
 * limit list, any other mode the multiple list. Each dialog, with its adapter and RecyclerView, is
 * built on first use and kept on the activity. Later clicks reuse it and only resync the adapter's
 * selected item with the activity's current choice before showing it. Clicks that
 * AppUtil.isFastClick flags do nothing.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.util.AppUtil;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;

import java.util.List;

import app.dialog2.BottomDialog;

public final class PtzSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final PtzSettingActivity activity;

    public PtzSettingClickListener(PtzSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                if (!AppUtil.isFastClick()) {
                    PtzSettingActivity activity = this.activity;
                    // The dialog field doubles as the first-use flag: null means nothing has been
                    // built yet.
                    if (activity.batteryLimitSelector == null) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                        activity.batteryLimitSelector = new BottomDialog(activity, view, true);
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
                        // The adapter starts with the activity's current battery limit item as its
                        // selection, then setNewData loads the entries.
                        activity.batteryLimitAdapter = new ItemSelectSecondAdapter(activity, activity.batteryLimitItem);
                        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
                        recyclerView.setAdapter(activity.batteryLimitAdapter);
                        activity.batteryLimitAdapter.setNewData((List) activity.batteryLimitList);
                        // Battery list choices go to PtzSettingItemClickListener.
                        activity.batteryLimitAdapter.setOnItemClickListener(new PtzSettingItemClickListener(activity));
                    } else {
                        // A reused adapter may still mark an older choice, so selectedItem is
                        // reset from the activity and the list redrawn.
                        ItemSelectSecondAdapter batteryLimitAdapter = activity.batteryLimitAdapter;
                        // This covers a dialog that exists while its adapter field is null.
                        if (batteryLimitAdapter != null) {
                            batteryLimitAdapter.selectedItem = activity.batteryLimitItem;
                            batteryLimitAdapter.notifyDataSetChanged();
                        }
                    }
                    // show runs after either the first build or the refresh.
                    activity.batteryLimitSelector.show();
                }
                break;
            }
            default: {
                if (!AppUtil.isFastClick()) {
                    PtzSettingActivity activity = this.activity;
                    // Same pattern for the multiple list. PtzItemClickListener later dismisses
                    // multipleSelector and relies on it being set here.
                    if (activity.multipleSelector == null) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                        activity.multipleSelector = new BottomDialog(activity, view, true);
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
                        activity.multipleAdapter = new ItemSelectSecondAdapter(activity, activity.multipleItem);
                        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
                        recyclerView.setAdapter(activity.multipleAdapter);
                        activity.multipleAdapter.setNewData((List) activity.multipleList);
                        activity.multipleAdapter.setOnItemClickListener(new PtzItemClickListener(activity));
                    } else {
                        ItemSelectSecondAdapter multipleAdapter = activity.multipleAdapter;
                        if (multipleAdapter != null) {
                            multipleAdapter.selectedItem = activity.multipleItem;
                            multipleAdapter.notifyDataSetChanged();
                        }
                    }
                    activity.multipleSelector.show();
                }
                break;
            }
        }
    }
}
