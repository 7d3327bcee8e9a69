/*
 * Takes a customer notification and posts a SignatureTask, built with code 7, this listener and
 * the notification, to the activity's UI thread. The task therefore runs there, whatever thread
 * delivered the notification.
 */
package app.alarm.ui;

import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;
import com.dormelin.weeye.view.CommonWebViewActivity;

import analytics.upload.SignatureTask;

public final class WebCustomerNotifyListener implements app.callback11.LockConfigListener {

    public final CommonWebViewActivity activity;

    public WebCustomerNotifyListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfig(MeaiIotCustomerNotify meaiIotCustomerNotify) {
        SignatureTask signatureTask = new SignatureTask(7, this, meaiIotCustomerNotify);

        activity.runOnUiThread(signatureTask);
    }
}
