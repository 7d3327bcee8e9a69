/*
 * Bridges lock events between MyLockInfoActivity and the device. A page selection sends command
 * "5000" with the selected index, and the attached SwitchLockCallback keeps that index as the
 * status to apply when the command returns. As a ValueConsumer, mode 1 takes lock MQTT messages.
 * Any other mode takes smart voice box data and offers a Google Home or Alexa guide dialog that
 * routes to LockGuideDialogClickListener.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.base.view.widget.OnPageSelectedListener;
import com.fenrofen.base.entity.app_bean.LockMqttMessageBean;
import com.fenrofen.base.entity.app_bean.SmartVoiceBoxBean;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.velrizo.smarteye.R;

import app.callback11.DeviceManager;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;
import app.util.CommonUtils2;
import app.device.FileLogger;
import app.util.function.ValueConsumer;

public final class LockMessageConsumer implements OnPageSelectedListener, ValueConsumer {

    public final int mode;
    public final MyLockInfoActivity activity;

    public LockMessageConsumer(MyLockInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        int defaultIndex = MyLockInfoActivity.DEFAULT_INDEX;
        // Parameters are built by mapOfTwo from i, "mode", 0 and "type", and wrapped with the same
        // "5000" code used for the command.
        SafeJsonObject params = com.google.android.gms.common.internal.OooOo00.OooOOO0("5000"
                , StringFormatter.mapOfTwo(i, "mode", 0, "type"));
        DeviceManager.getInstance()
                .sendCommand("5000", new SwitchLockCallback(activity, i), params);
    }

    @Override
    public void accept(final Object obj) {
        // obj must be a LockMqttMessageBean in mode 1 and a SmartVoiceBoxBean otherwise; a
        // mismatch makes the cast throw ClassCastException.
        switch (mode) {
            case 1:
                LockMqttMessageBean mqttMessageBean = (LockMqttMessageBean) obj;
                int defaultIndex = MyLockInfoActivity.DEFAULT_INDEX;
                MyLockInfoActivity activity = this.activity;
                activity.getClass();
                Integer messageType = mqttMessageBean.getMessageType();
                int intValue = messageType.intValue();
                // The stored status takes every message type, but only types 1 and 2 are logged
                // and shown on the switch bar. Type 3 updates the status and leaves the bar alone.
                // A null message type throws at intValue before anything is stored.
                activity.lockControlInfo.getLock().setStatus(messageType);
                if (intValue == 1 || intValue == 2) {
                    FileLogger.logError(activity.className
                            , "lockMqttDisposable messageType = " + intValue);
                    activity.lockSwitchProgressBar.setSwitchResult(intValue);
                    return;
                }
                return;
            default:
                SmartVoiceBoxBean voiceBean = (SmartVoiceBoxBean) obj;
                int defaultIndex2 = MyLockInfoActivity.DEFAULT_INDEX;
                int thirdVoiceType = voiceBean.getThirdVoiceType();
                MyLockInfoActivity activity2 = this.activity;
                // Type 1 offers Google Home settings through listener mode 0, and type 2 offers
                // the Alexa web guide through mode 1. Any other type shows no dialog. The cancel
                // buttons use SceneDialogClickListener 16 and 17.
                if (thirdVoiceType == 1) {
                    String str1 = activity2.getString(R.string.alert_tips);
                    String format = String.format(activity2.getString(R.string.device_lock_voice_tips)
                            , "GoogleHome");
                    String string = activity2.getString(R.string.com_password_set);
                    CommonUtils2.createMessageDialog(activity2, str1, format
                            , string
                            , new LockGuideDialogClickListener(activity2, 0)
                            , activity2.getString(R.string.com_cancel)
                            , new SceneDialogClickListener(16), true);
                } else {
                    if (voiceBean.getThirdVoiceType() == 2) {
                        CommonUtils2.createMessageDialog(activity2, activity2.getString(R.string.alert_tips),
                                String.format(activity2.getString(R.string.device_lock_voice_tips)
                                        , "Alexa")
                                , activity2.getString(R.string.com_view_instructions)
                                , new LockGuideDialogClickListener(activity2, 1)
                                , activity2.getString(R.string.com_cancel)
                                , new SceneDialogClickListener(17), true);
                    }
                }
                return;
        }
    }
}
