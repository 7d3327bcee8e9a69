/*
 * Launch screen that first routes notification taps and then decides where the user goes. onCreate
 * checks the launching intent for three things in order: a push string extra, a "message" query
 * parameter on the data URI, and a bundle carrying "msgType". The first two are handed to
 * PushManager. The third is dispatched by message type to a device message screen, the main
 * screen, a doorbell screen, dialogs or web pages. Afterwards it finishes when not the task root,
 * sends guests straight to MainActivity, and otherwise shows the splash image; setupAdvertisement
 * shows the first operation point from list 7 with a countdown timer, or falls through to
 * navigateToMainOrLogin.
 */
package com.dormelin.weeye;

import app.text2.StatusBarHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.push.PushManager;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.OperationPointInfo;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.fragment.IotResponseCallback;

import java.util.ArrayList;
import java.util.Stack;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.drawable.Drawable;

import app.devicesetup.adapter.CommonHelper;

import app.device.name.DateSeekTask;

import app.handler.ShowDialogTask;

import app.playback.ui.BaseLoadingActivity;

import app.cache2.EventReporter;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.OperationPointHelper;
import app.util.SettingsStore;

import app.hunting.listener.ClickDispatcher;


import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

import app.device.FileLogger;

import app.text2.MiscUtils;

/**
 * ARouter registers this activity under "/app/splash/activity", so routed navigation to that path
 * opens it.
 */
@Route(path = "/app/splash/activity")
public class SplashActivity extends BaseLoadingActivity {
    public static final int DEFAULT_NOTIFY_MSG = 0;
    private static final String TAG = "tag";
    @BindView(R.id.adRl)
    View adRl;
    /**
     * Timer started by setupAdvertisement when an operation point is shown; it stays null until
     * then.
     */
    public CountDownTimer countDownTimer;
    @BindView(R.id.splashImg)
    ImageView splashImg;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Created in onCreate with both primary and secondary set to this activity; the push-handling
     * code reads the activity back through it.
     */
    public DateSeekTask seekTask;
    /**
     * Countdown label looked up in setupAdvertisement; it is shown only when the point allows
     * skipping.
     */
    public TextView countDownText;

    /**
     * Both branches finish the splash so back does not return to it; CommonHelper.checkFlag
     * decides between MainActivity and the login route.
     */
    public final void navigateToMainOrLogin() {
        if (CommonHelper.checkFlag()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        CommonUtils3.navigateToLogin();
        finish();
    }

    /**
     * Static and given the activity explicitly, so it acts on whichever instance is passed. Only
     * the first entry of the list is used; an empty list skips the advertisement and goes straight
     * to navigateToMainOrLogin.
     */
    public static void setupAdvertisement(SplashActivity splashActivity) {
        ArrayList<OperationPointInfo> singlePointList = OperationPointHelper.getSinglePointList(7);
        if (!singlePointList.isEmpty()) {
            OperationPointInfo operationPointInfo = singlePointList.get(0);
            // The point is marked shown and reported with its id before any image loads, so the
            // report does not depend on the poster loading.
            OperationPointHelper.markPointShown(operationPointInfo);
            EventReporter.reportOperationSelType(4, operationPointInfo.getId());
            View adLayout = splashActivity.findViewById(R.id.layoutAdvertisement);
            ImageView imageView = (ImageView) splashActivity.findViewById(R.id.ivAdvertisement);
            splashActivity.countDownText = (TextView) splashActivity.findViewById(R.id.tvCountDown);
            adLayout.setVisibility(View.VISIBLE);
            // With no valid poster URL the layout is still shown and the timer still runs, just
            // without an image.
            if (CommonUtils3.isValidString(operationPointInfo.getPosterUrl())) {
                String posterUrl = operationPointInfo.getPosterUrl();
                // URLs starting with "http" are used as given; relative paths get a leading slash
                // and are then joined with AppConfig2.userId by MiscUtils.appendTwo, e.g.
                // "ads/a.png" becomes "/ads/a.png" before the join.
                if (!posterUrl.startsWith("http")) {
                    if (!posterUrl.startsWith("/")) {
                        posterUrl = "/".concat(posterUrl);
                    }
                    StringBuilder sb = new StringBuilder();
                    posterUrl = MiscUtils.appendTwo(AppConfig2.userId, posterUrl, sb);
                }
                Glide.with(imageView).load(posterUrl).into(imageView);
            }
            // A getCanSkip() of exactly 1 makes the countdown text VISIBLE (0); any other value
            // hides it with GONE (8), though the timer below starts either way.
            if (operationPointInfo.getCanSkip() == 1) {
                splashActivity.countDownText.setVisibility(0);
            } else {
                splashActivity.countDownText.setVisibility(8);
            }
            // The started timer is kept in countDownTimer so it can be reached later through the
            // activity.
            splashActivity.countDownTimer = new CollectCountDownTimer(splashActivity).start();
            // Taps on the advertisement and on the countdown go to separate dispatchers; only the
            // first also receives the shown point.
            adLayout.setOnClickListener(new app.nvr.settings.ClickDispatcher(17, splashActivity, operationPointInfo));
            splashActivity.countDownText.setOnClickListener(new ClickDispatcher(splashActivity, 18));
            return;
        }
        splashActivity.navigateToMainOrLogin();
    }

    /**
     * Does not finish the splash; every caller in onCreate calls finish() itself right after.
     */
    public final void startMainWithNotify(int notifyType) {
        Intent intent = new Intent();
        intent.putExtra("key_notify_msg", notifyType);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Overridden empty, so these login-expiry hooks do nothing on the splash screen.
     */
    @Override
    public final void handlePendingLoginExpire() {
    }

    @Override
    public final void handleLoginExpire() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        StatusBarHelper.applyStatusBar(this);
        super.onCreate(bundle);
        // The task's primary and secondary both reference this activity, so the later casts of
        // seekTask.primary and seekTask.secondary give back this same instance.
        DateSeekTask task = new DateSeekTask(29, null, null);
        task.primary = this;
        this.seekTask = task;
        getIntent().getExtras();
        task.secondary = this;
        Intent intent = getIntent();
        // A non-empty push string extra is handed to PushManager and the splash closes at once,
        // skipping every later check.
        if (intent != null) {
            String vivoMessage = intent.getStringExtra("vivo_msg");
            FileLogger.logWarn("=====onsplash vivo", "message: " + vivoMessage);
            if (!TextUtils.isEmpty(vivoMessage)) {
                PushManager.INSTANCE.handleNotificationClick(this, vivoMessage);
                finish();
                return;
            }
        }
        // A push payload carried as the "message" query parameter of the data URI gets the same
        // handling.
        Uri data = getIntent().getData();
        if (data != null) {
            String queryParameter = data.getQueryParameter("message");
            FileLogger.logWarn("=====onsplash Huawei", "message: " + queryParameter);
            if (!TextUtils.isEmpty(queryParameter)) {
                PushManager.INSTANCE.handleNotificationClick(this, queryParameter);
                finish();
                return;
            }
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            FileLogger.logWarn("=====onsplash goxo", "message: " + extras);
            // Only bundles with a "msgType" key are treated as push clicks; other extras fall
            // through to the normal launch below.
            if (extras.containsKey("msgType")) {
                SplashActivity splashActivity = (SplashActivity) this.seekTask.primary;
                FileLogger.logWarn(TAG, "push--splash-goxo-click：" + extras.toString());
                // Each missing key defaults to an empty string, except evt, which defaults to
                // "-1", and aiPasswordStatus, which defaults to 0.
                String msgType = extras.containsKey("msgType") ? extras.getString("msgType", "") : "";
                String deviceName = extras.containsKey("deviceName") ? extras.getString("deviceName") : "";
                String uuid = extras.containsKey("uuid") ? extras.getString("uuid") : "";
                String channel = extras.containsKey("channel") ? extras.getString("channel") : "";
                long deviceId;
                String deviceIdText;
                // The deviceID extra must be a decimal string, because Long.parseLong throws
                // NumberFormatException otherwise; when the key is absent the id is 0 and its text
                // is empty.
                if (extras.containsKey("deviceID")) {
                    deviceId = Long.parseLong(extras.getString("deviceID", "2"));
                    deviceIdText = extras.getString("deviceID");
                } else {
                    deviceId = 0L;
                    deviceIdText = "";
                }
                String msgId = extras.containsKey("msgID") ? extras.getString("msgID") : "";
                String evt = extras.containsKey("evt") ? extras.getString("evt") : "-1";
                if (extras.containsKey("msgDate")) {
                    extras.getString("msgDate");
                }
                int aiPasswordStatus = extras.containsKey("aiPasswordStatus") ? extras.getInt("aiPasswordStatus") : 0;
                String deviceIcon = extras.containsKey("deviceIcon") ? extras.getString("deviceIcon") : "";
                String licenseId = extras.containsKey("licenseID") ? extras.getString("licenseID") : "";
                if (extras.containsKey("tp")) {
                    extras.getString("tp");
                }
                String actionName = extras.containsKey("actionName") ? extras.getString("actionName") : "";
                String actionIntent = extras.containsKey("actionIntent") ? extras.getString("actionIntent") : "";
                String link = extras.containsKey("link") ? extras.getString("link") : "";
                String pushId = extras.containsKey("pushId") ? extras.getString("pushId") : "";
                boolean isLoggedIn = DeviceManager.getInstance().isLoggedIn();
                FileLogger.logWarn(TAG, "--->login:" + isLoggedIn);
                // Without a login the push content is dropped and the login screen opens; the
                // splash is not finished here, and execution continues to the task-root check.
                if (!DeviceManager.getInstance().isLoggedIn()) {
                    CommonUtils3.navigateToLogin();
                } else {
                    SafeJsonObject safeJsonObject = new SafeJsonObject();
                    // Type "0" opens the device message screen when CommonHelper.checkFlag holds,
                    // else the login route; flags 335544320 are FLAG_ACTIVITY_NEW_TASK plus
                    // FLAG_ACTIVITY_CLEAR_TOP.
                    if (msgType.equals("0")) {
                        if (!CommonHelper.checkFlag()) {
                            CommonUtils3.navigateWithFlags(335544320, "/app/login/activity");
                        } else {
                            Intent messageIntent = new Intent();
                            messageIntent.setClass(splashActivity, MessageDeviceActivity.class);
                            messageIntent.setFlags(335544320);
                            DeviceMessageStatus deviceMessageStatus = new DeviceMessageStatus();
                            deviceMessageStatus.setDeviceName(deviceName);
                            deviceMessageStatus.setDeviceID(deviceId);
                            deviceMessageStatus.setDeviceUUID(uuid);
                            // evt must parse as an int, which the "-1" default does when the key
                            // is missing; a non-numeric evt or channel throws
                            // NumberFormatException.
                            deviceMessageStatus.setEvt(Integer.parseInt(evt));
                            if (!TextUtils.isEmpty(channel)) {
                                deviceMessageStatus.setChannel(Integer.parseInt(channel));
                                // The channel is stored both on the status object and as
                                // CHANNEL_ID in the forwarded extras, which also carry the status
                                // object under "msgInfo".
                                extras.putInt("CHANNEL_ID", Integer.parseInt(channel));
                            }
                            extras.putSerializable("msgInfo", deviceMessageStatus);
                            messageIntent.putExtras(extras);
                            splashActivity.startActivity(messageIntent);
                        }
                        finish();
                    } else if (msgType.equals("1") || msgType.equals("3")) {
                        splashActivity.startMainWithNotify(13);
                        finish();
                    } else if (msgType.equals("8")) {
                        splashActivity.startMainWithNotify(8);
                        finish();
                    } else if (msgType.equals("30") || msgType.equals("31")) {
                        splashActivity.startMainWithNotify(30);
                        finish();
                    } else if (msgType.equals("2")) {
                        // bellVoice is put first with its raw value. The loop then writes every
                        // key as a string and skips bellVoice only when it is not a String, so a
                        // non-string bellVoice keeps its raw value while other non-string extras
                        // become "" through getString's default.
                        safeJsonObject.put("bellVoice", extras.get("bellVoice"));
                        for (String key : extras.keySet()) {
                            if (key.equals("bellVoice") && !(extras.get(key) instanceof String)) continue;
                            safeJsonObject.put(key, extras.getString(key, ""));
                        }
                        if (extras.containsKey("timeStamp") || extras.containsKey("msgTime")) {
                            // timeStamp wins over msgTime when both exist; the value is parsed as
                            // a long and compared with System.currentTimeMillis, so it is read as
                            // epoch milliseconds.
                            long timeStamp = extras.containsKey("timeStamp") ? Long.valueOf(extras.getString("timeStamp", "0")).longValue() : Long.valueOf(extras.getString("msgTime", "0")).longValue();
                            safeJsonObject.put("timeStamp", timeStamp);
                            // visitor calls older than a minute are treated as expired
                            if (System.currentTimeMillis() - timeStamp >= 60000L) {
                                // At exactly 60000 ms the call counts as expired; at 59999 ms it
                                // still proceeds to the checks below.
                                CommonUtils2.showToast(((SplashActivity) this.seekTask.secondary).getString(R.string.alert_visitor_message_expired), true);
                            } else {
                                SettingsStore.getCacheInstance();
                                // msg_id holds "msgId-deviceId-time"; only a value that splits
                                // into exactly three dash parts is checked, so an id containing
                                // its own dash never matches.
                                String lastMsgId = SettingsStore.preferences.getString("msg_id", "");
                                boolean answeredElsewhere = false;
                                if (lastMsgId.split("-").length == 3) {
                                    String lastMsgPart = lastMsgId.split("-")[0];
                                    String lastDevicePart = lastMsgId.split("-")[1];
                                    if (lastMsgPart.equals(msgId)) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("");
                                        sb.append(deviceId);
                                        // Example: stored "m7-12-1700" with msgID "m7", deviceID
                                        // 12 and timeStamp 1600 means a later answer exists, so
                                        // the toast shows and no call screen opens; a stored time
                                        // of 1600 or less lets the call through.
                                        if (lastDevicePart.equals(sb.toString()) && Long.valueOf(lastMsgId.split("-")[2]).longValue() > timeStamp) {
                                            CommonUtils2.showToast(((SplashActivity) this.seekTask.secondary).getString(R.string.alert_visitor_other_answering), true);
                                            answeredElsewhere = true;
                                        }
                                    }
                                }
                                if (!answeredElsewhere) {
                                    // Any open doorbell screen is finished before a new one
                                    // starts, so only the latest call is shown; flag 268435456 is
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    if (ZaldaVoActivity.getCurrentInstance() != null) {
                                        ZaldaVoActivity.getCurrentInstance().finish();
                                    }
                                    // The call screen receives the collected extras as one JSON
                                    // string under bellInfo.
                                    String bellInfo = safeJsonObject.toString();
                                    Intent bellIntent = new Intent(splashActivity, ZaldaVoActivity.class);
                                    bellIntent.setFlags(268435456);
                                    Bundle bellBundle = new Bundle();
                                    bellBundle.putString("bellInfo", bellInfo);
                                    bellIntent.putExtras(bellBundle);
                                    splashActivity.startActivity(bellIntent);
                                    finish();
                                }
                            }
                        }
                    } else {
                        if (msgType.equals("41")) {
                            // A status of 1 asks for password authorization on the top activity of
                            // the application's stack; any other status shows the delayed info
                            // dialog instead.
                            if (aiPasswordStatus == 1) {
                                FenrofenApplication application = FenrofenApplication.instance;
                                Stack stack = application.getActivityStack();
                                if (!stack.isEmpty()) {
                                    if (!stack.isEmpty()) {
                                        DialogUtils.showPasswordAuthorizationDialog((Context) stack.lastElement(), deviceIcon, deviceName,
                                                new IotResponseCallback(application, deviceIdText, licenseId, deviceIcon, deviceName, 2));
                                    }
                                } else {
                                    // no activity on the stack yet, show the dialog after a delay
                                    application.getMainHandler().postDelayed(new ShowDialogTask(application, deviceIdText, licenseId,
                                            deviceIcon, deviceName, 1), 3000L);
                                }
                            } else {
                                FenrofenApplication.instance.showDelayedInfoDialog(deviceIdText, licenseId, deviceIcon, deviceName);
                            }
                        } else if (!msgType.equals("51")) {
                            if (msgType.equals("52")) {
                                // Type "52" turns actionIntent and actionName into the webview's
                                // file name and title inside the same extras bundle.
                                extras.putString("WEBVIEW_FILENAME", actionIntent);
                                extras.putString("WEBVIEW_TITLE", actionName);
                                extras.putInt("WEBVIEW_TYPE", 1);
                                extras.putInt("WEBVIEW_SHOW_TYPE", 0);
                                CommonUtils3.navigateWithBundle(extras, "/app/activity/webview");
                            } else if (msgType.equals("55")) {
                                // Type "55" reports the push id as a "pushid" event before opening
                                // the discount webview at link.
                                com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.eventName, "pushid", pushId);
                                extras.putString("webUrl", link);
                                CommonUtils3.navigateWithBundle(extras, "/app/activity/discount/webview");
                            }
                        }
                    }
                }
            }
        }
        // Reached after all push handling, even when finish() was already called; a splash that is
        // not the root of its task closes without showing anything.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        SettingsStore.getCacheInstance();
        // Settings are loaded before isGuest is read; guests skip the splash image and go straight
        // to MainActivity.
        SettingsStore.init(this);
        if (SettingsStore.isGuest()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // getIdentifier returns 0 when no drawable named ic_gif_splash exists. When it does exist,
        // bg_splash shows first and SplashImageLoader runs with that id after 1000 ms. Otherwise
        // Glide loads bg_splash into iv_splash, caching the decoded resource on disk and notifying
        // SplashImageListener.
        if (getResources().getIdentifier("ic_gif_splash", "drawable", getPackageName()) != 0) {
            int identifier = getResources().getIdentifier("ic_gif_splash", "drawable", getPackageName());
            this.splashImg.setImageResource(R.drawable.bg_splash);
            new Handler().postDelayed(new SplashImageLoader(this, identifier), 1000L);
            return;
        }
        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.bg_splash)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).listener(new SplashImageListener(this))
                .into((ImageView) findViewById(R.id.iv_splash));
    }
}
