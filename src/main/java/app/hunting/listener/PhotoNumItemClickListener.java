/*
 * Applies a choice from the photo-count bottom sheet by writing the tapped row's value to device
 * data point "327". It uses the same three transports as the mark switches, chosen by the camera's
 * IoT type. TabClickListener attaches it to the sheet's adapter only after assigning
 * activity.picNumDialog, which this listener dismisses at the end of every tap whether or not
 * anything was sent.
 */
package app.hunting.listener;

import android.view.View;

import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.device.hunting.view.InncidentRecordActivity;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.encoding.StringFormatter;

import app.camera.dispatch.CallbackDispatcher;

import app.dispatch4.ActionDispatcher;

import app.callback11.UserRequestManager;
import app.callback11.IotCloudManager;
import app.callback11.CallbackDispatcher3;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;
import app.callback11.ParamSetCallback2;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest2;

import app.json.SafeJsonObject;

/**
 * Keeps only the screen; the value to send comes from the tapped row on each click.
 */
public final class PhotoNumItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final InncidentRecordActivity activity;
    public PhotoNumItemClickListener(InncidentRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes the adapter's data, so the item is the SettingItemInfo on that row, and its
     * getValue is sent as is rather than the 0/1 of the switches.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        InncidentRecordActivity view = this.activity;
        // The loading indicator is turned on before the feature check; the path that sends
        // nothing hides it again.
        view.setLoadingVisible(true);
        SettingItemInfo config = (SettingItemInfo) adapter.getItem(position);
        DeviceManager manager = DeviceManager2.getInstance();
        int data = config.getValue();
        // Built with code 14, the screen, the chosen item and false, then wrapped by the
        // ParamSetCallback2 below.
        ActionDispatcher callback = new ActionDispatcher(14, view, config, false);
        if (!DeviceManager2.canUseCameraFeature(manager.cameraInfo)) {
            // camera feature unavailable: nothing is sent
            view.dismissLoading();
        } else {
            UserRequestManager sender = UserRequestManager.getInstance();
            int iot = manager.cameraInfo.getIotType();
            String awsThing = manager.cameraInfo.getAwsThingName();
            String sn = manager.cameraInfo.getSnNum();
            // Code 2 marks the photo-count setting, next to 14, 15 and 16 for the mark switches.
            ParamSetCallback2 response = new ParamSetCallback2(manager,data,callback,2);
            if (iot == 2) {
                SafeJsonObject jsonObject = OooOo00.OooOOO0("desired", StringFormatter.mapOf(data, "327"));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state",jsonObject);
                // For type 2, response is wrapped in the app.camera.dispatch CallbackDispatcher
                // with code 25 and run as a BackgroundJobTask.
                new BackgroundJobTask(new CallbackDispatcher(response,25)).execute();
            } else if (iot == 3) {
                SafeJsonObject dpValues = StringFormatter.mapOf(data, "327");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, response, dpValues);
            } else {
                String url2 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                HashMap<String, String> params = new HashMap();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");
                // The item value can be any int, not just 0 or 1, and goes into the JSON under
                // "327".
                String dpParams = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "327", data);
                if (dpParams != null) {
                    params.put("", dpParams);
                }
                // The tag reads setPhotoNum, and the word "enable" sits next to the count value in
                // this log line.
                StringBuilder builder = StringFormatter.appendAndSend("--->setPhotoNum--IOT: snNum: ", sn, data, "; enable: ","UserRequestManager").append(AppConfig2.userId);
                String url = OooOo00.OooO0oo(url2,new Object[]{sn, CommonHelper.getUserInfo().getCountryCode()},builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> params3 = new HashMap();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    params3.put("phoneCode", CommonHelper.fillUserParams(userInfo2, params3, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params3, "phoneType", "a", "appVer", "appVerCode").application, params3, "lngType", "t");
                OooOo00.OooOOoo(params3, "sourceApp", AppConfig2.deviceType, params3, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(sender,params3,request,params,"\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = manager;
                // The HTTP reply reaches response through CallbackDispatcher3 with code 7.
                StringResponseHandler handler = new StringResponseHandler(new CallbackDispatcher3(7,sender,response));
                request.setHandler(handler);
            }
        }
        // Runs on both paths, including the one where the feature check fails, so the sheet closes
        // after any tap.
        view.picNumDialog.dismiss();
    }

}
