/*
 * Turns taps on the battery management screen into work-mode requests, explanatory dialogs and
 * follow-on screens. Every branch first checks CommonUtils3.isFastClick() and does nothing when it
 * returns true. The mode buttons compare the target against the activity's currentMode and call
 * the static sendWorkMode only when they differ. Index 3 builds a BottomDialog list of capture
 * intervals once and caches the dialog in the activity's listener field and the adapter in
 * captureIntervalAdapter. Later taps reuse both, and row picks go to
 * BatteryManagerTotalItemClickListener.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.BottomDialog;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;

import app.util.CommonUtils3;

import java.util.List;

// Click handler for the battery management screen; index selects which view was clicked.
public final class BatteryManagerTotalClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 request work modes 1, 2 and 3; 3 opens the
     * interval list; 4 to 6 show info dialogs; 7 to 10 open other screens; any other value
     * requests work mode 0.
     */
    public final int index;
    public final BatteryManagerTotalActivity activity;
    public BatteryManagerTotalClickListener(BatteryManagerTotalActivity batterymanagertotalactivity, int i) {
        this.index = i;
        activity = batterymanagertotalactivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                BatteryManagerTotalActivity activity = this.activity;
                // The currentMode check skips a request for the mode already active; for example,
                // with currentMode 1 a tap on index 0 sends nothing.
                if (!CommonUtils3.isFastClick() && activity.currentMode != 1) {
                    BatteryManagerTotalActivity.sendWorkMode(activity, 1);
                    return;
                }
                return;
            case 1:
                BatteryManagerTotalActivity activity2 = this.activity;
                if (!CommonUtils3.isFastClick() && activity2.currentMode != 2) {
                    BatteryManagerTotalActivity.sendWorkMode(activity2, 2);
                    return;
                }
                return;
            case 2:
                BatteryManagerTotalActivity activity3 = this.activity;
                if (!CommonUtils3.isFastClick() && activity3.currentMode != 3) {
                    BatteryManagerTotalActivity.sendWorkMode(activity3, 3);
                    return;
                }
                return;
            case 3:
                BatteryManagerTotalActivity activity4 = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    // The dialog is built only on the first tap; later taps take the else branch
                    // and only refresh the existing adapter.
                    if (activity4.listener == null) {
                        View view = LayoutInflater.from(activity4).inflate(R.layout.bottom_dialog_list, null, false);
                        // The dialog stored in activity.listener is the one
                        // BatteryManagerTotalItemClickListener dismisses, so it must be set before
                        // any row can be tapped.
                        activity4.listener = new BottomDialog(activity4, view, true);
                        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
                        LinearLayout llTopTip = (LinearLayout) view.findViewById(R.id.ll_top_tip);
                        TextView tvTopTip = (TextView) view.findViewById(R.id.tv_top_tip);
                        // The adapter is seeded with selectedCaptureInterval so the current value
                        // is marked the first time the list appears.
                        activity4.captureIntervalAdapter = new ItemSelectSecondAdapter(activity4, activity4.selectedCaptureInterval);
                        androidx.core.provider.OooO0o_2.OooOoO0(rvList);
                        rvList.setAdapter(activity4.captureIntervalAdapter);
                        // Rows come from captureIntervalItems, and the item listener reads each
                        // tapped row back as a SettingItemInfo.
                        activity4.captureIntervalAdapter.setNewData((List) activity4.captureIntervalItems);
                        activity4.captureIntervalAdapter.setOnItemClickListener(new BatteryManagerTotalItemClickListener(activity4));
                    } else {
                        ItemSelectSecondAdapter itemSelectSecondAdapter = activity4.captureIntervalAdapter;
                        // With the null check, a reused dialog is still shown even if
                        // captureIntervalAdapter is unset.
                        if (itemSelectSecondAdapter != null) {
                            // Copying selectedCaptureInterval into selectedItem and calling
                            // notifyDataSetChanged marks a value that changed since the list was
                            // last open.
                            itemSelectSecondAdapter.selectedItem = activity4.selectedCaptureInterval;
                            itemSelectSecondAdapter.notifyDataSetChanged();
                        }
                    }
                    // Both the build path and the reuse path reach this call, so the dialog shows
                    // either way.
                    activity4.listener.show();
                    return;
                }
                return;
            case 4:
                BatteryManagerTotalActivity activity5 = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    // Indices 4, 5 and 6 differ only in the title and description strings passed
                    // to showConfirmDialog; all three use com_i_see for the button.
                    BatteryManagerTotalActivity.showConfirmDialog(activity5, activity5.getString(R.string.com_low_power_mode), activity5.getString(R.string.com_work_low_power_battery_mode_desc), activity5.getString(R.string.com_i_see));
                    return;
                }
                return;
            case 5:
                BatteryManagerTotalActivity activity6 = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    BatteryManagerTotalActivity.showConfirmDialog(activity6, activity6.getString(R.string.com_full_power_mode), activity6.getString(R.string.com_work_full_power_battery_mode_desc), activity6.getString(R.string.com_i_see));
                    return;
                }
                return;
            case 6:
                BatteryManagerTotalActivity activity7 = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    BatteryManagerTotalActivity.showConfirmDialog(activity7, activity7.getString(R.string.com_work_automatic_switching), activity7.getString(R.string.com_work_automatic_switching_desc), activity7.getString(R.string.com_i_see));
                    return;
                }
                return;
            case 7:
                BatteryManagerTotalActivity activity8 = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    activity8.startActivityTo(BatteryLockActivity.class);
                    return;
                }
                return;
            case 8:
                BatteryManagerTotalActivity activity9 = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    // A bat value of 3 opens BatteryGuideLockActivity; any other value opens
                    // BatteryGuideActivity.
                    if (activity9.cameraInfo.getBat() == 3) {
                        activity9.startActivityTo(BatteryGuideLockActivity.class);
                        return;
                    } else {
                        activity9.startActivityTo(BatteryGuideActivity.class);
                        return;
                    }
                }
                return;
            case 9:
                BatteryManagerTotalActivity activity10 = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    Intent intent = new Intent(activity10, BatteryManagerActivity.class);
                    Bundle bundle = new Bundle();
                    // The camera info goes in as a Serializable under the key cameraInfo, so
                    // BatteryManagerActivity must read that same key.
                    bundle.putSerializable("cameraInfo", activity10.cameraInfo);
                    intent.putExtras(bundle);
                    activity10.startActivity(intent);
                    return;
                }
                return;
            case 10:
                BatteryManagerTotalActivity activity11 = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    Intent intent2 = new Intent(activity11, BatteryManagerActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("cameraInfo", activity11.cameraInfo);
                    // Index 10 differs from index 9 only by this type value of 1; index 9 puts no
                    // type key in the bundle.
                    bundle2.putInt("type", 1);
                    intent2.putExtras(bundle2);
                    activity11.startActivity(intent2);
                    return;
                }
                return;
            default:
                BatteryManagerTotalActivity activity12 = this.activity;
                // Any index outside 0 to 10 lands here and requests work mode 0, again only when
                // currentMode is not already 0.
                if (!CommonUtils3.isFastClick() && activity12.currentMode != 0) {
                    BatteryManagerTotalActivity.sendWorkMode(activity12, 0);
                    return;
                }
                return;
        }
    }
}
