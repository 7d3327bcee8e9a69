package analytics.upload;

import app.alarm.ui.JsBridgeTask;
import app.alarm.ui.WebCustomerNotifyListener;
import app.alarm.ui.WebJsBridge;

import com.dormelin.weeye.view.CommonWebViewActivity;

/**
 * An app class under this package name (like u6): work for the customer-service page, run on the
 * activity's UI thread. Kind 7 (WebCustomerNotifyListener): a customer-service notification from
 * the IoT channel asks the page to refresh, as a customer-service event and a return to the page
 * do. Kind 8 (WebJsBridge.getHIstorySign): the page asks for a signature of its history request;
 * it is signed and sent back as signatureWithNative's request is (JsBridgeTask, mode 1).
 */
public final class SignatureTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public SignatureTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                CommonWebViewActivity activity = ((WebCustomerNotifyListener) this.target).activity;
                if (activity.webView != null) {
                    activity.webView.evaluateJavascript("window.JSBridge.riggerRefresh()", null);
                }
                return;
            }
            case 8:
                new JsBridgeTask((WebJsBridge) this.target, (String) this.data, 1).run();
                return;
        }
    }
}
