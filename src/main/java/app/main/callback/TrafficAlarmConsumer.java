/*
 * Consumes data-traffic alarm messages for MainActivity. Type 0 only logs a push-handling error,
 * and any other type reads a TrafficAlarmBean. msgid 250 opens a countdown reminder with a buy
 * option, kept to one open dialog through activity.trafficDialog. msgid 251 opens a plain reminder
 * on every message, and other msgid values are ignored.
 */
package app.main.callback;

import android.app.Dialog;
import android.os.Handler;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.TrafficAlarmBean;
import com.fenrofen.base.view.widget.CustomDialogBuilder;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.fragment.DialogDismissListener;

import app.callback11.ResultCallbackDispatcher;
import app.device.FileLogger;
import app.util.CommonUtils2;
import app.util.function.ValueConsumer;

public final class TrafficAlarmConsumer implements ValueConsumer {
    /**
     * 0 selects the error log path; any other value expects a TrafficAlarmBean.
     */
    public final int type;
    public final MainActivity activity;

    public TrafficAlarmConsumer(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                // The received value is not read.
                FileLogger.logError(this.activity.className, "mqttPushMsg handle error");
                return;
            default:
                TrafficAlarmBean trafficAlarmBean = (TrafficAlarmBean) obj;
                if (trafficAlarmBean.getMsgid().equals("250")) {
                    // Push type 36 uses the not-enough-data text and any other the
                    // device_traffic_already text, each prefixed with the device name.
                    String message = trafficAlarmBean.getPushType().equals("36") ? trafficAlarmBean.getDeviceName() + this.activity.getString(R.string.device_traffic_not_enough_data) : trafficAlarmBean.getDeviceName() + this.activity.getString(R.string.device_traffic_already);
                    // Forced alarms get a countdown of 0; others use the bean's countdown seconds.
                    int countDownSecond = !trafficAlarmBean.isForce() ? trafficAlarmBean.getCountDownSecond() : 0;
                    // Only one traffic reminder dialog is shown at a time
                    Dialog trafficDialog = this.activity.trafficDialog;
                    // A missing or no longer showing dialog lets a new one be built; while one is
                    // showing, the new alarm is dropped.
                    if (trafficDialog == null || !trafficDialog.isShowing()) {
                        String title = this.activity.getString(R.string.device_warm_reminder_tip);
                        String positiveText = this.activity.getString(R.string.cloud_service_go_buy);
                        // The buy button uses HuntingPlanClickListener with 0, cancel uses
                        // DialogDismissListener 2, and the countdown reports to
                        // ResultCallbackDispatcher 25.
                        HuntingPlanClickListener positiveListener = new HuntingPlanClickListener(this, trafficAlarmBean, 0);
                        String negativeText = this.activity.getString(R.string.com_cancel);
                        DialogDismissListener negativeListener = new DialogDismissListener(2);
                        ResultCallbackDispatcher countDownListener = new ResultCallbackDispatcher(this, 25);
                        MessageDialog messageDialog;
                        try {
                            // Builder fields are filled before build(); the resulting dialog
                            // ignores back press and outside touches.
                            CustomDialogBuilder builder = new CustomDialogBuilder(this.activity);
                            builder.title = title;
                            builder.message = message;
                            builder.countdownCallback = countDownListener;
                            builder.handler = new Handler();
                            builder.countdownSeconds = countDownSecond;
                            builder.countdownCallback = countDownListener;
                            builder.handler = new Handler();
                            if (positiveText != null) {
                                builder.positiveText = positiveText;
                                builder.positiveListener = positiveListener;
                            }
                            if (negativeText != null) {
                                builder.negativeText = negativeText;
                                builder.negativeListener = negativeListener;
                            }
                            messageDialog = builder.build();
                            messageDialog.setCancelable(false);
                            messageDialog.setCanceledOnTouchOutside(false);
                            messageDialog.show();
                        } catch (Exception e) {
                            messageDialog = null;
                        }
                        this.activity.trafficDialog = messageDialog;
                    }
                    return;
                } else {
                    if (trafficAlarmBean.getMsgid().equals("251")) {
                        // msgid 251 has no single-dialog guard and uses listener 1 for buy and
                        // DialogDismissListener 3 for cancel.
                        CommonUtils2.createMessageDialog(this.activity, this.activity.getString(R.string.device_warm_reminder_tip), trafficAlarmBean.getDeviceName() + this.activity.getString(R.string.device_traffic_not_enough), this.activity.getString(R.string.cloud_service_go_buy), new HuntingPlanClickListener(this, trafficAlarmBean, 1), this.activity.getString(R.string.com_cancel), new DialogDismissListener(3), false);
                        return;
                    }
                    return;
                }
        }
    }
}
