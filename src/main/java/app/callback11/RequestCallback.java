/*
 * Routes one network response to one of many caller callbacks. Each instance pairs a callback
 * object with an integer type, and onResponse switches on that type. It casts the callback to the
 * interface that branch expects, logs the raw body, and forwards either a success payload or the
 * result code and message. Result code 1001 means success in every branch. Most branches pass the
 * body or one "result" field through as text. Case 9 may chain a second alarm-event query, case 21
 * updates an add-device screen, case 27 builds an AI search result and streams its messages
 * through RxJava, and the default branch collects a string array.
 */
package app.callback11;

import android.text.TextUtils;

import androidx.camera.camera2.internal.o0O0ooO_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AddNvrResultActivity;
import com.elvifen.module_add_device.view.ApiCallback;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import app.callback.device.TextCallback;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.google.android.gms.internal.measurement.u6;
import com.fenrofen.sdk.bean.AiSearchResultBean;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceJingleMsg;
import com.fenrofen.sdk.bean.Extra;
import com.dormelin.weeye.view.fragment.CallbackDispatcher2;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.core.GsonUtil;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.AddNvrSession;

import app.events.EventsCallback;

import app.dispatch5.MultiModeCallback;

import app.core.ExceptionLogger;
import app.core.ObservableBase;

import app.cache2.EventReporter;

import app.callback.scene.ContinuationCallback;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.listener2.ActivityCallbacks;

import app.playback.PlaybackPresenter;
import app.playback.PlaybackController2;
import app.playback.DeviceController2;

import app.zaldavo.SearchResultCallback;
import app.zaldavo.MessageSearchLoader;

import app.dispatch7.CallbackDispatcher;

import app.main.callback.ServerResponseCallback;

import app.cloud.callback.OrderCallback;


import app.device.DeviceJsonParser;
import app.device.JsonListParser;
import app.device.FileLogger;

import app.dispatch6.AddNvrCallback;

import app.callback8.CallbackAdapter;

import app.util.StorageManager;

import app.compare.KeyComparator;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.ObjectHelper;




import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements NetworkClient so one class can serve many request kinds. The number given at
 * construction, not the callback's own class, picks the parsing. A callback whose runtime type
 * does not match its branch fails with ClassCastException when the response arrives.
 */
public final class RequestCallback implements NetworkClient {

    /**
     * Selects the branch in onResponse. Values 0 to 28 have their own case, and any other value
     * reaches the default branch, which casts the callback to SleepFragment.
     */
    public final int type;
    /**
     * Stored as Object and cast anew in each branch, so the compiler cannot check that it fits the
     * chosen type.
     */
    public final Object callback;

    /**
     * Keeps the callback and the branch selector unchanged; the response is only handled later,
     * when onResponse is called.
     */
    public RequestCallback(Object callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * Every branch ends in return, so cases never fall through into each other. Most branches log
     * first through CommonHelper.appendAndSend, using a "--->name: " prefix and a tag, and only
     * then test resultCode against 1001.
     */
    @Override
    public final void onResponse(ResponseData responseData) {
        switch (this.type) {
            case 0:
                // Some branches put the result code into the log prefix. For code 1001 this branch
                // logs "--->getMqttToken: 1001--" followed by the body, and only a 1001 response
                // reaches userInfoCallback.
                app.callback.device.TextCallback userInfoCallback = (app.callback.device.TextCallback) this.callback;
                StringBuilder sb2 = new StringBuilder("--->getMqttToken: ");
                sb2.append(responseData.resultCode);
                sb2.append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb2);
                if (responseData.resultCode == 1001) {
                    userInfoCallback.onSuccess(responseData.body);
                    return;
                } else {
                    responseData.getMessage();
                    return;
                }
            case 1:
                TextCallback retryCallback = (TextCallback) this.callback;
                StringBuilder sb3 = new StringBuilder("--->updateGeog: url--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb3);
                if (responseData.resultCode == 1001) {
                    // Hands over only the "result" field of the parsed JSON as a string, not the
                    // whole body.
                    retryCallback.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    retryCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 2:
                TextCallback deviceAddCallbackB = (TextCallback) this.callback;
                StringBuilder sb4 = new StringBuilder("--->setWorkMode: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb4);
                if (responseData.resultCode == 1001) {
                    deviceAddCallbackB.onSuccess(responseData.body);
                    return;
                } else {
                    deviceAddCallbackB.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 3:
                DeviceTokenCallback deviceTokenCallback = (DeviceTokenCallback) this.callback;
                StringBuilder sb5 = new StringBuilder("--->get4GDeviceFlowV3: ");
                sb5.append(responseData.resultCode);
                sb5.append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb5);
                if (responseData.resultCode == 1001) {
                    // The "result" object is serialized back into a JSON string, so the callback
                    // receives text rather than a parsed object.
                    deviceTokenCallback.onSuccess(responseData.getJson().optSafeJSONObject("result").toString());
                    return;
                } else {
                    deviceTokenCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 4:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.callback;
                StringBuilder sb6 = new StringBuilder("--->setTopicFinish: ");
                sb6.append(responseData.resultCode);
                sb6.append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb6);
                if (responseData.resultCode == 1001) {
                    // On success the dispatcher receives the fixed word "success" instead of the
                    // body; the body is only logged.
                    callbackDispatcher.onData("success");
                    return;
                } else {
                    callbackDispatcher.onError2(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 5:
                BoolSettingCallback boolSettingCallback = (BoolSettingCallback) this.callback;
                StringBuilder sb7 = new StringBuilder("--->setHumanDetSensitivity: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb7);
                if (responseData.resultCode == 1001) {
                    boolSettingCallback.onSuccess(responseData.body);
                    return;
                } else {
                    boolSettingCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 6:
                BoolSettingCallback boolSettingCallback2 = (BoolSettingCallback) this.callback;
                StringBuilder sb8 = new StringBuilder("--->setHumanTrackEnable: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb8);
                if (responseData.resultCode == 1001) {
                    boolSettingCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    boolSettingCallback2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 7:
                TextCallback booleanSettingCallback = (TextCallback) this.callback;
                StringBuilder sb9 = new StringBuilder("--->setStaticEyeStrongSwitch: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb9);
                if (responseData.resultCode == 1001) {
                    booleanSettingCallback.onSuccess(responseData.body);
                    return;
                } else {
                    booleanSettingCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 8:
                ServerResponseCallback serverResponseCallback = (ServerResponseCallback) this.callback;
                StringBuilder sb10 = new StringBuilder("--->getNewSearchHas: ");
                sb10.append(responseData.resultCode);
                sb10.append("---");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb10);
                if (responseData.resultCode == 1001) {
                    // A success response without a "result" key ends here without any callback.
                    if (responseData.getJson().has("result")) {
                        serverResponseCallback.onSuccess(responseData.getJson().optSafeJSONObject("result").toString());
                        return;
                    }
                    return;
                }
                responseData.getMessage();
                return;
            case 9:
                // The callback here is a u6. Its fields choose the follow-up work below, and its
                // OooO0o method takes the error code and message.
                u6 u6Var = (u6) this.callback;
                StringBuilder sb11 = new StringBuilder("--->getAlarmEvent2:");
                CommonHelper.appendAndSend(responseData.body, "tag", sb11);
                if (responseData.resultCode != 1001) {
                    u6Var.OooO0o(responseData.resultCode, responseData.getMessage());
                    return;
                }
                // Time records are parsed from the whole JSON before the branch is chosen, so all
                // three branches below work on the same list.
                ArrayList parseTimeRecords = JsonListParser.parseTimeRecords(responseData.getJson());
                // When historyEventEnable is missing it defaults to 0, and each branch below then
                // skips the date comparison and uses the parsed records directly.
                long optLong = responseData.getJson().optLong("historyEventEnable", 0L);
                // The three branches differ only in the presenter type, the finished check and the
                // follow-up query and callback (case 4: getAlarmEvents with an EventsCallback).
                switch (u6Var.o000oOoO) {
                    // Branch 3 casts Ooooo00 to PlaybackPresenter and stops at once if that
                    // presenter is already finished, so a closed screen gets no further work.
                    case 3:
                        PlaybackPresenter playbackPresenter = (PlaybackPresenter) u6Var.Ooooo00;
                        FileLogger.logWarn(playbackPresenter.tag, "deviceController-获取本地回放报警事件成功2" + parseTimeRecords.size());
                        if (playbackPresenter.isFinished) {
                            return;
                        }
                        // Example: 1700000000 has ten digits and becomes 1700000000000 ms, while a
                        // thirteen-digit millisecond value is used unchanged.
                        if (optLong != 0L) {
                            // a 10-digit value is in seconds
                            long eventTime = String.valueOf(optLong).length() == 10 ? optLong * 1000L : optLong;
                            // The three u6 fields are passed to Joda's year, month and day
                            // constructor. This is the day the lookup is for.
                            LocalDate currentDate = new LocalDate(u6Var.OoooOOO, u6Var.OoooOOo, u6Var.OoooOo0);
                            FileLogger.logWarn("updateCloudVersion current", currentDate.getYear() + " " + currentDate.getMonthOfYear() + " " + currentDate.getDayOfMonth());
                            // Joda turns the millisecond instant into a calendar day in the
                            // default time zone, so the day can change with the device's zone
                            // setting.
                            LocalDate updateDate = new LocalDate(eventTime);
                            FileLogger.logWarn("updateCloudVersion update", updateDate.getYear() + " " + updateDate.getMonthOfYear() + " " + updateDate.getDayOfMonth());
                            FileLogger.logWarn("updateCloudVersion", "equal=" + currentDate.equals(updateDate) + " after=" + currentDate.isAfter(updateDate));
                            // When the lookup day is the same as the historyEventEnable day or
                            // later, a second query fetches alarm events. The parsed records
                            // travel inside the new callback, so they are not lost. An earlier
                            // lookup day skips that query and filters the records alone.
                            if (currentDate.equals(updateDate) || currentDate.isBefore(updateDate)) {
                                // The two u6 fields are cast to String and passed as the arguments
                                // of getAlarmEvents. MultiModeCallback 24 carries the time records
                                // forward for the second response.
                                DeviceManager.getInstance().getAlarmEvents((String) u6Var.OoooOoO, (String) u6Var.OoooOoo, new MultiModeCallback(24, u6Var, parseTimeRecords, false));
                                return;
                            }
                        }
                        // Reached when historyEventEnable is 0 or the lookup day comes before it.
                        // The records go straight to the presenter.
                        PlaybackPresenter.filterRecords(playbackPresenter, parseTimeRecords);
                        return;
                    case 4:
                        // Branch 4 has no finished check, unlike the other two. It uses an
                        // EventsCallback with selector 23 for the follow-up query.
                        DeviceController2 playbackController3 = (DeviceController2) u6Var.Ooooo00;
                        FileLogger.logWarn(playbackController3.tag, "deviceController-获取本地回放报警事件成功2" + parseTimeRecords.size());
                        if (optLong != 0L) {
                            long eventTime = String.valueOf(optLong).length() == 10 ? optLong * 1000L : optLong;
                            LocalDate currentDate = new LocalDate(u6Var.OoooOOO, u6Var.OoooOOo, u6Var.OoooOo0);
                            FileLogger.logWarn("updateCloudVersion current", currentDate.getYear() + " " + currentDate.getMonthOfYear() + " " + currentDate.getDayOfMonth());
                            LocalDate updateDate = new LocalDate(eventTime);
                            FileLogger.logWarn("updateCloudVersion update", updateDate.getYear() + " " + updateDate.getMonthOfYear() + " " + updateDate.getDayOfMonth());
                            FileLogger.logWarn("updateCloudVersion", "equal=" + currentDate.equals(updateDate) + " after=" + currentDate.isAfter(updateDate));
                            if (currentDate.equals(updateDate) || currentDate.isBefore(updateDate)) {
                                DeviceManager.getInstance().getAlarmEvents((String) u6Var.OoooOoO, (String) u6Var.OoooOoo, new EventsCallback(23, u6Var, parseTimeRecords));
                                return;
                            }
                        }
                        DeviceController2.submitRecords(playbackController3, parseTimeRecords);
                        return;
                    default:
                        // Any other value of o000oOoO lands here. It uses the same finished check
                        // as branch 3, but hands over MultiModeCallback 27 and calls
                        // onAlarmEventsLoaded.
                        PlaybackController2 playbackController2 = (PlaybackController2) u6Var.Ooooo00;
                        FileLogger.logWarn(playbackController2.tag, "deviceController-获取本地回放报警事件成功2" + parseTimeRecords.size());
                        if (playbackController2.isFinished) {
                            return;
                        }
                        if (optLong != 0L) {
                            long eventTime = String.valueOf(optLong).length() == 10 ? optLong * 1000L : optLong;
                            LocalDate currentDate = new LocalDate(u6Var.OoooOOO, u6Var.OoooOOo, u6Var.OoooOo0);
                            FileLogger.logWarn("updateCloudVersion current", currentDate.getYear() + " " + currentDate.getMonthOfYear() + " " + currentDate.getDayOfMonth());
                            LocalDate updateDate = new LocalDate(eventTime);
                            FileLogger.logWarn("updateCloudVersion update", updateDate.getYear() + " " + updateDate.getMonthOfYear() + " " + updateDate.getDayOfMonth());
                            FileLogger.logWarn("updateCloudVersion", "equal=" + currentDate.equals(updateDate) + " after=" + currentDate.isAfter(updateDate));
                            if (currentDate.equals(updateDate) || currentDate.isBefore(updateDate)) {
                                DeviceManager.getInstance().getAlarmEvents((String) u6Var.OoooOoO, (String) u6Var.OoooOoo, new MultiModeCallback(27, u6Var, parseTimeRecords, false));
                                return;
                            }
                        }
                        PlaybackController2.onAlarmEventsLoaded(playbackController2, parseTimeRecords);
                        return;
                }
            case 10:
                TextCallback alarmPlanCallback = (TextCallback) this.callback;
                StringBuilder sb12 = new StringBuilder("--->setChimePlanList: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb12);
                if (responseData.resultCode == 1001) {
                    alarmPlanCallback.onSuccess(responseData.body);
                    return;
                } else {
                    alarmPlanCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 11:
                TextCallback dayNightModeCallback = (TextCallback) this.callback;
                StringBuilder sb13 = new StringBuilder("--->setHomekitEnable: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb13);
                if (responseData.resultCode == 1001) {
                    dayNightModeCallback.onSuccess(responseData.body);
                    return;
                } else {
                    dayNightModeCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 12:
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.callback;
                StringBuilder sb14 = new StringBuilder("--->getDeviceNewestMsg: ");
                sb14.append(responseData.resultCode);
                sb14.append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb14);
                if (responseData.resultCode == 1001) {
                    JSONObject json = responseData.getJson();
                    // When getJson returns null the message stays null. Otherwise Gson builds a
                    // DeviceJingleMsg from the "result" field's string form.
                    DeviceJingleMsg deviceJingleMsg = json != null ? (DeviceJingleMsg) GsonUtil.fromJson(DeviceJingleMsg.class, json.optString("result")) : null;
                    if (deviceJingleMsg != null) {
                        // Rewrites devLocalTime from a compact fourteen-digit form into a readable
                        // one. For example "yyyyMMddHHmmss" input becomes "yyyy-MM-dd HH:mm:ss"
                        // output, with both formats using the default locale.
                        DateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        // If parsing throws, for a null or badly formed time, the stack trace is
                        // printed, devLocalTime keeps its old value and the message is still
                        // delivered.
                        try {
                            deviceJingleMsg.devLocalTime = outputFormat.format(inputFormat.parse(deviceJingleMsg.devLocalTime));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Called on every 1001 response, so the adapter can receive null when no
                    // message was parsed.
                    callbackAdapter.onData(deviceJingleMsg);
                    return;
                } else {
                    callbackAdapter.onError2(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 13:
                BoolSettingCallback boolSettingCallback3 = (BoolSettingCallback) this.callback;
                StringBuilder sb15 = new StringBuilder("--->setFlightBrightness: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb15);
                if (responseData.resultCode == 1001) {
                    boolSettingCallback3.onSuccess(responseData.body);
                    return;
                } else {
                    boolSettingCallback3.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 14:
                PtzTouchListener2 ptzTouchListener2 = (PtzTouchListener2) this.callback;
                StringBuilder sb16 = new StringBuilder("--->setMotionDetection: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb16);
                if (responseData.resultCode == 1001) {
                    ptzTouchListener2.onSuccess(responseData.body);
                    return;
                } else {
                    ptzTouchListener2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 15:
                ContinuationCallback continuationCallback = (ContinuationCallback) this.callback;
                StringBuilder sb17 = new StringBuilder("--->removeDeviceFromRoom:");
                CommonHelper.appendAndSend(responseData.body, "tag", sb17);
                if (responseData.resultCode == 1001) {
                    continuationCallback.onSuccess(responseData.body);
                    return;
                } else {
                    continuationCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 16:
                ApiCallback apiCallback = (ApiCallback) this.callback;
                StringBuilder sb18 = new StringBuilder("--->deleteAiSearch: ");
                sb18.append(responseData.resultCode);
                sb18.append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb18);
                if (responseData.resultCode == 1001) {
                    apiCallback.onSuccess(responseData.body);
                    return;
                } else {
                    apiCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 17:
                CallbackDispatcher2 callbackDispatcher2 = (CallbackDispatcher2) this.callback;
                StringBuilder sb19 = new StringBuilder("--->getShareDevicesPermissions: ");
                sb19.append(responseData.resultCode);
                sb19.append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb19);
                if (responseData.resultCode == 1001) {
                    callbackDispatcher2.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    callbackDispatcher2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 18:
                TextCallback antiJammingCallback = (TextCallback) this.callback;
                StringBuilder sb20 = new StringBuilder("--->setNoEatWaitTime: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb20);
                if (responseData.resultCode == 1001) {
                    antiJammingCallback.onSuccess(responseData.body);
                    return;
                } else {
                    antiJammingCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 19:
                BoolSettingCallback boolSettingCallback4 = (BoolSettingCallback) this.callback;
                StringBuilder sb21 = new StringBuilder("--->setHumanFrameEnable: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb21);
                if (responseData.resultCode == 1001) {
                    boolSettingCallback4.onSuccess(responseData.body);
                    return;
                } else {
                    boolSettingCallback4.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 20:
                ChimeSongCallback chimeSongCallback = (ChimeSongCallback) this.callback;
                StringBuilder sb22 = new StringBuilder("--->setAlarmArea:");
                CommonHelper.appendAndSend(responseData.body, "tag", sb22);
                if (responseData.resultCode == 1001) {
                    chimeSongCallback.onSuccess(responseData.body);
                    return;
                } else {
                    chimeSongCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 21:
                // This branch logs nothing and works directly on the add-device session held by
                // the callback.
                AddNvrCallback addNvrCallback = (AddNvrCallback) this.callback;
                int resultCode = responseData.resultCode;
                if (resultCode == 1001) {
                    // The serial number from the response picks the list row whose add status
                    // becomes 5.
                    String optString = responseData.getJson().optString("snNum");
                    AddNvrSession addNvrSession = (AddNvrSession) addNvrCallback.session;
                    AddNvrResultActivity addNvrResultActivity = addNvrSession.activity;
                    // The loading dialog is dismissed before the toast, so the toast text is shown
                    // on a screen that is no longer waiting.
                    addNvrResultActivity.dismissLoading();
                    addNvrResultActivity.showToastMessage(addNvrSession.activity.getString(R.string.toast_friend_wait_deal));
                    addNvrSession.adapter.updateAddStatusBySn(5, optString);
                    // Goes back home only when the list has exactly one item and scanning has
                    // stopped. With two or more rows, or while still scanning, the user stays on
                    // the result screen.
                    if (addNvrSession.adapter.getItemCount() != 1 || addNvrSession.scanning) {
                        return;
                    }
                    addNvrResultActivity.goBackHome();
                    return;
                }
                addNvrCallback.onError(resultCode, responseData.getMessage());
                return;
            case 22:
                TextCallback booleanSettingCallback2 = (TextCallback) this.callback;
                StringBuilder sb23 = new StringBuilder("--->setLaserBrightness: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb23);
                if (responseData.resultCode == 1001) {
                    booleanSettingCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    booleanSettingCallback2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 23:
                TextCallback babyVoiceCallback = (TextCallback) this.callback;
                StringBuilder sb24 = new StringBuilder("--->uploadBabyVoice: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb24);
                if (responseData.resultCode == 1001) {
                    babyVoiceCallback.onSuccess(responseData.getJson().optSafeJSONObject("result").toString());
                    return;
                } else {
                    babyVoiceCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 24:
                BoolSettingCallback boolSettingCallback5 = (BoolSettingCallback) this.callback;
                StringBuilder sb25 = new StringBuilder("--->setAnimalDetection: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb25);
                if (responseData.resultCode == 1001) {
                    boolSettingCallback5.onSuccess(responseData.body);
                    return;
                } else {
                    boolSettingCallback5.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 25:
                TextCallback settingSwitchListener = (TextCallback) this.callback;
                StringBuilder sb26 = new StringBuilder("--->setPtzBatteryLimit: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb26);
                if (responseData.resultCode == 1001) {
                    settingSwitchListener.onSuccess(responseData.body);
                    return;
                } else {
                    settingSwitchListener.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 26:
                OrderCallback orderCallback = (OrderCallback) this.callback;
                // Logs through FileLogger at level 4 instead of CommonHelper; the branch outcome
                // is the same success-or-error split.
                FileLogger.logWithLevel(4, "UserRequestManager", "--->multiDevicesOrderRebind: ", responseData.body);
                if (responseData.resultCode == 1001) {
                    orderCallback.onSuccess(responseData.body);
                    return;
                } else {
                    orderCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 27:
                SearchResultCallback searchResultCallback = (SearchResultCallback) this.callback;
                // The start time and reportEnabled flag are read first, so both the success path
                // and the known-error path can report elapsed time.
                long j = searchResultCallback.startTime;
                boolean z10 = searchResultCallback.reportEnabled;
                MessageSearchLoader messageSearchLoader = searchResultCallback.loader;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->getAiSearchStatus: ", responseData.resultCode + "--" + responseData.body);
                if (responseData.resultCode == 1001) {
                    // The bean is filled field by field from the "result" object: message list,
                    // msgId, both thresholds, removeNum, eigenvalues, optional tags and per-device
                    // keys.
                    AiSearchResultBean aiSearchResultBean = new AiSearchResultBean();
                    SafeJsonObject optSafeJSONObject = responseData.getJson().optSafeJSONObject("result");
                    // Each alarm message is parsed together with the result's "uuid", which
                    // defaults to an empty string when the key is missing.
                    aiSearchResultBean.setList(device.JsonListParser.parseAlarmMessages(optSafeJSONObject.optSafeJSONArray("list"), optSafeJSONObject.optString("uuid", "")));
                    aiSearchResultBean.setMsgId(optSafeJSONObject.optString("msgId"));
                    aiSearchResultBean.setThreshold(optSafeJSONObject.optDouble("threshold"));
                    aiSearchResultBean.setStarThreshold(optSafeJSONObject.optDouble("starThreshold"));
                    aiSearchResultBean.setRemoveNum(optSafeJSONObject.optInt("removeNum"));
                    SafeJsonArray optSafeJSONArray = optSafeJSONObject.optSafeJSONArray("eigenvalues");
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Copies each eigenvalue as a string, keeping the server's order. An empty
                    // array gives an empty list.
                    for (int i10 = 0; i10 < optSafeJSONArray.length(); i10++) {
                        arrayList.add(optSafeJSONArray.getString(i10));
                    }
                    aiSearchResultBean.setEigenvalues(arrayList);
                    // recommendTags is only set when the key exists; otherwise the bean keeps
                    // whatever default it has.
                    if (optSafeJSONObject.has("recommendTags")) {
                        SafeJsonArray optSafeJSONArray2 = optSafeJSONObject.optSafeJSONArray("recommendTags");
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        for (int i11 = 0; i11 < optSafeJSONArray2.length(); i11++) {
                            arrayList2.add(optSafeJSONArray2.getString(i11));
                        }
                        aiSearchResultBean.setRecommendTags(arrayList2);
                    }
                    SafeJsonArray optSafeJSONArray3 = optSafeJSONObject.optSafeJSONArray("jpgx4SecretList");
                    ArrayList<Extra> arrayList3 = new ArrayList<>();
                    // Builds one Extra per entry, pairing "deviceID" with its "jpgx4Secret".
                    // Missing values become 0 and an empty string.
                    for (int i12 = 0; i12 < optSafeJSONArray3.length(); i12++) {
                        JSONObject jSONObject = optSafeJSONArray3.getJSONObject(i12);
                        Extra extra = new Extra();
                        extra.setDeviceId(jSONObject.optLong("deviceID", 0L));
                        extra.setExtra(jSONObject.optString("jpgx4Secret", ""));
                        arrayList3.add(extra);
                    }
                    aiSearchResultBean.setExtraList(arrayList3);
                    // Cleared as soon as a successful response is parsed, before sorting,
                    // streaming or display.
                    messageSearchLoader.searching = false;
                    List<DeviceAlarmMessage> list = aiSearchResultBean.getList();
                    // Sorts the bean's own list in place, so the stream below and showSearchResult
                    // both see the same order.
                    Collections.sort(list, new KeyComparator(11));
                    boolean z11 = searchResultCallback.isRefresh;
                    int i13 = messageSearchLoader.pageNum;
                    List<Extra> extraList = aiSearchResultBean.getExtraList();
                    if (list.size() > 0 && list.size() > 0) {
                        // Fills in missing image URLs. A message without an event time takes the
                        // non-empty, non-"null" entries at positions 0 and 1 of its URL list, but
                        // only where imageUrl1 or imageUrl2 is still empty. Other positions are
                        // left alone. A message with an event time copies imageUrl into an empty
                        // imageUrl1.
                        for (DeviceAlarmMessage deviceAlarmMessage : list) {
                            if (TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) {
                                List<String> urList = deviceAlarmMessage.getUrList();
                                for (int i14 = 0; i14 < urList.size(); i14++) {
                                    String str = urList.get(i14);
                                    if (!TextUtils.isEmpty(str) && !str.equals("null") && ((i14 != 0 || TextUtils.isEmpty(deviceAlarmMessage.getImageUrl1())) && (i14 != 1 || TextUtils.isEmpty(deviceAlarmMessage.getImageUrl2())))) {
                                        urList.set(i14, str);
                                        if (i14 == 0) {
                                            deviceAlarmMessage.setImageUrl1(str);
                                        } else if (i14 == 1) {
                                            deviceAlarmMessage.setImageUrl2(str);
                                        }
                                    }
                                }
                            } else if (TextUtils.isEmpty(deviceAlarmMessage.getImageUrl1())) {
                                deviceAlarmMessage.setImageUrl1(deviceAlarmMessage.getImageUrl());
                            }
                        }
                    }
                    // Creates the alert image directory if needed before it is passed to the
                    // per-message mapper.
                    String saveDir = StorageManager.getInstance().getAlertImageDir();
                    File file = new File(saveDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    app.callback11.CallbackDispatcher multiClickListener = messageSearchLoader.requestManager;
                    // concatMap runs the mapper's inner source for one message at a time and keeps
                    // list order. Its prefetch is Flowable.bufferSize().
                    Observable listSource = Observable.fromIterable((List) list);
                    // The mapper gets selector 3, the per-device key list and the image directory.
                    ChooseOneListener chooseOneListener = new ChooseOneListener(3, extraList, file);
                    int prefetch = Flowable.bufferSize();
                    ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                    ObjectHelper.verifyPositive(prefetch, "prefetch");
                    Observable observable = listSource.concatMap(item -> (ObservableSource) chooseOneListener.apply(item), prefetch);
                    // Results are delivered on the Android main thread. The next-handler receives
                    // the loader, the refresh flag and the page number read before subscribing.
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    o0O0ooO_2 onNext = new o0O0ooO_2(messageSearchLoader, z11, i13);
                    // Errors go to the loader's request manager through ActivityCallbacks with
                    // selector 11.
                    ActivityCallbacks onError = new ActivityCallbacks(multiClickListener, 11);
                    // subscribe, wrapping unexpected failures in a NullPointerException
                    try {
                        observable.observeOn(scheduler).subscribe(onNext, onError);
                    } catch (NullPointerException e) {
                        // A NullPointerException thrown during subscribe is rethrown as is, so its
                        // original message and trace are kept.
                        throw e;
                    } catch (Throwable e) {
                        ExceptionLogger.log(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                    // Runs once subscribe returns and shows the sorted bean together with the
                    // refresh flag. It is called whatever the next-handler does with the stream
                    // items.
                    messageSearchLoader.fragment.showSearchResult(aiSearchResultBean, z11);
                    // Reports latency only when reporting is enabled. A request started 1500 ms
                    // earlier reports 1500 with the keyword and code 1001.
                    if (z10) {
                        EventReporter.reportSwordErrcode(System.currentTimeMillis() - j, messageSearchLoader.keyword, 1001);
                        return;
                    }
                    return;
                }
                // These three codes show an error state on the fragment and clear the searching
                // flag, instead of going to onFailure.
                if (responseData.resultCode == 1225 || responseData.resultCode == 1226 || responseData.resultCode == 4011) {
                    messageSearchLoader.searching = false;
                    messageSearchLoader.fragment.showSearchErrorState(responseData.resultCode);
                    if (z10) {
                        EventReporter.reportSwordErrcode(System.currentTimeMillis() - j, messageSearchLoader.keyword, responseData.resultCode);
                        return;
                    }
                    return;
                }
                // Every other result code goes to the callback's onFailure with its message, and
                // no latency is reported.
                searchResultCallback.onFailure(responseData.resultCode, responseData.getMessage());
                return;
            case 28:
                TextCallback booleanSettingCallback3 = (TextCallback) this.callback;
                StringBuilder sb27 = new StringBuilder("--->setImageRate: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb27);
                if (responseData.resultCode == 1001) {
                    booleanSettingCallback3.onSuccess(responseData.body);
                    return;
                } else {
                    booleanSettingCallback3.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            default:
                // Handles every type value outside 0 to 28 by casting the callback to
                // SleepFragment.
                com.dormelin.weeye.view.fragment.SleepFragment sleepFragment = (com.dormelin.weeye.view.fragment.SleepFragment) this.callback;
                StringBuilder sb28 = new StringBuilder("--->getBabyMonitorCalendar: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb28);
                if (responseData.resultCode == 1001) {
                    // If "result" is missing, optJSONArray gives null and length() throws. The
                    // catch below then prints the trace and onData is never called.
                    JSONArray optJSONArray = responseData.getJson().optJSONArray("result");
                    ArrayList arrayList4 = new ArrayList();
                    try {
                        // Each array entry is read as a string in order; any failure part way
                        // drops the whole list.
                        for (int i15 = 0; i15 < optJSONArray.length(); i15++) {
                            arrayList4.add(optJSONArray.getString(i15));
                        }
                        sleepFragment.onData(arrayList4);
                        return;
                    } catch (Exception e10) {
                        e10.printStackTrace();
                        return;
                    }
                }
                responseData.getMessage();
                return;
        }
    }

    /**
     * Stores the same two values as the two-argument constructor. The UserRequestManager argument
     * is not kept in any field.
     */
    public RequestCallback(UserRequestManager context, Object callback, int type) {
        this.type = type;
        this.callback = callback;
    }
}
