/*
 * otherMessage parses each payload once and dispatches on its numeric code, mostly deserialising
 * it into a bean and posting that through the rxBus field; the remaining callbacks each map one
 * fixed event to a post, a local broadcast or a share dialog on the application. Doorbell calls
 * are filtered by age before they are delivered, and an answered call produces both a broadcast
 * and a silent notification in bellAnswered. loginOnOtherDevices tears the session down through a
 * Handler and, when a bell screen is open, also schedules a delayed second teardown through
 * dealLout. The broadcast actions and bundle keys used here are the contract that receivers must
 * match.
 */
package com.fenrofen.base.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import app.DoorbellMessageHandler;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrofen.base.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseAppCompatActivity;
import com.fenrofen.base.entity.app_bean.MqttAlarmFrequentlyBean;
import com.fenrofen.base.entity.app_bean.MqttAlarmFrequentlyPirBean;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageBean;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageChatBean;
import com.fenrofen.base.entity.app_bean.MqttFinishCustomMessageChatBean;
import com.fenrofen.base.entity.app_bean.MqttPushMessage;
import com.fenrofen.base.entity.app_bean.TrafficAlarmBean;
import com.fenrofen.base.entity.entity.DistributionInfo;
import com.fenrofen.base.push.FenrofenPushManager;
import com.fenrofen.base.route_name.route_interface.AppInterface;
import com.fenrofen.base.route_name.route_interface.ZaldaVoActivitynterface;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.GsonUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.dormelin.weeye.statistic.StatInterface;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.bean.FamilyMqttMsg;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.mqtt.MqttMessageCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * Receives MQTT callbacks and turns each one into an RxBus event, a local broadcast, a dialog or a
 * notification. Nearly every method reaches FenrofenApplication.getInstance() or the user singletons,
 * so they assume the application has started.
 */
public class MyMessageHandler implements MqttMessageCallback {

    /**
     * Set once in the constructor and used by most handlers for posting; a few handlers call
     * RxBus.getInstance() directly instead.
     */
    private RxBus rxBus;

    private static final int CODE_SYSTEM_ANNOUNCEMENT = 200;
    private static final int CODE_MQTTPUSH_MSG = 189;

    public MyMessageHandler() {
        rxBus = RxBus.getInstance();
    }


    @Override
    public void otherMessage(int code, String json) {
        // The whole payload is parsed once before the switch, so a malformed body throws
        // JSONException, is caught at the end, and nothing is posted or broadcast for that
        // message.
        try {
            BaseJSONObject object = new BaseJSONObject(json);
            switch (code) {
                case 101:
                case 102://设备上线/下线
                    // The device ID comes from the nested "data" object, not the top level, and
                    // falls back to "" when the key is absent.
                    BaseJSONObject statusData = object.optBaseJSONObject("data");
                    Intent statusIntent = new Intent();
                    Bundle statusBundle = new Bundle();
                    statusBundle.putString("deviceID", statusData.optString("deviceID", ""));
                    // Code 101 sends state true and 102 sends state false, both under the same
                    // "fenrofen.camera.status" action.
                    statusBundle.putBoolean("state", code == 101);
                    statusIntent.putExtras(statusBundle);
                    statusIntent.setAction("fenrofen.camera.status");
                    // Without an application instance there is no context for
                    // LocalBroadcastManager, so the status change is dropped silently.
                    if (FenrofenApplication.getInstance() != null) {
                        LocalBroadcastManager.getInstance(FenrofenApplication.getInstance()).sendBroadcast(statusIntent);
                    }
                    break;
                case 200:
                    // The full payload, not just its "data" part, is deserialised into the
                    // Announcement.
                    Announcement announcement = GsonUtil.fromJson(json, Announcement.class);
                    rxBus.post(announcement);

                    break;
                case 189://推送消息
                case 188:
                case 233:
                case 232:
                    // Code 188 shares this case group but takes its own path into bellAnswered;
                    // the other three codes become an MqttPushMessage and are also reported to
                    // statistics under "080403" with the user ID and raw JSON.
                    if (code == 188) {
                        bellAnswered(object);
                    } else {
                        MqttPushMessage mqttMessage = GsonUtil.fromJson(json, MqttPushMessage.class);
                        rxBus.post(mqttMessage);
                        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
                        // When no user is loaded, the statistics record carries an empty user ID
                        // instead of failing.
                        String userId = userInfo != null ? userInfo.getUserID() + "" : "";
                        Map<String, String> map = new HashMap<>();
                        map.put("userid", userId);
                        map.put("message", json);
                        StatInterface.getInstance().addData(map, "080403");
                    }
                    break;
                case 241://PIR频繁报警
                    // The bean always carries the label "241", and the device name falls back to
                    // "" when it is missing.
                    MqttAlarmFrequentlyPirBean pirBean = new MqttAlarmFrequentlyPirBean("241", object.optString("deviceName", ""));
                    rxBus.post(pirBean);
                    break;
                case 228:
                case 229://频繁报警信息
                    // Missing fields default to "" for snNum and 0 for endTime and t, so an
                    // incomplete message still stores and posts a bean.
                    String snNum = object.optString("snNum", "");
                    long endTime = object.optLong("endTime", 0);
                    long code228 = object.optLong("t", 0);
                    UserInfo userInfo228 = FenrofenUser.getInstance().getUserInfo();
                    // The key joins the prefix, the user ID and the serial number, so each user
                    // and device pair on the phone gets its own end time; for example, user 42 and
                    // snNum "AB1" give the prefix followed by "42AB1".
                    MMKVUtil.setData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + userInfo228.getUserID() + snNum, endTime);
                    // Both 228 and 229 post a bean labelled "228", so subscribers cannot tell the
                    // two codes apart by this label.
                    MqttAlarmFrequentlyBean frequentlyBean = new MqttAlarmFrequentlyBean("228", snNum, code228, endTime);
                    rxBus.post(frequentlyBean);
                    break;
                case 225://平台消息
                    MqttCustomMessageBean customMessage = GsonUtil.fromJson(json, MqttCustomMessageBean.class);
                    rxBus.post(customMessage);
                    break;

                case 226://客服开始聊天
                    MqttCustomMessageChatBean customChatMessage = GsonUtil.fromJson(json, MqttCustomMessageChatBean.class);
                    rxBus.post(customChatMessage);
                    break;

                case 227://客服结束聊天
                    MqttFinishCustomMessageChatBean mqttFinishCustomMessageChatBean = GsonUtil.fromJson(json, MqttFinishCustomMessageChatBean.class);
                    rxBus.post(mqttFinishCustomMessageChatBean);
                    break;

                case 250:
                case 251://流量提醒
                    String deviceName = object.optString("deviceName","");
                    long deviceId = object.optLong("deviceID",0);
                    String deviceUrl = object.optString("deviceUrl","");
                    String pushType = object.optString("pushType","");
                    int messageCode = code;
                    // The numeric code is turned into its string form, so 250 becomes "250" and
                    // 251 becomes "251" in the bean.
                    TrafficAlarmBean trafficAlarmBean = new TrafficAlarmBean(""+messageCode,deviceName,deviceId,pushType,deviceUrl);
                    rxBus.post(trafficAlarmBean);
                    break;


                // Codes not listed above are parsed but otherwise ignored.
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loginOnOtherDevices() {
        // Both route lookups are cast straight to their interfaces, and both objects are used
        // below without a null check.
        ZaldaVoActivitynterface zaldaVoActivityFinish = (ZaldaVoActivitynterface) ARouterUtil.getActivity("/app/bell/activity/finish");
        AppInterface appInterface = (AppInterface) ARouterUtil.getActivity("/app/app/activity/take");
        // Only when the bell screen reports itself present is it finished and a second teardown
        // scheduled 1000 ms later through dealLout, which also clears MQTT data.
        if (zaldaVoActivityFinish.isNotNull()) {
            zaldaVoActivityFinish.finish();
            dealLout(1000);
        }
        // Video playback is stopped whether or not a bell screen was open.
        appInterface.setSingleVideoPlayActivityStopPlay();
        // The teardown is posted rather than run inline, so it runs after this callback returns,
        // on the Looper of the calling thread; the calling thread therefore needs a Looper for new
        // Handler() to succeed.
        new Handler().post(()->{
            // The token-change dialog appears only when the current context is a
            // BaseAppCompatActivity; the MQTT, push and controller shutdown run either way.
            if(CommonData.mNowContext instanceof BaseAppCompatActivity){
                ((BaseAppCompatActivity)CommonData.mNowContext).showTokenChangeDialog();
            }
            FenrofenUser.getInstance().disConnectMqttService();
            FenrofenPushManager.getInstance().releasePush( FenrofenApplication.getInstance());
            FenrofenDeviceController controller = FenrofenUser.getInstance().getController();
            if (controller != null && controller.isConnected()) {
                // The results of stopConnect are ignored, so a failure to disconnect leaves no
                // trace here.
                controller.stopConnect(new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailed(String code) {

                    }
                });
            }
        });
        // The event is recorded at once, before the posted teardown has run, and it reads the
        // login time from the user info that is still loaded.
        EventRecorder.recordActionLoginOnOtherDevice(0, FenrofenUser.getInstance().getUserInfo().getLoginTime(), null);
    }

    @Override
    public void onCancelSharingDevice(String String, String string) {
        if (FenrofenApplication.getInstance() != null) {
            // The two parameters are passed on in reverse order: the second argument goes first.
            new DoorbellMessageHandler().finishDeviceViews(string, String);
        }
    }

    @Override
    public void deviceUnbundled() {
        rxBus.post(new RxEvent.RefreshDevices(true));
    }

    @Override
    public void onDoorbellCall(String messageInfo,boolean isVideo) {
        // A message whose timestamp is 120000 ms or more before now counts as expired; for
        // example, one that is 150000 ms old gets expiredTime 1.
        long time = CommonUtils.getMessageTime(messageInfo);
        int expiredTime = 0;//old
        if (System.currentTimeMillis() - time >= 2 * 60 * 1000) {
            expiredTime = 1;//new
        }

        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        // Every call is recorded, expired or not, with the video flag as 1 or 0 and the expiry
        // flag, before the early return.
        EventRecorder.recordActionReceivedBellMsg(messageInfo,
                userInfo != null ? userInfo.getUserID() + "" : "", isVideo ? 1 : 0, expiredTime);
        // An expired call stops here, so neither the sticky event nor any broadcast is sent for
        // it.
        if (expiredTime != 0) return;
        Bundle bundle = new Bundle();
        bundle.putString("bellInfo", messageInfo);
        // Video calls go through a sticky RxBus event so that a screen subscribing later still
        // receives it. Audio calls use the "fenrofen.bell.call" broadcast instead.
        if(isVideo){
            //rxbux 通知
            RxBus.getInstance().postSticky(new RxEvent.RefreshImage(messageInfo));
        }else{
            Intent intent = new Intent();
            intent.setAction("fenrofen.bell.call");
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(FenrofenApplication.getInstance()).sendBroadcast(intent);
        }
        // "fenrofen.bell.callcall" is broadcast for every non-expired call, whether video or audio.
        Intent intent = new Intent();
        intent.setAction("fenrofen.bell.callcall");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(FenrofenApplication.getInstance()).sendBroadcast(intent);
    }

    @Override
    public void onVoiceDoorbellCall(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("bellInfo", s);
        Intent intent = new Intent();
        intent.setAction("fenrofen.bell.call");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(FenrofenApplication.getInstance()).sendBroadcast(intent);
    }

    @Override
    public void addDeviceSuccess(String jsonObject) {
        // The success event carries the parsed info, and the statistic is tagged "170" with the
        // serial number and request ID taken from that info.
        DistributionInfo distributionInfo = GsonUtil.fromJson(jsonObject, DistributionInfo.class);
        rxBus.post(new RxEvent.Distribution(true, distributionInfo));
        EventRecorder.recordActionReceivedMqttAddDevice(distributionInfo.getData().getSnNum(), "170", distributionInfo.getRequestID());
        // A device-list refresh follows the distribution event, so subscribers see the result
        // before the list reloads.
        RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
    }

    @Override
    public void addDeviceFailed(String jsonObject) {
        // The failure event is posted before parsing, so subscribers hear of the failure even if
        // the payload cannot be read, and the request ID in the "171" record is guarded against a
        // null parse.
        rxBus.post(new RxEvent.Distribution(false));
        DistributionInfo distributionInfo = GsonUtil.fromJson(jsonObject, DistributionInfo.class);
        EventRecorder.recordActionReceivedMqttAddDevice(null, "171", null == distributionInfo ? null : distributionInfo.getRequestID());

    }

    @Override
    public void addDeviceFailedUnbundled(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("jsonObject", s);
        Intent intent = new Intent();
        intent.setAction("fenrofen.camera.p2pallready");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(FenrofenApplication.getInstance()).sendBroadcast(intent);
    }

    @Override
    public void addDeviceFailedNoMatchAreas(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("jsonObject", s);
        Intent intent = new Intent();
        intent.setAction("fenrofen.camera.p2pallready");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(FenrofenApplication.getInstance()).sendBroadcast(intent);
    }

    @Override
    public void onChimeDeviceLimit(String jsonObject) {
        DistributionInfo distributionInfo = GsonUtil.fromJson(jsonObject, DistributionInfo.class);
        // The event is sticky, so a screen that subscribes after this message arrives still
        // receives the chime limit for that serial number.
        rxBus.postSticky(new RxEvent.ChimeLimitEvent(distributionInfo.getData().getSnNum()));
    }

    @Override
    public void ReceivedDevice(String jsonObject) {
        RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
    }

    @Override
    public void requestReceivingDevice(String String, String string,
                                       String userName, String msgID) {
        if (FenrofenApplication.getInstance() != null) {
            // A true first argument marks a receiving request; requestShareDevice passes false for
            // the same dialog.
            FenrofenApplication.getInstance().showShareDialog(true, String, string, userName, msgID);
        }
    }

    @Override
    public void requestShareDevice(String String, String string,
                                   String userName, String msgID) {
        if (FenrofenApplication.getInstance() != null) {
            //不是快享，走app接受分享流程
            FenrofenApplication.getInstance().showShareDialog(false, String, string, userName, msgID);
        }
    }

    @Override
    public void requestReceivingDevice(String String, String string,
                                       String userName) {

    }

    @Override
    public void requestShareDevice(String String, String string,
                                   String userName) {

    }

    @Override
    public void onFamilyMessage(FamilyMqttMsg familyMqttMsg) {
        rxBus.post(familyMqttMsg);
    }

    @Override
    public void onCloudServiceDis(){
        Logger.i("cloudServicel","rxbux发送");
        // Posts a CloudServiceDiscount event after logging.
        RxBus.getInstance().post(new RxEvent.CloudServiceDiscount());
    }

    @Override
    public void onPermissionChanged(String Msg) {
        // The message body is ignored; any permission change simply triggers a device-list
        // refresh.
        RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
    }

    /**
     * The delay is in milliseconds; this path clears MQTT data through CommonUtils.clearMqttData,
     * whereas the immediate path in loginOnOtherDevices calls disConnectMqttService.
     */
    private void dealLout(int time) {
        new Handler().postDelayed(()->{
                if(CommonData.mNowContext instanceof BaseAppCompatActivity){
                    ((BaseAppCompatActivity)CommonData.mNowContext).showTokenChangeDialog();
                }

                CommonUtils.clearMqttData();
                FenrofenPushManager.getInstance().releasePush( FenrofenApplication.getInstance());

                FenrofenDeviceController controller = FenrofenUser.getInstance().getController();
                if (controller != null && controller.isConnected()) {
                    controller.stopConnect(new FenrofenDeviceListener() {
                        @Override
                        public void onSuccess(String data) {

                        }

                        @Override
                        public void onFailed(String code) {

                        }
                    });
                }

        }, time);
    }

    /**
     * Formats the answer time and user into a toast and a silent notification, forwards the answer
     * to an open bell screen, and saves an identifier for the accepted message.
     */
    private void bellAnswered(BaseJSONObject object) {
        ZaldaVoActivitynterface zaldaVoActivity = (ZaldaVoActivitynterface) ARouterUtil.getActivity("/app/bell/activity/finish");
        String bellAnsweredText = CommonUtils.getString(R.string.com_call_has_been_answer);
        // Locale.CHINA fixes how the pattern is rendered, while the time zone is still the device
        // default.
        SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.CHINA);
        long aLong = object.optLong("t");
        String date = simpleDateFormatt.format(new Date(aLong));
        // The answering user, message ID and device ID come from the nested "data" object, while
        // the timestamp comes from the top level.
        BaseJSONObject bellAnswer = object.optBaseJSONObject("data");
        String userName = bellAnswer.optString("userName");
        String msgID = bellAnswer.optString("msgID");
        String deviceID = bellAnswer.optString("deviceID");
        // The data object is only enriched and broadcast when a bell screen is present; "t" and
        // "acceptUser" are added so that screen can show who answered and when.
        if (zaldaVoActivity.isNotNull()) {
            bellAnswer.put("t", aLong);
            bellAnswer.put("acceptUser", userName);
            Bundle bundle = new Bundle();
            bundle.putString("bellInfo", bellAnswer.toString());
            Intent intent1 = new Intent();
            intent1.setAction("fenrofen.bell.callcall");
            intent1.putExtras(bundle);
            LocalBroadcastManager.getInstance(FenrofenApplication.getInstance()).sendBroadcast(intent1);
        }
        // The string resource is used as a format pattern that takes the date first and the user
        // name second.
        String toastStr = String.format(Locale.CHINA, bellAnsweredText, date, userName);
        CommonUtils.showToast(toastStr);
        Logger.i("tag", "--->toast:" + toastStr);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(toastStr);
        // The notification opens MainActivity through an explicit component, with a new-task flag
        // because it starts from a non-activity context.
        ComponentName cn = new ComponentName("com.dormelin.weeye.view.activity",
                "com.dormelin.weeye.view.activity.MainActivity");
        Intent toStream = new Intent();
        toStream.setComponent(cn);
        toStream.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toStream.setAction(Intent.ACTION_VIEW);
        Context context = FenrofenApplication.getInstance();
        int flags = 0;
        // PendingIntent creation on Android 12 and later requires a mutability flag, so
        // FLAG_IMMUTABLE is set there and 0 is used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        // The notification is silent by design: no sound, lights off, a single zero vibration
        // entry, and it alerts only once.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "107117")
                .setContentIntent(PendingIntent.getActivity(context, 0, toStream, flags))
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_small_app)
                .setSound(null)
                .setContentTitle(CommonUtils.getString(R.string.android_app_name))
                .setOngoing(false)
                .setLights(0, 0, 0)
                .setVibrate(new long[]{0})
                .setColor(ContextCompat.getColor(context, R.color.color_main))
                .setOnlyAlertOnce(true)
                .setContentText(toastStr)
                .setStyle(bigTextStyle);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        // The fixed id 100 means a later answered-call notice replaces the previous one instead of
        // stacking.
        manager.notify(100, notification);
        // Stored as msgID-deviceID-t, for example "m1-d7-5000" for message m1 on device d7 at t
        // 5000.
        PreferenceUtils.getInstance().setBellAcceptMsg(msgID + "-" + deviceID + "-" + aLong);
    }


}
