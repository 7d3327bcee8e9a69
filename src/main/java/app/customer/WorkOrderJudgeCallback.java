/*
 * Finishes the send chain for a published customer message: an error marks the message failed by
 * its first params id, and success posts a judge request for the holder's current work order. The
 * request parameters are built in one map, logged without the user token, and the response is
 * routed through a StringResponseHandler to a CallbackHandler.
 */
package app.customer;

import app.zaldavo.EventHandler;

import app.callback.device.ObjectCallback;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import app.device.FileLogger;
import app.device.SdkUtils;

import app.handler.CallbackHandler;

import app.core.GsonUtil;

import app.fenrofen.http.StringResponseHandler;

import app.text2.MiscUtils;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CustomerPubMsg;
import com.fenrofen.sdk.bean.MsgStatus;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import http.HttpRequest;
import http.HttpRequestBase;

/**
 * Callback of a published customer message.
 *
 * <p>An error marks the message as {@code failed}; on success the
 * work order is sent to the server to be judged.
 */
public final class WorkOrderJudgeCallback implements ObjectCallback {

    public final CustomerPageHolder presenter;
    public final CustomerPubMsg pubMsg;

    public WorkOrderJudgeCallback(CustomerPageHolder presenter, CustomerPubMsg pubMsg) {
        this.presenter = presenter;
        this.pubMsg = pubMsg;
    }

    @Override
    public final void onError2(int code, String message) {
        CustomerPageHolder presenter = this.presenter;
        String id = this.pubMsg.params.get(0).msgid;
        MsgStatus failed = MsgStatus.failed;
        presenter.updateStatus(id, failed);
    }

    @Override
    public final void onData(Object value) {
        DeviceManager manager = DeviceManager.getInstance();
        String workOrderNo = this.presenter.workOrderNo;
        EventHandler handler = new EventHandler(5);
        HashMap map = new HashMap<>();
        UserInfo info = UserRequestManager.getInstance().getUserInfo();
        // User parameters are added only for a logged-in user; the call receives the user info,
        // the map and the key names, and its return value is stored as phoneCode.
        if (CommonHelper.isLoggedIn()) {
            map.put("phoneCode", CommonHelper.putUserParams(info, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguageParams(
                (FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                map, "lngType", "t");
        map.put("sourceApp", AppConfig2.deviceType);
        // workOrderNo is put only when set, so a null work order sends the request without that
        // key.
        if (workOrderNo != null) {
            map.put("workOrderNo", workOrderNo);
        }
        StringBuilder builder = new StringBuilder();
        // The same judge path is used for the URL and for the headers built by SdkUtils.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/fenrofen/app/customer/work-order/judge", builder);
        HttpRequestBase request = new HttpRequest(url);
        request.setHeaders(SdkUtils.buildHeaders("/fenrofen/app/customer/work-order/judge"));
        // the user token is left out of the logged parameters
        HashMap logged = new HashMap<>(map);
        logged.remove("userToken");
        FileLogger.log("\u8bf7\u6c42\u53c2\u6570:", GsonUtil.toJson(logged));
        request.setParams(map);
        request.tag = manager;
        request.execute(new StringResponseHandler(new CallbackHandler(handler, 14)));
    }
}
