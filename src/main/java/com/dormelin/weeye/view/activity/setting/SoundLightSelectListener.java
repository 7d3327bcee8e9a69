/*
 * Reacts to a tap on a sound in SoundLightAlarmDingActivity: it marks the sound as pending, shows
 * the loading state and sends the choice to the device. When hasSoundAlarm is false and ivr is 0
 * or less, a song number is sent along a path picked by the IoT type. Otherwise the entry's URL is
 * sent, and only for IoT type 3. Any branch that sends nothing hides the loading state at once.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VoicePetMailInfo;

import app.devicesetup.adapter.CommonHelper;
import app.callback11.AppConfig2;
import app.callback11.CallbackDispatcher3;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.ParamSetCallback2;
import app.callback11.MultiCallbackAdapter;
import app.callback11.UserRequestManager;
import app.encoding.StringFormatter;
import http.HttpRequest;
import app.json.SafeJsonObject;
import app.ui.adapter.OnIndexClickListener;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;

import java.util.HashMap;

public final class SoundLightSelectListener implements OnIndexClickListener 
{
    public final SoundLightAlarmDingActivity activity;

    public SoundLightSelectListener(SoundLightAlarmDingActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public final void onIndexClick(int index)
    {
        SoundLightAlarmDingActivity a = activity;
        // Both conditions must hold for the song-number path; hasSoundAlarm true or an ivr of 1
        // takes the URL path below.
        if (!a.hasSoundAlarm && a.cameraInfo.getIvr() <= 0) 
        {
            // pendingIndex is what handler message 1002 later copies into selectedIndex. The
            // checked mark moves right away.
            a.pendingIndex = index;
            a.soundAdapter.setCheckedPosition(index);
            
            a.setLoadingVisible(true);
            DeviceManager di = DeviceManager.getInstance();
            // Songs are numbered from 1, so list position 0 sends song 1.
            int songId = index + 1;
            SoundAlarmDingCallback callback = new SoundAlarmDingCallback(a);
            
            if (DeviceManager.isIotDevice(di.cameraInfo)) 
            {
                UserRequestManager userReq = UserRequestManager.getInstance();
                int devType = di.cameraInfo.getIotType();
                di.cameraInfo.getAwsThingName();
                String sn = di.cameraInfo.getSnNum();
                // All three IoT branches report through this wrapper around the activity callback,
                // the song id and 23.
                ParamSetCallback2 paramCallback = new ParamSetCallback2(di, songId, callback, 23);
                
                if (devType == 2) {
                    SafeJsonObject desired = OooOo00.OooOOO0("desired",
                            StringFormatter.mapOf(songId, "231"));
                    new SafeJsonObject().put("state", desired);
                    new BackgroundJobTask(new MultiCallbackAdapter(paramCallback, 1)).execute(new Void[0]);
                    return;
                }
                // Type 2 runs a BackgroundJobTask wrapped in MultiCallbackAdapter with 1, while
                // type 3 sends the song id under "231" through IotCloudManager for the value from
                // getSnNum.
                if (devType == 3) {
                    SafeJsonObject param = StringFormatter.mapOf(songId, "231");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, paramCallback, param);
                    return;
                }
                
                // other IoT types go through the HTTP model endpoint
		        HashMap map = new HashMap<>();
		        // User fields are added only when CommonHelper.checkFlag is true, followed by the
		        // common app and language fields and then the song entry.
		        UserInfo ui = CommonHelper.getUserInfo();
		        if (CommonHelper.checkFlag()) {
		        	map.put("phoneCode", CommonHelper.fillUserParams(ui, map, "userToken", "userID", "countryCode"));
		        }
		        CommonHelper.addLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(map,
		            "phoneType", "a", "appVer", "appVerCode").application, map, "lngType", "t");
		        
				String mParam = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "231", songId);
				if (mParam != null) {
					map.put("", mParam);
				}
				
				// The request path is filled with the getSnNum value first and, second, with what
				// OooOo00.OooO builds from the log builder, user id and request manager.
				Object[] formatArgs = new Object[2];
				formatArgs[0] = sn;
				StringBuilder logBuilder = StringFormatter.appendAndSend("--->setSoundLightSelectSong: snNum-", sn,
				        songId, ",songId-", "UserRequestManager");
				formatArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userReq);
		        String requestUrl = OooOo00.OooO0oo(
		            "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", 
		            formatArgs, logBuilder);
		        HttpRequest httpRequest = new HttpRequest(requestUrl);
		        
		        // A second map is built the same way and given to OooOo00.OooOo0 with the request
		        // and the first map, but only the first map becomes the request parameters.
		        HashMap commonParams = new HashMap<>();
		        UserInfo commonUser = CommonHelper.getUserInfo();
		        if (CommonHelper.checkFlag()) {
		        	commonParams.put("phoneCode", CommonHelper.fillUserParams(commonUser, commonParams, "userToken", "userID", "countryCode"));
		        }
		        CommonHelper.addLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,
		            "phoneType", "a", "appVer", "appVerCode").application, commonParams, "lngType", "t");
		        OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType,
		            commonParams, "\u8bf7\u6c42\u53c2\u6570:");
		        OooOo00.OooOo0(userReq, commonParams, httpRequest, map, "\u8bf7\u6c42\u53c2\u6570:");
		        httpRequest.setParams(map);
		        httpRequest.deviceManager = di;

		        // The response reaches paramCallback through CallbackDispatcher3 with 11 and the
		        // request manager.
		        httpRequest.send(new StringResponseHandler(new CallbackDispatcher3(11, userReq, paramCallback)));
		        return;
		    }
            // An IoT-less device reaching this branch sends nothing, so the loading indicator is hidden.
            a.dismissLoading();
            return;
        }
        a.pendingIndex = index;
        a.soundAdapter.setCheckedPosition(index);
        // index must be a valid position in voiceList, or get throws IndexOutOfBoundsException.
        String url = ((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(index)).getUrl();
        String signedUrl = ((VoicePetMailInfo.VoiceMailsDTO) a.voiceList.get(index)).getSignedUrl();

        // A non-empty signed URL replaces the plain one and is sent whole, query included.
        if (!TextUtils.isEmpty(signedUrl)) {
        	url = signedUrl;
        }

        a.setLoadingVisible(true);
        DeviceManager di = DeviceManager.getInstance();
        SoundLightAlarmCallback callback = new SoundLightAlarmCallback(a, 0);
        UserRequestManager userReq = UserRequestManager.getInstance();
        int iotType = di.cameraInfo.getIotType();
        String sn = di.cameraInfo.getSnNum();
        // ChimeSongCallback with 18 wraps the URL and a SoundLightAlarmCallback with 0, and it
        // receives the device result.
        ChimeSongCallback songCallback = new ChimeSongCallback(di, url, callback, 18);
        
        // Only IoT type 3 sends the URL; for other types no request is made and the loading
        // indicator is hidden.
        if (iotType == 3) {
            SafeJsonObject params = new SafeJsonObject();
            SafeJsonObject songParams = new SafeJsonObject();
            // The URL object is turned into a string under "280", so the device gets nested JSON
            // text such as {"280":"{\"url\":\"...\"}"}.
            songParams.put("url", url);
            params.put("280", songParams.toString());
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, songCallback, params);
        } else {
            a.dismissLoading();
        }
    }
}
