/*
 * Routes the results of many device, share, playback and MQTT requests to the object that made
 * them: one class implements all these callback interfaces, and every call casts the stored target
 * to the class that callback expects. Where one interface serves several requests, the
 * constructor's type code picks the branch, and so the cast and the screen or handler message. The
 * MQTT callbacks keep the connection flags of an MqttConnectionManager current. A failed connect
 * or a lost link clears the login flag and may schedule a reconnect, a successful connect resets
 * the retry state and subscribes the user's topic. A type must always be paired with a target of
 * the matching class, or the cast throws ClassCastException.
 */
package app.callback11;

import app.text2.MiscUtils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ResultDispatcher;
import app.callback11.SettingCallback;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.OnvifSettingActivity;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity;
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity;
import com.dormelin.weeye.view.fragment.DeviceAcceptFragment;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.playback.ui.BaseLoadingActivity;

import app.EventBus;
import app.EmptyStateI;
import app.EmptyStateN;

import app.wifi.ResultForwarder;

import app.util.AppUtils;
import app.util.CommonUtils2;
import com.fenrofen.base.util.ToastUtils;

import app.hunting.listener.TaskRunnable;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.mqtt.MqttCallbackListener;
import app.mqtt.MqttConnectionManager;

import app.callback13.StringCallback;
import app.callback13.SuccessCallback;

import app.callbacks.CloseCallback;
import app.callbacks.CodeErrorCallback;
import app.callbacks.ListResultCallback;
import app.callback.device.DeviceParamsCallback;
import app.player.RequestCallback;
import app.callback.device.TextCallback;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import app.callback.device.ResultCallback;
import app.callbacks.WifiStrengthCallback;


import app.dispatch6.ChannelHolder;
import app.dispatch6.DeviceAcceptPresenter;
import app.dispatch6.DeviceSettingActions;
import app.dispatch6.DeviceSettingPage;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.DeviceShareLoader;
import app.dispatch6.FamilyShareController;
import app.dispatch6.ChimePresenter;
import app.dispatch6.ShareTypePresenter;
import app.dispatch6.LockUserListController;

import app.playback.CloudPlaybackPresenter;
import app.playback.LocalPlaybackTask;
import app.playback.DeviceController2;
import app.playback.PreviewController;

import app.zaldavo.PlaybackView;
import app.zaldavo.PlaybackManager;

import app.comparators.PresetComparator;
import app.device.JsonListParser;
import app.device.Logger2;
import app.device.PreferenceStore;

import app.util.function.ValueConsumer;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class ReleaseTask implements ErrorCallback, MqttCallbackListener, ResultCallback, SuccessCallback,
        CodeErrorCallback, StringCallback, WifiStrengthCallback, DeviceParamsCallback, CloseCallback,
        ValueConsumer, app.callback.device.StateCallback, app.callback.device.CompleteCallback
{
    /**
     * The branch selector read by the switches in onError(String), onError(int, String), onError2,
     * onSuccess() and onSuccess(String). The other callbacks act on target alone, whatever the
     * type.
     */
    public final int type;
    /**
     * The object every callback acts on; it is cast on each call, so its class must fit the
     * callback and the type, or that call fails with ClassCastException.
     */
    public final Object target;

    public ReleaseTask(Object value, int type) {
        this.type = type;
        this.target = value;
    }

    private final void ignoreError(int code, String message) {
    }

    /**
     * Refreshes the patrol time list. The target is cast before the null check, so a wrong target
     * fails even when deviceParams is null; a null deviceParams leaves the screen unchanged.
     */
    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        ChimePresenter presenter = (ChimePresenter) target;
        if (deviceParams == null) {
            return;
        }
        // Any parse, sort or cast failure is caught and only printed, so the adapter keeps its
        // previous items.
        try {
            SafeJsonArray jsonArray = new SafeJsonArray(deviceParams.getPatrolTimeList(), 0);
            ArrayList patrolBeans = JsonListParser.parsePatrolBeans(jsonArray);
            // The parsed list, sorted as the first load sorts it, replaces the patrol screen's list.
            Collections.sort(patrolBeans, new PresetComparator(10));
            // The presenter's view must be a RegularlyPatrolActivity for this cast to hold.
            RegularlyPatrolActivity activity = (RegularlyPatrolActivity) presenter.view;
            activity.timeAdapter.items = patrolBeans;
            // The adapter's items field is replaced directly, so this notify call is what makes
            // the list redraw; updateHeader then runs against the new items.
            activity.timeAdapter.notifyDataSetChanged();
            activity.updateHeader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(String topic, String message) {
        // The topic is only logged; handleMessage receives the payload alone.
        OooO0o_2.OooOoo0("acme Customer mqttIot服务--消息：", topic, " ", message, "tag");
        ((MqttConnectionManager)target).handleMessage(message);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        // Only logs the delivery token as JSON; no state changes on delivery.
        Logger2.logWarn("tag", "acme Customer mqttIot服务--推送消息到达：" + GsonUtil.toJson(token));
    }

    @Override
    public void connectionLost(Throwable cause) {
        MqttConnectionManager manager = (MqttConnectionManager)target;
        if (cause == null){
            Logger2.logWarn("tag", "acme Customer mqttIot服务--断开连接：arg0为空：");
        } else {
            Logger2.logWarn("tag", "acme Customer mqttIot服务--断开连接：" + cause.toString());
        }
        manager.customerLoggedIn = false;
        // The retry-count check passes for every count below Integer.MAX_VALUE. For example, count
        // 5 and interval 3 lead to scheduleCustomerReconnect(manager, 3).
        if (!manager.loggedInElsewhere &&
                !manager.customerConnecting &&
                manager.customerRetryCount < Integer.MAX_VALUE) {
            MqttConnectionManager.scheduleCustomerReconnect(manager,
                    manager.customerRetryInterval);
        }
    }

    @Override
    public void onActionSuccess(IMqttToken asyncActionToken) {
        MqttConnectionManager manager = (MqttConnectionManager)target;
        if (asyncActionToken != null){
            Logger2.logWarn("tag", "acme Customer mqttIot服务--连接成功：" + asyncActionToken.toString());
        } else {
            Logger2.logWarn("tag", "acme Customer mqttIot服务--连接成功：");
        }
        manager.customerLoggedIn = true;
        manager.customerConnecting=false;
        manager.loggedInElsewhere = false;
        manager.customerRetryCount = 0;
        // The interval goes back to 3, so the next round of reconnects starts again from that
        // base.
        manager.customerRetryInterval = 3;
        // Drops every pending callback and message on the customer handler, such as the delayed
        // task posted after a "(32111)" failure, so nothing queued before this success still runs.
        manager.customerHandler.removeCallbacksAndMessages(null);
        // With no client or no logged-in user the connection stays up, but no topic is subscribed.
        if (manager.mqttCustomerClient != null && CommonHelper.getUserInfo() != null) {
            // subscribe to the agent topic of the current user
            String[] topics = new String[1];
            long userId = CommonHelper.getUserId();
            // Example: app key "abc" (as in the customer publish topic "2/<appKey>/<userId>/user")
            // and user id 42 give the topic "2/abc/42/agent", subscribed with QoS 1.
            topics[0] = "2/" + com.fenrofen.sdk.FenrofenSmartSdk.mAppKey + "/" + userId + "/agent";
            CommonHelper.logMessage("acme Customer mqttIot服务--订阅：topic: ", topics[0], "tag");
            // One QoS per topic; this array must stay as long as topics.
            int[] qos = {1};
            manager.mqttCustomerClient.subscribe(topics, qos);
        }
    }

    @Override
    public void onActionFailure(IMqttToken asyncActionToken, Throwable exception) {
        MqttConnectionManager manager = (MqttConnectionManager)target;
        Handler handler = manager.customerHandler;
        OooO0o_2.OooOoo0("acme Customer mqttIot服务--连接失败：object: ",
                asyncActionToken == null ? "" : asyncActionToken.toString(),
                "; msg: ", exception == null ? "" : exception.toString(), "tag");
        manager.customerLoggedIn = false;
        manager.customerConnecting = false;
        if (manager.loggedInElsewhere) {
            return;
        }
        // The branches test substrings of exception.toString() in this order, and a null exception
        // falls to the last branch. A "(4)" failure is turned into a message with msgid 104 and
        // passed to the manager's handleMessage, the same path a received MQTT message takes.
        if (exception != null && exception.toString().contains("(4)")) {
            SafeJsonObject obj = new SafeJsonObject();
            // Locale only affects formatting here; the pattern is numeric and the default time
            // zone applies, so invalidtime and t describe the same instant.
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            long timeStamp = System.currentTimeMillis();
            String time = timeFormat.format(timeStamp);
            obj.put("msgid", 104);
            obj.put("invalidtype", "错误的用户名或密码 (4)");
            obj.put("invalidtime", time);
            obj.put("t", timeStamp + "" );
            // The message goes to the instance returned by getInstance(), which need not be the
            // target.
            MqttConnectionManager otherLoginManager = MqttConnectionManager.getInstance();
            String message = obj.toString();
            Logger2.logWarn("tag", "mqttIot服务--接口返回；错误的 (4)--异地登录104");
            otherLoginManager.handleMessage(message);
        } else if (exception != null && exception.toString().contains("(32111)")) {
            // Pending handler work is dropped and the client is disconnected and cleared, so the
            // task posted below starts from an empty client.
            handler.removeCallbacksAndMessages(null);
            if (manager.mqttCustomerClient != null) {
                manager.mqttCustomerClient.disconnect();
                manager.mqttCustomerClient = null;
            }
            Runnable runnable = new TaskRunnable(this, 14);
            // 60 * 1000 gives 60000 ms, so the TaskRunnable with this object and code 14 runs one
            // minute later on the customer handler.
            handler.postDelayed(runnable, 60 * 1000);
        } else if (exception != null && exception.toString().contains("(5)")) {
            // no reconnect for error (5)
        } else {
            // Both flags were set false above, so here only the retry count limits the reconnect.
            if (!manager.customerConnecting && !manager.customerLoggedIn &&
                    manager.customerRetryCount < Integer.MAX_VALUE) {
                MqttConnectionManager.scheduleCustomerReconnect(manager, manager.customerRetryInterval);
            }
        }
    }

    @Override
    public void onActionCompleted(IMqttToken token) {
        // Logs the topics that were subscribed, and only when the token carries any.
        if (token != null && token.getTopics() != null) {
            Logger2.logWarn("tag", "acme Customer mqttIot服务--订阅成功：" + Arrays.toString(token.getTopics()));
        }
    }

    @Override
    public void onConnectionReset() {
        // A failed subscribe is only logged with the manager's subscribe topic; no retry is
        // scheduled here.
        Logger2.logWarn("tag", "acme Customer mqttIot服务--订阅失败："
                + ((MqttConnectionManager) target).iotInfo.getSubTopic());
    }

    @Override
    public void onError(String errMsg) {
        switch (type) {
            case 0:
                ((ChimeSongCallback)target).onError(-1,errMsg);
                break;
            case 1:
                ((TextCallback)target).onError(-1,errMsg);
                break;
            case 2:
                ((SettingCallback)target).onError(-1,errMsg);
                break;
            case 3:
                ((DeviceParamSetter)target).onError(-1,errMsg);
                break;
            case 4:
                ((ResultForwarder)target).onError(-1,errMsg);
                break;
            case 5:
                ((TextCallback)target).onError(-1,errMsg);
                break;
            case 6:
                ((DeviceParamCallback2)target).onError(-1,errMsg);
                break;
            case 7:
                ((TextCallback)target).onError(-1,errMsg);
                break;
            case 8:
                ((IndexedCallback)target).onError(-1,errMsg);
                break;
            case 9:
                ((ResultDispatcher)target).onError(-1,errMsg);
                break;
            case 10:
                ((DeviceParamCallback)target).onError(-1,errMsg);
                break;
            case 11:
                ((RequestCallback)target).onError(-1,errMsg);
                break;
            default:
                ((ResultDispatcher)target).onError(-1,errMsg);
        }
    }

    @Override
    public void onError(int code) {
        LocalPlaybackTask task = (LocalPlaybackTask)target;
        OooO00o_2.OooOOOo(code, "refresh--wifiStrength: ", task.controller.tag);
        if (task.controller.handler != null){
            // Message.obtain takes a message from Android's shared pool, so a fresh what and obj
            // are set on each call.
            Message msg = Message.obtain();
            msg.what = 4133;
            msg.obj = code;
            task.controller.handler.sendMessage(msg);
        }
    }

    /** Failure of a CompleteCallback request (type 20: share-message delete) goes the onError way. */
    @Override
    public void onFailure(int code, String message) {
        onError(code, message);
    }

    @Override
    public void onError(int code, String message) {
        // Types other than 15 and 19 to 21 show the message as a toast and assume a
        // LockUserListController target (the lock user list, kind 23).
        switch (type) {
            case 15:
                ((ChannelHolder) target).onError(code, message);
                break;
            case 19: {
                FamilyShareController controller = (FamilyShareController) target;
                Logger2.logWarn(controller.LOG_TAG, "添加成员请求发送失败...");
                // The text shown comes from the code through getErrorMessage; the message argument
                // is not used for this type.
                controller.activity.showErrorAndFinish(CommonUtils2.getErrorMessage(code, controller.context));
                break;
            }
            case 20:
                Logger2.logWarn("DeviceAcceptPresenter", "删除请求失败...");
                ((DeviceAcceptPresenter) target).fragment.onDeleteFailed();
                break;
            case 21: {
                Logger2.logWarn("DeviceSharePresenter", "获取设备列表失败...");
                DeviceShareLoader sharePresenter = (DeviceShareLoader) target;
                // The adapter is reset to the presenter's deviceList before the error is shown, so
                // the list stays visible.
                sharePresenter.adapter.setNewData(sharePresenter.deviceList);
                sharePresenter.fragment.showError(CommonUtils2.getErrorMessage(code, sharePresenter.fragment.getContext()));
                break;
            }
            default:
                // Duration 0 is passed as the toast length, then the lock user list's loading view
                // is dismissed.
                ToastUtils.getInstance().showToast(message, 0);
                ((LockUserListController) target).view.dismissLoading();
                break;
        }
    }

    @Override
    public void onError2(int code, String s2) {
        // Each case sends a failure message to its screen's handler only while a handler exists
        // and the activity is not finishing or destroyed. Each id is one above the success id that
        // onSuccess() sends for the same type: 2001/2002, 2028/2029, 2007/2008, 2009/2010.
        switch (type) {
            case 24:
                DeviceSettingActions actions = (DeviceSettingActions) target;
                if (actions.value != null && !((OnvifSettingActivity) actions.activity).isFinishingOrDestroyed()) {
                    ((Handler)actions.value).sendEmptyMessage(2002);
                }
                break;
            case 25:
                DeviceSettingsFragment settingsFragment = (DeviceSettingsFragment) target;
                if (settingsFragment.handler != null && !((BaseLoadingActivity) settingsFragment.context).isFinishingOrDestroyed()){
                    settingsFragment.handler.sendEmptyMessage(2029);
                }
                break;
            case 26:
                // Type 26 ignores the failure here, but onSuccess() sends it to the default chime
                // page branch.
                break;
            case 28:
                DeviceSettingPage soundLightFragment = (DeviceSettingPage) target;
                if (soundLightFragment.handler != null && !((SoundLightAlarmActivity) soundLightFragment.activity).isFinishingOrDestroyed()){
                    soundLightFragment.handler.sendEmptyMessage(2008);
                }
                break;
            default:
                DeviceSettingPage page = (DeviceSettingPage) target;
                if (page.handler != null && !((WirelessChimeSettingActivity) page.activity).isFinishingOrDestroyed()) {
                    page.handler.sendEmptyMessage(2010);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String value) {
        // Every type takes the default branch and logs the target controller's player.
        switch (type) {
            default:
                Logger2.logWarn("tag","deviceController-关闭洞成功:" + ((PreviewController)target).getPlayer());
                break;
        }
    }

    @Override
    public void accept(Object event) {
        // The event must be an EmptyStateN, or the cast throws before the share list reloads.
        EmptyStateN emptyEvent = (EmptyStateN)event;
        ShareTypePresenter presenter = (ShareTypePresenter) target;
        presenter.loadShareList();
    }

    /**
     * The Wi-Fi strength answer of DeviceManager.getChimeList (property "1007"), reported to the
     * controller handler as message 4133 with the strength, through onError(int), which does that.
     */
    @Override
    public void onCode(int code) {
        onError(code);
    }

    @Override
    public void onComplete() {
        // Sends message 4133 with value 0, the same id onError(int) uses, so the handler cannot
        // tell completion from a code of 0.
        app.playback.DeviceFragmentHost deviceController = ((LocalPlaybackTask)target).controller;
        if (deviceController.handler != null){
            Message msg = Message.obtain();
            msg.what = 4133;
            msg.obj = 0;
            deviceController.handler.sendMessage(msg);
        }
    }

    @Override
    public void onName(String name) {
        // Only logs the target controller's player; nothing else changes.
        Logger2.logWarn("tag","deviceController-关闭洞失败:" + ((PreviewController)target).getPlayer());
    }

    @Override
    public void onSuccess() {
        switch (type) {
            case 15:
                ChannelHolder holder = (ChannelHolder) target;
                holder.onSuccess(true);
                break;
            case 19:
                FamilyShareController controller = (FamilyShareController) target;
                Logger2.logWarn(controller.LOG_TAG, "添加成员请求发送成功...");
                // The EmptyStateI event goes out on the EventBus before the waiting screen shows
                // and the activity finishes.
                EventBus.getInstance().post(new EmptyStateI());
                controller.activity.showWaitingAndFinish();
                break;
            case 20:
                Logger2.logWarn("DeviceAcceptPresenter", "删除请求成功...");
                DeviceAcceptFragment acceptFragment = ((DeviceAcceptPresenter) target).fragment;
                BaseActivity baseActivity = (BaseActivity) acceptFragment.getActivity();
                // This assumes the fragment is attached to a BaseActivity; a detached fragment
                // returns null here and nothing more is done.
                if (baseActivity == null) {
                    break;
                }
                // The loading view is dismissed before the toast and reload, so the new request
                // list loads without the old spinner.
                baseActivity.dismissLoading();
                acceptFragment.showToast(acceptFragment.getString(R.string.toast_delete_success));
                acceptFragment.presenter.loadRequests();
                break;
            case 24:
                DeviceSettingActions actional = (DeviceSettingActions) target;
                if (actional.value != null && !((OnvifSettingActivity)actional.activity).isFinishingOrDestroyed()) {
                    ((Handler) actional.value).sendEmptyMessage(2001);
                }
                break;
            case 25:
                DeviceSettingsFragment settingsFragment = (DeviceSettingsFragment) target;
                // The context must be a BaseLoadingActivity for this cast; 2028 is only sent while
                // that activity is still alive.
                if (settingsFragment.handler != null && !((BaseLoadingActivity) settingsFragment.context).isFinishingOrDestroyed()) {
                    settingsFragment.handler.sendEmptyMessage(2028);
                }
                break;
            case 28:
                DeviceSettingPage soundLightPage = (DeviceSettingPage) target;
                if (soundLightPage.handler != null && !((SoundLightAlarmActivity) soundLightPage.activity).isFinishingOrDestroyed()) {
                    soundLightPage.handler.sendEmptyMessage(2007);
                }
                break;
            default:
                DeviceSettingPage chimePage = (DeviceSettingPage) target;
                if (chimePage.handler != null && !((WirelessChimeSettingActivity) chimePage.activity).isFinishingOrDestroyed()) {
                    chimePage.handler.sendEmptyMessage(2009);
                }
                break;
        }
    }
}
