/*
 * Handles the positive button of two confirmation dialogs in the device message history fragment.
 * Mode 0 dismisses, shows progress, and either applies the record duration at once or first raises
 * the alarm frequency to the next option. Any other mode dismisses and shows a deleting progress.
 * It then calls presenter.onDateSelected with the calendar date when every message is selected,
 * and presenter.deleteAlarms otherwise.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.callback11.DeviceManager;
import app.util.CommonUtils2;

public final class HistoryDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MessageDeviceHistoryFragment fragment;

    public HistoryDialogClickListener(MessageDeviceHistoryFragment f, int m) {
        mode = m;
        fragment = f;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                MessageDeviceHistoryFragment f = fragment;
                DeviceParams params = f.deviceParams;
                f.startProgressDialog();
                // Without support reported by hasAfqSupport, or without a context, the frequency
                // step is skipped and the record duration is applied directly.
                if (!CameraInfoUtils.hasAfqSupport(f.presenter.cameraInfo) || f.getContext() == null) {
                    f.applyRecordDuration(params);
                    break;
                }

                ArrayList<SettingItemInfo> freqs = CommonUtils2.getAlarmFrequencyOptions(f.getContext(), f.presenter.cameraInfo);
                int currentFreq = params.getAlarmFrequency();
                for (int i = 0; i < freqs.size(); i++) {
                    // The current frequency must match an option that is not the last one. With
                    // option values 1, 2, 3 and a current value of 2, option 3 is chosen; a
                    // current value of 3, or one not in the list, falls through to
                    // applyRecordDuration.
                    if (freqs.get(i).getValue() == currentFreq && i < freqs.size() - 1) {
                        f.pendingRefresh = true;
                        FileLogger.logWarn("tag", "--->Optimization: 优化间隔");
                        SettingItemInfo next = freqs.get(i + 1);
                        // Returns without applying the duration here; pendingRefresh is set and
                        // ActionCallback mode 15 receives the chosen option.
                        DeviceManager.getInstance().setIotEnable(next.getValue(), new ActionCallback(15, f, next));
                        return;
                    }
                }
                f.applyRecordDuration(params);
                break;
            default:
                MessageDeviceHistoryFragment f2 = fragment;
                dialog.dismiss();
                f2.startProgressDialog(f2.getString(R.string.alert_is_deleting));
                if (f2.presenter.messageAdapter.isAllSelected()) {
                    f2.presenter.onDateSelected(f2.calendar.getTime());
                } else {
                    f2.presenter.deleteAlarms();
                }
                break;
        }
    }
}
