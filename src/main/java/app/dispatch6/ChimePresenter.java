/*
 * Manages a chime's ring list, snooze text and snooze interval, in one of several modes fixed at
 * construction. The view field is typed differently per mode: a ChimeRingsView from the second
 * constructor, a DeviceUpgradeInfo read from the bundle in mode 0, and a ChimeSnoozeActivity when
 * showSnoozeInterval runs. loadRingList and setSnoozeInterval read the inherited cameraInfo, so it
 * must be non-null before either is called. Server answers come back through a RingsCallback built
 * on this presenter, tagged 0 for the ring list and 2 for the snooze change.
 */
package app.dispatch6;

import app.text2.MiscUtils;

import android.content.Context;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSnoozeActivity;

import java.util.HashMap;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.callback11.UserRequestManager;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager2;
import app.callback11.SettingResponseHandler;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequestBase;
import http.HttpRequest2;

import app.chime.ChimeRingsView;
import app.chime.RingsCallback;

import app.device.SdkUtils;
import app.device.FileLogger;

public final class ChimePresenter extends CameraSettingBase {

    public Object view;
    public final int mode;

    /**
     * The argument is stored as the mode, and view stays null until initArgs or a caller sets it.
     */
    public ChimePresenter(int rings) {
        this.mode = rings;
    }

    public ChimePresenter(ChimeRingsView chimeRingsView) {
          mode = 2;
        this.view = chimeRingsView;
    }


    @Override
    public void initArgs(Context context, Bundle bundle) {
        // Every mode calls super.initArgs first, and only mode 0 also reads the bundle.
        switch (this.mode)
        {
            case 0:
                super.initArgs(context, bundle);
                if (bundle != null) {
                    // getSerializable returns null when the key is absent, so view can end up null
                    // here.
                    this.view = (DeviceUpgradeInfo) bundle.getSerializable("upgrade_info");
                }
                break;
            default:
                super.initArgs(context, bundle);
                break;
        }

    }

    public void loadRingList() {

        DeviceManager2 deviceManager2 = DeviceManager2.getInstance();
        String deviceID = cameraInfo.getDeviceID();
        RingsCallback callback = new RingsCallback(this, 0);
        deviceManager2.getClass();

            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            userRequestManager.getClass();
            HashMap headers = new HashMap<>();
            UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
            // phoneCode is added only when checkFlag is true, and its value is whatever
            // putUserParams returns.
            if (CommonHelper.checkFlag()) {
                headers.put("phoneCode", CommonHelper.putUserParams(userInfo, headers, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application, headers,
                    "lngType", "t");
            headers.put("sourceApp", AppConfig2.deviceType);
            // A null device ID leaves relayDeviceID out of the parameters instead of sending a
            // null value.
            if (deviceID != null) headers.put("relayDeviceID", deviceID);

            StringBuilder sb = new StringBuilder();
            String url = MiscUtils.appendTwo(AppConfig2.userId, "/pps/relay/ring/list", sb);
         HttpRequestBase httpRequest2 = new HttpRequest2(url);
        httpRequest2.setHeaders(SdkUtils.buildSignedHeaders("/pps/relay/ring/list"));

            // Logs the request parameters, leaving out the user token.
            HashMap logged = new HashMap<>(headers);
            // The removal works on a copy, so the map that is sent still carries userToken.
            logged.remove("userToken");
            FileLogger.logWarn("请求参数:", GsonUtil.toJson(logged));
            httpRequest2.setParams(headers);

            httpRequest2.manager = deviceManager2;
            // The reply passes through StringResponseHandler, then SettingResponseHandler(8), and
            // finally RingsCallback(this, 0).
            httpRequest2.send(new StringResponseHandler(new SettingResponseHandler(8, deviceManager2, callback)));


    }

    /**
     * Maps an option index to minutes: 2→30, 3→60, 4→120, 5→180, 6→240, and any other value to 0,
     * which shows the no-interval text.
     */
    public void showSnoozeInterval(int i) {
        int minutes;
        switch (i) {
            case 2:
                minutes = 30;
                break;
            case 3:
                minutes = 60;
                break;
            case 4:
                minutes = 120;
                break;
            case 5:
                minutes = 180;
                break;
            case 6:
                minutes = 240;
                break;
            default:
                minutes = 0;
                break;
        }

        String format;
        // Whole hours use the hours string, so index 4 gives 120 minutes and shows 2. Only index 2
        // (30 minutes) reaches the minutes string.
        if (minutes == 0) {
            format = this.context.getString(R.string.device_setting_chime_snooze_no_interval);
        }
        else if (minutes % 60 == 0) {
            String s = this.context.getString(R.string.device_setting_chime_snooze_chime_hours);
            format = String.format(Locale.CHINA, s, minutes / 60);
        }
        else {
            String s = this.context.getString(R.string.device_setting_chime_snooze_chime_minutes);
            format = String.format(Locale.CHINA, s, minutes);
        }

        ((ChimeSnoozeActivity) this.view).setTipText(format);
    }

    /**
     * Sends the interval as an IoT property. The result goes through ResultDispatcher(6) to
     * RingsCallback(this, 2).
     */
    public void setSnoozeInterval(int interval) {
        DeviceManager2 deviceManager2 = DeviceManager2.getInstance();
        String snNum = cameraInfo.getSnNum();
        RingsCallback callback = new RingsCallback(this, 2);
        deviceManager2.getClass();

        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        // The IoT type comes from the singleton's cameraInfo, while the serial number comes from
        // this presenter's cameraInfo.
        int iotType = deviceManager2.cameraInfo.getIotType();
        deviceManager2.cameraInfo.getAwsThingName();
        userRequestManager.setIotProperty(
                iotType,
                snNum,
                "132",
                interval,
                deviceManager2,
                new ResultDispatcher(deviceManager2,interval, callback,6)
        );
    }
}
