package dispatch;

import android.os.Bundle;

import com.elvifen.module_add_device.view.InputSnActivity;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.velrizo.smarteye.R;

import app.callback.device.ObjectCallback;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

/**
 * The customer-service choice for a serial number typed on InputSnActivity (the "contact customer
 * service" flow): as the help page's answer (app.dispatch6.CallbackAdapter type 12) does it, a
 * customer id that came back opens the customer service web page; without one the feedback screen
 * opens with the serial number filled in. A failed request shows its message.
 */
public final class RequestCallbackDispatcher implements ObjectCallback {
    public final int kind;
    public final InputSnActivity activity;
    public final String snNum;

    public RequestCallbackDispatcher(int kind, InputSnActivity activity, String snNum, boolean unused) {
        this.kind = kind;
        this.activity = activity;
        this.snNum = snNum;
    }

    @Override
    public void onData(Object obj) {
        CustomerInfo info = (CustomerInfo) obj;
        InputSnActivity activity = this.activity;
        activity.dismissLoading();
        if (info.getCustomerId() != null && !info.getCustomerId().isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("WEBVIEW_FILENAME",
                    CommonUtils.buildCustomerServiceUrl(activity, info.getWoNo(), info.getCustomerId(), info.isMqtt()));
            bundle.putString("WEBVIEW_TITLE", activity.getString(R.string.com_customer_service));
            bundle.putInt("WEBVIEW_TYPE", 1);
            bundle.putInt("WEBVIEW_SHOW_TYPE", 100);
            // Integer.valueOf throws if cloudType is not numeric, as on the help page.
            bundle.putInt("KEY_CUS_CLOUDTYPE", Integer.valueOf(info.getCloudType()));
            CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
        } else {
            InputSnActivity.openFeedbackWithSn(this.snNum);
        }
    }

    @Override
    public void onError2(int code, String message) {
        this.activity.dismissLoading();
        CommonUtils2.showToast(message, true);
    }
}
