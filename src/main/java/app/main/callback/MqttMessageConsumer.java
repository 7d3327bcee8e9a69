/*
 * Consumes MQTT messages for MainActivity: type 0 takes custom messages and any other type takes
 * frequent-PIR alarm messages. Each branch acts only on particular msgid values and ignores the
 * rest. 225 opens a feedback-service tip dialog and 241 shows a simple alert naming the device.
 * 280 writes 0 under SN_ALARM_FREQUENTLY_TIME and posts a true result on the app EventBus.
 */
package app.main.callback;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.fenrofen.base.entity.app_bean.MqttAlarmFrequentlyPirBean;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageBean;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;

import app.EventBus;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.util.function.ValueConsumer;

public final class MqttMessageConsumer implements ValueConsumer {
    /**
     * Selects which bean accept casts to; a mismatched pairing throws ClassCastException.
     */
    public final int type;
    public final MainActivity activity;

    public MqttMessageConsumer(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                MqttCustomMessageBean mqttCustomMessageBean = (MqttCustomMessageBean) obj;
                MainActivity mainActivity = this.activity;
                // Every custom message is logged, whatever its msgid.
                FileLogger.logWarn(mainActivity.className, "accept: " + mqttCustomMessageBean);
                if (mqttCustomMessageBean.getMsgid().equals("225")) {
                    // The tip's button gets a ClickDispatcher wrapping the dialog and this inner
                    // dispatcher, which carries the consumer and the message.
                    ClickDispatcher clickDispatcher = new ClickDispatcher(22, this, mqttCustomMessageBean);
                    Dialog messageDialog = new MessageDialog(mainActivity, R.style.custom_dialog2, 18);
                    View view = messageDialog.getLayoutInflater().inflate(R.layout.dialog_feedback_service_tip, null);
                    view.findViewById(R.id.btn).setOnClickListener(new ClickDispatcher(12, messageDialog, clickDispatcher));
                    messageDialog.setContentView(view);
                    messageDialog.setCancelable(true);
                    Window window = messageDialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // Width is 70% of the screen, e.g. 1080 px gives 756 px; height -2 is
                    // WRAP_CONTENT.
                    attributes.width = (int) (mainActivity.getResources().getDisplayMetrics().widthPixels * 0.7d);
                    attributes.height = -2;
                    window.setAttributes(attributes);
                    messageDialog.show();
                    return;
                }
                return;
            default:
                // Any type other than 0 lands here.
                MqttAlarmFrequentlyPirBean mqttAlarmFrequentlyPirBean = (MqttAlarmFrequentlyPirBean) obj;
                if (mqttAlarmFrequentlyPirBean.getMsgid().equals("241")) {
                    Context context = this.activity;
                    // The device name is prefixed to the PIR alarm text with no separator.
                    String string2 = mqttAlarmFrequentlyPirBean.getDeviceName() + context.getString(R.string.com_alarm_push_pir);
                    DismissDialogListener dismissDialogListener = new DismissDialogListener(29);
                    CommonUtils2.showSimpleDialog(context, string2, dismissDialogListener, false);
                    return;
                }
                if (mqttAlarmFrequentlyPirBean.getMsgid().equals("280")) {
                    // Writes 0 under SN_ALARM_FREQUENTLY_TIME, then posts a true result through
                    // CommonHelper on the default EventBus.
                    PreferenceStore.putInt(0, "SN_ALARM_FREQUENTLY_TIME");
                    CommonHelper.notifyResult(true, EventBus.getDefault());
                    return;
                }
                return;
        }
    }
}
