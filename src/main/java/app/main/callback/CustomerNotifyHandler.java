package app.main.callback;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CustomerAckMsg;
import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;
import com.fenrofen.sdk.bean.MsgStatus;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.message.CustomerMessageActivity;

import notification.NotificationBuilder;
import app.callback11.IotCloudManager;
import app.callback11.LockConfigListener;

import app.zaldavo.NoOpStringCallback;

import app.util.CommonUtils;

/**
 * Turns an unread customer service message into a system notification that opens the service web
 * page.
 */
public final class CustomerNotifyHandler implements LockConfigListener {
    public final MainActivity activity;

    public CustomerNotifyHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.callback11.LockConfigListener
    public final void onConfig(MeaiIotCustomerNotify meaiIotCustomerNotify) {
        MainActivity instance = MainActivity.instance;
        Activity activity = FenrofenApplication.instance.getCurrentActivity();
        // Nothing is posted while a customer service, web view or customer message screen is in
        // front, since the user can already see the message there.
        if ((activity instanceof CustomerServiceActivity) || (activity instanceof CommonWebViewActivity) || (activity instanceof CustomerMessageActivity)) {
            return;
        }
        // Only the first inner entry is read; an empty list makes get(0) throw.
        MeaiIotCustomerNotify.Param.InnerParam innerParam = meaiIotCustomerNotify.params.params.get(0);
        // Acknowledgements and messages already marked read create no notification.
        if (meaiIotCustomerNotify.params.action.equals("ack") || MsgStatus.fromStatus(innerParam.status) == MsgStatus.read) {
            return;
        }
        // An unread acknowledgement is sent back before notifying, and its reply is ignored.
        CustomerAckMsg ackMsg = CustomerAckMsg.getAckMsg(innerParam.msgid, String.valueOf(8), innerParam.field1, MsgStatus.unread);
        IotCloudManager.getInstance().ackCustomerMsg(meaiIotCustomerNotify.domain, ackMsg.brand, ackMsg, new NoOpStringCallback());
        MainActivity mainActivity = this.activity;
        // This intent is created but never used; the notification opens the web view intent.
        Intent intent = new Intent(mainActivity, (Class<?>) CustomerServiceActivity.class);
        MeaiIotCustomerNotify.Param.InnerParam innerParam2 = meaiIotCustomerNotify.params.params.get(0);
        Intent intent2 = new Intent(mainActivity, (Class<?>) CommonWebViewActivity.class);
        intent2.putExtra("WEBVIEW_FILENAME", CommonUtils.buildCustomerServiceUrl(mainActivity, innerParam2.field1, meaiIotCustomerNotify.domain, false));
        intent2.putExtra("WEBVIEW_TITLE", mainActivity.getString(R.string.com_customer_service));
        intent2.putExtra("WEBVIEW_TYPE", 1);
        intent2.putExtra("WEBVIEW_SHOW_TYPE", 100);
        intent2.putExtra("KEY_CUS_CLIENTID", meaiIotCustomerNotify.domain);
        intent2.putExtra("KEY_CUS_WONO", innerParam2.field1);
        intent2.putExtra("KEY_CUS_CLOUDTYPE", 1);
        intent2.putExtra("KEY_CUS_BRAND", meaiIotCustomerNotify.brand);
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT on API 31+, otherwise FLAG_UPDATE_CURRENT
        PendingIntent activity2 = PendingIntent.getActivity(mainActivity, 1, intent2, Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728);
        // Posted on channel "107119"; that channel must exist on API 26 and above for the
        // notification to show.
        NotificationBuilder notificationBuilder = new NotificationBuilder(mainActivity, "107119");
        notificationBuilder.notification.icon = R.mipmap.icon_customer_notify;
        notificationBuilder.contentIntent = activity2;
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(mainActivity.getString(R.string.com_customer_unread_tip));
        // 16: auto cancel
        notificationBuilder.setFlag(16, true);
        notificationBuilder.setPriority(1);
        notificationBuilder.color = mainActivity.getColor(R.color.color_main);
        notificationBuilder.contentIntent = activity2;
        ((NotificationManager) mainActivity.getSystemService("notification")).notify(101, notificationBuilder.build());
    }
}
