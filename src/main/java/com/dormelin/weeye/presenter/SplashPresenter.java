/*
 * Routes a push-message bundle opened from the splash screen to the right screen through the view.
 * initData must be called before dealPushMessage, because the doorbell-call branch needs the
 * stored Context for its toasts. dealPushMessage reads the message fields and sends a logged-out
 * user to login; otherwise it picks a destination by msgType. A doorbell call ("2") is opened only
 * when it is recent and is not already taken by an answer recorded in preferences.
 */
package com.dormelin.weeye.presenter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;

import javax.inject.Inject;

/**
 * @describe :SplashPresenter view层逻辑   presenter(业务层）
 */
public class SplashPresenter implements SplashContract.Presenter{

    private SplashContract.View view;
    private Context context;
    @Inject
    public SplashPresenter(SplashContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context=context;

    }
    /**
     * Returns false when the message was routed to a message, device or call screen, and true
     * otherwise. That includes sending a logged-out user to login, an expired or already-answered
     * call, a type "2" bundle without timeStamp or msgTime, and any unknown msgType.
     */
    public boolean dealPushMessage(Bundle bundle){
        Log.i("tag", "push-google splash："+bundle.toString());
        // Missing keys fall back to empty strings, except evt, which defaults to "-1", and
        // deviceId, which is 0 when deviceID is absent; otherwise it is parsed with
        // Long.parseLong, which throws on a non-numeric value.
        String msgType = bundle.containsKey("msgType") ? bundle.getString("msgType", "") : "";
        String deviceName = bundle.containsKey("deviceName") ? bundle.getString("deviceName") : "";
        String uuid = bundle.containsKey("uuid") ? bundle.getString("uuid") : "";
        String channel = bundle.containsKey("channel") ? bundle.getString("channel") : "";
        long deviceId = bundle.containsKey("deviceID") ? Long.parseLong(bundle.getString("deviceID", "2")) : 0;
        String id = bundle.containsKey("msgID") ? bundle.getString("msgID") : "";
        String evt = bundle.containsKey("evt") ? bundle.getString("evt") : "-1";//default value is -1
        String msgDate = bundle.containsKey("msgDate") ? bundle.getString("msgDate") : "";
        //监测是否登录
        Log.i("tag", "--->login:" + FenrofenUser.getInstance().isLogin());
            if (!FenrofenUser.getInstance().isLogin()) {
                view.goLoginActivity();
            }else{
                // Each msgType leads to one navigation: "0" opens the device message with the full
                // bundle. "1"/"3" pass 13, "8" passes 8 and "30"/"31" pass 30 as the main screen's
                // fragment id.
                if (msgType.equals("0")) {
                    //设备消息
                    view.goMessageDevice(deviceName, deviceId, uuid, channel, evt, msgDate, bundle);
                    return false;

                } else if (msgType.equals("1") || msgType.equals("3")) {
                    //跳转消息页
                    view.goMainActivity(13);
                    return false;
                } else if (msgType.equals("8")) {
                    //跳转到设备页

                    view.goMainActivity(8);
                    return false;
                } else if (msgType.equals("30") || msgType.equals("31")) {//跳转到官方消息页面

                    view.goMainActivity(30);
                    return false;
                } else if (msgType.equals("2")) {
                    // The JSON for the call screen starts with bellVoice in whatever type the
                    // bundle holds it. The loop then copies every key as its string value, but
                    // skips bellVoice when it is not a String, so that original value stays.
                    BaseJSONObject baseJSONObject = new BaseJSONObject();
                    baseJSONObject.put("bellVoice", bundle.get("bellVoice"));
                    for (String key : bundle.keySet()) {
                        if (key.equals("bellVoice") && !(bundle.get(key) instanceof String)) continue;
                        baseJSONObject.put(key, bundle.getString(key, ""));
                    }
                    if (bundle.containsKey("timeStamp") || bundle.containsKey("msgTime")) {
                        // timeStamp wins over msgTime. The value is compared with
                        // System.currentTimeMillis(), so it is read as milliseconds, and it is
                        // written after the loop so the numeric value is the last one put under
                        // timeStamp.
                        long time = bundle.containsKey("timeStamp") ? Long.valueOf(bundle.getString("timeStamp", "0")) : Long.valueOf(bundle.getString("msgTime", "0"));
                        baseJSONObject.put("timeStamp", time);
                        // calls older than one minute are treated as expired
                        if (System.currentTimeMillis() - time >= 60000L) {
                            // The bound is inclusive: a call stamped 1,000,000 and checked at
                            // 1,060,000 is exactly 60,000 ms old and is dropped here.
                            CommonUtils.showToast(context.getString(R.string.alert_visitor_message_expired));

                            return true;
                        } else {
                            // The stored accept record is read as "msgID-deviceID-time" and is
                            // checked only when it splits into exactly three parts, so an ID
                            // containing "-" skips the check. Example: record "a-42-2000" against
                            // call "a" on device 42 stamped 1500 means someone else is already
                            // answering.
                            String bellAcceptMsg = PreferenceUtils.getInstance().getBellAcceptMsg();
                            if (bellAcceptMsg.split("-").length == 3) {
                                String id2 = bellAcceptMsg.split("-")[0];
                                String deviceId1 = bellAcceptMsg.split("-")[1];
                                String time1 = bellAcceptMsg.split("-")[2];
                                if (id2.equals(id) && deviceId1.equals(deviceId + "") && Long.valueOf(time1) > time) {
                                    CommonUtils.showToast(context.getString(R.string.alert_visitor_other_answering));
                                    return true;
                                }
                            }
                            // An already open call screen is finished before the new one is
                            // requested.
                            if (ZaldaVoActivity.getInstance() != null) {
                                ZaldaVoActivity.getInstance().finish();
                            }
                            view.goZaldaVoActivity(baseJSONObject.toString());
                            return false;

                        }
                    }
                }
            }
        return true;
        }
}
