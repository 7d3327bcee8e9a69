/*
 * Dialog click handler that turns alarm push back on after confirmation. For four screens,
 * selected by i from 0 to 3, it sets both the screen's alarm-push switch and the SwitchButton
 * passed as target to true through setSwitchStateSilently, then dismisses the dialog. Any other i
 * treats host as an OnvifNetModeClickListener and target as an OnvifIpConfigBean, and sends that
 * IP config through the listener's activity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.base.entity.app_bean.OnvifIpConfigBean;
import com.fenrofen.base.view.SwitchButton;

public final class SwitchEnableListener implements DialogInterface.OnClickListener {
    public final int i;
    /**
     * The activity for cases 0 to 3, or the OnvifNetModeClickListener otherwise.
     */
    public final Object host;
    /**
     * A SwitchButton in cases 0 to 3, an OnvifIpConfigBean otherwise.
     */
    public final Object target;

    public SwitchEnableListener(
            int i, Object host, Object target) {
        this.i = i;
        this.host = host;
        this.target = target;
    }

    /**
     * The which argument is ignored, so every dialog button takes the same path.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.i) {
            case 0:
                CameraSettingActivity cameraSettingActivity = (CameraSettingActivity)
                        this.host;
                // Only the older settings screen also keeps a list item for this setting. It is
                // updated and the adapter refreshed so the row matches the switches; either may be
                // null, and that step is then skipped.
                CameraSettingAddItemBean itemBean = cameraSettingActivity.receiveAlarmItem;
                if (itemBean != null) {
                    itemBean.setSwitchValue(true);
                }

                RecyclerView.Adapter adapter = cameraSettingActivity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // Both switches are set to true, so the screen-level alarm-push switch and the
                // target switch end up agreeing.
                cameraSettingActivity.setSwitchStateSilently(cameraSettingActivity.switchAlarmPush, true);
                cameraSettingActivity.setSwitchStateSilently((SwitchButton)this.target, true);
                dialog.dismiss();
                break;
            case 1:
                CameraSettingNewActivity cameraSettingNewActivity = (CameraSettingNewActivity)
                        this.host;
                cameraSettingNewActivity.setSwitchStateSilently(cameraSettingNewActivity.switchAlarmPush, true);
                cameraSettingNewActivity.setSwitchStateSilently((SwitchButton)this.target, true);
                dialog.dismiss();
                break;
            case 2:
                DetectionAlarmActivity detectionAlarmActivity = (DetectionAlarmActivity)
                        this.host;
                detectionAlarmActivity.setSwitchStateSilently(detectionAlarmActivity.switch_alarm_push, true);
                detectionAlarmActivity.setSwitchStateSilently((SwitchButton)this.target, true);
                dialog.dismiss();
                break;
            case 3:
                IntelligenceCareActivity intelligenceCareActivity = (IntelligenceCareActivity)
                        this.host;
                intelligenceCareActivity.setSwitchStateSilently(intelligenceCareActivity.switchAlarmPush, true);
                intelligenceCareActivity.setSwitchStateSilently((SwitchButton)this.target, true);
                dialog.dismiss();
                break;
            default:
                // The host here is a click listener, not an activity; its activity field supplies
                // the screen used to send the bean.
                OnvifNetModeActivity.sendIpConfig(
                        ((OnvifNetModeClickListener)this.host).activity, (OnvifIpConfigBean)this.target);
                dialog.dismiss();
        }
    }
}
