/*
 * Routes clicks on the SD card settings screen to one of eight actions, chosen by the mode given
 * at construction. It works directly on fields of the owning SdCardActivity: its alarm dialog, its
 * work mode dialog and its two list dialogs, the two list adapters, and the presenter's items and
 * selections. Most modes first ask CommonUtils3.isFastClick and drop the click when it returns
 * true. The two list dialogs are built on the first click and kept in activity fields, so later
 * clicks reuse them and only refresh which item is marked as selected.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;

import java.util.List;

import app.util5.BatteryTask;
import app.dialog2.BottomDialog;
import app.util.CommonUtils3;
import app.util.DialogUtils;

public final class PlayRequest implements View.OnClickListener {
    // Selects which of the SD card screen's click actions this listener performs
    public final int mode;
    /**
     * The listener keeps no state of its own. Every dialog and adapter it creates is stored on
     * this activity, so it is still there after onClick returns.
     */
    public final SdCardActivity activity;

    public PlayRequest(SdCardActivity sdCardActivity, int mode) {
        this.mode = mode;
        this.activity = sdCardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentMode = this.mode;
        SdCardActivity sdCardActivity = this.activity;
        // Values 0 to 6 have their own case; any other value, negative ones included, takes the
        // default branch.
        switch (currentMode) {
            case 0:
                // When isFastClick returns true the tap is ignored and no screen opens.
                if (!CommonUtils3.isFastClick()) {
                    sdCardActivity.startActivityTo(SdDaysActivity.class);
                    return;
                }
                return;
            case 1:
                // Mode 2 does the same: the alarm dialog is dismissed only if it exists and is
                // showing, otherwise the tap does nothing.
                Dialog dialog = sdCardActivity.alarmManagerDialog;
                if (dialog != null && dialog.isShowing()) {
                    sdCardActivity.alarmManagerDialog.dismiss();
                    return;
                }
                return;
            case 2:
                Dialog dialog2 = sdCardActivity.alarmManagerDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    sdCardActivity.alarmManagerDialog.dismiss();
                    return;
                }
                return;
            case 3:
                if (!CommonUtils3.isFastClick()) {
                    int modeValue = SdCardActivity.DEFAULT_VALUE;
                    // openAlarmSettings runs before the dismiss, and the dismiss has no null
                    // check, so alarmManagerDialog must already exist when this mode fires.
                    sdCardActivity.openAlarmSettings();
                    sdCardActivity.alarmManagerDialog.dismiss();
                    return;
                }
                return;
            case 4:
                // A new confirm dialog is built and shown only when none is currently showing, so
                // repeated taps don't stack alerts. It replaces the old workModeDialog, and each
                // button gets its own BatteryTask(8) instance.
                if (sdCardActivity.workModeDialog == null || !sdCardActivity.workModeDialog.isShowing()) {
                    sdCardActivity.workModeDialog = DialogUtils.showConfirmDialogWithResult(sdCardActivity, "", sdCardActivity.getString(R.string.device_setting_snapshot_interval_alert), "", sdCardActivity.getString(R.string.com_ok), new BatteryTask(8), new BatteryTask(8));
                    sdCardActivity.workModeDialog.show();
                    return;
                }
                return;
            case 5:
                if (!CommonUtils3.isFastClick()) {
                    if (sdCardActivity.alertDialog == null) {
                        View inflate = LayoutInflater.from(sdCardActivity).inflate(R.layout.bottom_dialog_list, null, false);
                        sdCardActivity.alertDialog = new BottomDialog(sdCardActivity, inflate, true);
                        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
                        // The adapter takes the selection at creation time. The else branch below
                        // must copy sdRecordItem again, because the presenter may have
                        // changed it since.
                        sdCardActivity.secondLevelAdapter = new ItemSelectSecondAdapter(sdCardActivity, sdCardActivity.presenter.sdRecordItem);
                        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
                        recyclerView.setAdapter(sdCardActivity.secondLevelAdapter);
                        // The item list is set only here, on first build; later opens keep this
                        // list and change just the selected item.
                        sdCardActivity.secondLevelAdapter.setNewData((List) sdCardActivity.presenter.sdRecordItems);
                        sdCardActivity.secondLevelAdapter.setOnItemClickListener(new SdCardItemClickListener(sdCardActivity));
                    } else {
                        ItemSelectSecondAdapter itemSelectSecondAdapter = sdCardActivity.secondLevelAdapter;
                        // The null check covers a dialog that exists without an adapter; that
                        // dialog is then shown without a refresh.
                        if (itemSelectSecondAdapter != null) {
                            itemSelectSecondAdapter.selectedItem = sdCardActivity.presenter.sdRecordItem;
                            itemSelectSecondAdapter.notifyDataSetChanged();
                        }
                    }
                    // Reached from both branches, so the first tap builds and shows the dialog and
                    // every later tap refreshes and reshows the same one.
                    sdCardActivity.alertDialog.show();
                    return;
                }
                return;
            case 6:
                if (!CommonUtils3.isFastClick()) {
                    SdCardActivity.navigateToWorkMode(sdCardActivity);
                    return;
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    // Same lazy-build-then-refresh pattern as mode 5, but on bottomDialog and
                    // thirdLevelAdapter with the presenter's capture-interval items. Keeping the two
                    // dialogs separate lets each list keep its own selection.
                    if (sdCardActivity.bottomDialog == null) {
                        View inflate2 = LayoutInflater.from(sdCardActivity).inflate(R.layout.bottom_dialog_list, null, false);
                        sdCardActivity.bottomDialog = new BottomDialog(sdCardActivity, inflate2, true);
                        RecyclerView recyclerView2 = (RecyclerView) inflate2.findViewById(R.id.rv_list);
                        sdCardActivity.thirdLevelAdapter = new ItemSelectSecondAdapter(sdCardActivity, sdCardActivity.presenter.recordDurationItem);
                        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView2);
                        recyclerView2.setAdapter(sdCardActivity.thirdLevelAdapter);
                        sdCardActivity.thirdLevelAdapter.setNewData((List) sdCardActivity.presenter.sdDurationItems);
                        sdCardActivity.thirdLevelAdapter.setOnItemClickListener(new SdCardItemClickListener2(sdCardActivity));
                    } else {
                        ItemSelectSecondAdapter itemSelectSecondAdapter2 = sdCardActivity.thirdLevelAdapter;
                        if (itemSelectSecondAdapter2 != null) {
                            // recordDurationItem is read again on every reopen, so the mark
                            // follows the presenter's current value.
                            itemSelectSecondAdapter2.selectedItem = sdCardActivity.presenter.recordDurationItem;
                            itemSelectSecondAdapter2.notifyDataSetChanged();
                        }
                    }
                    // bottomDialog is assigned in the first branch before this point, so it is
                    // never null here.
                    sdCardActivity.bottomDialog.show();
                    return;
                }
                return;
        }
    }
}
