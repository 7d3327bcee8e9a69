/*
 * Handles the confirm button of two dialogs on the device message screen, chosen by type. Type 0
 * optimises settings: it either steps the alarm frequency up to the next option or falls back to
 * optimizeRecordDuration. Any other type deletes messages, either the whole displayed day or only
 * the selected alarms. Both paths close the dialog and show a progress dialog first.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.util.CommonUtils2;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import app.device.FileLogger;

public final class MessageDeviceDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MessageDeviceFragment fragment;

    public MessageDeviceDialogListener(MessageDeviceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                MessageDeviceFragment owner = this.fragment;
                dialog.dismiss();
                DeviceParams deviceParams = owner.getDeviceParams();
                owner.startProgressDialog();
                // Devices without AFQ support, or a detached fragment, go straight to optimizing
                // the record duration.
                if (!CameraInfoUtils.hasAfqSupport(owner.messagePresenter.cameraInfo) || owner.getContext() == null) {
                    owner.optimizeRecordDuration(deviceParams);
                    return;
                }
                ArrayList<SettingItemInfo> afqOptions = CommonUtils2.getAlarmFrequencyOptions(owner.getContext(), owner.messagePresenter.cameraInfo);
                int alarmFrequency = deviceParams.getAlarmFrequency();
                // step up to the next longer alarm interval, if there is one
                for (int i = 0; i < afqOptions.size(); i++) {
                    // The current frequency must match an option that is not the last. For
                    // example, with options [a, b, c] and current b, the value sent is c. A
                    // current value of c, or one not in the list, ends at optimizeRecordDuration.
                    if (((SettingItemInfo) afqOptions.get(i)).getValue() == alarmFrequency && i < afqOptions.size() - 1) {
                        owner.setPendingFlag(true);
                        FileLogger.logWarn("tag", "--->Optimization: \u4f18\u5316\u95f4\u9694");
                        SettingItemInfo info = (SettingItemInfo) afqOptions.get(i + 1);
                        // setPendingFlag(true) is set before the call. ActionCallback with code 14
                        // receives the chosen option, and the loop returns so only one step is
                        // sent.
                        DeviceManager.getInstance().setIotEnable(info.getValue(), new ActionCallback(14, owner, info));
                        return;
                    }
                }
                owner.optimizeRecordDuration(deviceParams);
                return;
            default:
                MessageDeviceFragment owner2 = this.fragment;
                dialog.dismiss();
                // The deleting text is shown before the presenter call because both branches below
                // may take time.
                owner2.startProgressDialog(owner2.getString(R.string.alert_is_deleting));
                // With every message selected, the whole day is deleted through onDateSelected
                // rather than item by item.
                if (owner2.messagePresenter.messageAdapter.isAllSelected()) {
                    owner2.messagePresenter.onDateSelected(owner2.getDayAdapter().displayedMonth.getTime());
                } else {
                    owner2.messagePresenter.deleteAlarms();
                }
                return;
        }
    }
}
