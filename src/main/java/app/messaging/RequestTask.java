/*
 * A single RequestTask implements several listener interfaces and picks its behaviour from kind,
 * using the untyped source, target, index and extra slots as each role needs. Roles include
 * progress and results for a customer-service media row, results of a push upload with delayed
 * retry through PushManager, login failure display and reporting, an SD card check before a camera
 * plays music, ONVIF setting results, and a card-type tip on the play screen. Kind 6 instead keeps
 * an ordered map of named URLs, read by position and duplicated with copy. Constructors take the
 * slots in differing orders, so each caller must match the overload it uses.
 */
package app.messaging;

import app.action.CallbackAction;
import app.callback.device.CompleteCallback;
import app.callback.device.ErrorCallback;
import app.callback.device.ResultCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.StatusCallback;
import app.callback.device.TokenCallback;
import app.device.FileLogger;
import io.reactivex.disposables.CompositeDisposable;
import functions.ObjectHelper;
import app.json.SafeJsonObject;
import app.callback17.ModeStateUpdater;
import io.reactivex.Observable;
import app.callback11.DeviceManager;
import app.cache2.EventReporter;
import app.core.ErrorLogger;
import app.core.ExceptionLogger;
import provider.SchedulerProvider;
import app.session.BlePacketHeader;
import subscribers.EventSubscriber;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.SettingsStore;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.push.PushManager;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.adapter.MessageViewHolder;
import com.dormelin.weeye.view.adapter.CustomerServiceAdapter;
import com.dormelin.weeye.view.fragment.ActionCallback;
import com.dormelin.weeye.view.fragment.DeviceActionHandler;
import com.dormelin.weeye.view.fragment.DialogClickListener2;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * One class serving many callback roles; the meaning of source, target, index and extra depends on
 * kind, and every method casts them to the types its role expects, so a wrong role fails with
 * ClassCastException. Firebase's Messenger IPC client (kind 0, the shared instance), the measurement
 * future chain (kind 1) and the permission-fragment results, which no file of the app constructs,
 * stand in the second copy under src/main/java-extra.
 */
public final class RequestTask implements CompleteCallback, TokenCallback,
        StatusCallback, SdCardCallback, ResultCallback, ErrorCallback {
    public static RequestTask instance;
    // Selects which callback behaviour this instance performs.
    public final int kind;
    /**
     * Role-dependent: the row's view holder, the ordered URL map for kind 6, the Context kept for
     * a push retry, the ONVIF password, or a login string passed to the reports.
     */
    public Object source;
    /**
     * Usually the object results go back to: the adapter, PushManager, the BlePacketHeader holding
     * the login screen, an ActionCallback wrapping the home fragment, DeviceManager or
     * CameraPlayActivity.
     */
    public Object target;
    /**
     * Role-dependent integer: adapter position, push type, login type, play mode, ONVIF enable
     * value, card tip base, or the position that getValueAt reads.
     */
    public int index;

    /**
     * Role-dependent: the CustomerRecord, a wrapped ResultCallback that default kinds forward to,
     * the push string, the key that gets user-prefixed, or kind 6's carried string.
     */
    public Object extra;

    /** The screen's handler that the results of this task's requests are posted to. */
    public android.os.Handler eventHandler;

    /** The most monitoring periods the screen allows (the period list's add button hides there). */
    public int maxCount;

    private final void logMessage(int i, String str) {
    }

    private final void logError(int i, String str) {
    }

    /**
     * Moves the row's progress bar to i. There is no kind check, so only the media-row role may
     * receive this call.
     */
    @Override
    public void onCode2(int i) {
        ((MessageViewHolder) this.source).progressBar.setProgress(i);
    }

    /**
     * Kind 4 resets the media row, kind 5 ignores the error, and every other kind forwards it
     * unchanged to the ResultCallback in extra.
     */
    @Override
    public void onError2(int i, String str) {
        switch (this.kind) {
            case 4:
                MessageViewHolder ViewHolder = (MessageViewHolder) this.source;
                // The values 0 and 8 are View.VISIBLE and View.GONE, so the play icon shows again
                // and the progress bar disappears.
                ViewHolder.videoPlayIcon.setVisibility(0);
                ViewHolder.progressBar.setVisibility(8);
                ((CustomerRecord) this.extra).setStatus(0);
                ((CustomerServiceAdapter) this.target).notifyItemChanged(this.index);
                return;
            case 5:
                return;
            default:
                ((ResultCallback) this.extra).onError2(i, str);
                return;
        }
    }

    /**
     * Builds a kind 6 duplicate. Its entries are snapshotted into a new LinkedHashMap, so later
     * puts to either map leave the other alone, although keys and values stay shared references.
     */
    public RequestTask copy() {
        LinkedHashMap entries = new LinkedHashMap();
        entries.putAll((LinkedHashMap) this.source);
        String str = (String) this.extra;
        RequestTask copy = new RequestTask(6);
        copy.source = new LinkedHashMap();
        copy.extra = "";
        copy.target = new HashMap();
        ((LinkedHashMap) copy.source).clear();
        ((LinkedHashMap) copy.source).putAll(entries);
        copy.extra = str;
        // The index is not copied; the copy always starts at position 0.
        copy.index = 0;
        return copy;
    }

    @Override
    public void onFailure(int i, String str) {
        String str3;
        switch (this.kind) {
            case 2:
                String tag = PushManager.TAG;
                // Logs the failure with PushManager's tag and the push type held in index.
                OooO00o_2.OooOo0o(new StringBuilder("push-\u4e0a\u4f20Token\u5931\u8d25 type:"), tag, this.index);
                // Error code 1023 stops any retry; otherwise a new attempt is scheduled only while
                // retryCount is below retryLimit. The delay grows by 5 s with each retry, starting
                // at 0, as FenrofenPushManager's token upload retry does.
                if (i != 1023) {
                    PushManager pushManager = (PushManager) this.target;
                    if (pushManager.retryCount < pushManager.retryLimit) {
                        CompositeDisposable disposables = pushManager.pushHelper;
                        Observable timer = Observable.timer(pushManager.retryCount * 5L, TimeUnit.SECONDS, SchedulerProvider.DEFAULT);
                        // On subscription, CallbackAction role 19 runs with this task. When the
                        // timer fires, ModeStateUpdater role 3 receives this task together with
                        // the saved Context and the string in extra.
                        CallbackAction onSubscribe = new CallbackAction(this, 19);
                        ModeStateUpdater onNext = new ModeStateUpdater(this, (Context) this.source, (String) this.extra, 3);
                        // Errors go to ObjectHelper's missing-error handler, and completion does
                        // nothing.
                        EventSubscriber subscriber = new EventSubscriber(onNext, ObjectHelper.ON_ERROR_MISSING, ObjectHelper.EMPTY_ACTION);
                        // Follows RxJava's subscribe contract, which may only throw
                        // NullPointerException: an NPE passes through, while any other non-fatal
                        // throwable is reported and then wrapped.
                        try {
                            timer.doOnSubscribe(onSubscribe).subscribe(subscriber);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            ErrorLogger.throwIfFatal(e);
                            ExceptionLogger.onError(e);
                            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                        // Registered only after subscribing succeeds, so clearing PushManager's
                        // composite cancels a pending retry.
                        disposables.add(subscriber);
                    }
                }
                return;
            case 3:
                // Kind 3 ignores failures.
                return;
            default:
                int i2 = this.index;
                BlePacketHeader streamSession = (BlePacketHeader) this.target;
                ((LoginActivity) streamSession.typeBytes).dismissLoading();
                if (i == 1048) {
                    // For 1048, str is parsed as JSON and its result object supplies lastRegDate
                    // and dcCode. Any parse or format failure silently drops the toast, but the
                    // reporting below still runs.
                    try {
                        JSONObject optSafeJSONObject = new SafeJsonObject(str, 0).optSafeJSONObject("result");
                        optSafeJSONObject.optString("countryCode");
                        String optString = optSafeJSONObject.optString("dcCode");
                        String optString2 = optSafeJSONObject.optString("lastRegDate");
                        // The country name uses the device language, falling back to English when
                        // unsupported. For example, language en with dcCode FR gives France.
                        String language = Locale.getDefault().getLanguage();
                        if (!CommonUtils2.isSupportedLanguage()) {
                            language = Locale.US.getLanguage();
                        }
                        ((LoginActivity) streamSession.typeBytes).showToastMessage(String.format(Locale.CHINA, ((LoginActivity) streamSession.typeBytes).getString(R.string.toast_null_account_0), optString2, new Locale(language, optString).getDisplayCountry(new Locale(language, optString))));
                    } catch (Exception unused) {
                    }
                } else if (i == 1269) {
                    if (i == 1269) {
                        // Error 1269 gets a dialog instead of a toast.
                        CommonUtils2.showSimpleDialog((Context) streamSession.typeBytes, ((LoginActivity) streamSession.typeBytes).getString(R.string.com_google_login_email_exist), new DismissDialogListener(9), false);
                    }
                } else {
                    ((LoginActivity) streamSession.typeBytes).showToastMessage(CommonUtils2.getErrorMessage(i, (Context) streamSession.typeBytes));
                }
                // Maps the login type to a report code: index 1 gives "4", index 3 gives "3", and
                // any other value gives an empty string.
                if (i2 != 1) {
                    if (i2 != 3) {
                        str3 = "";
                    } else {
                        str3 = "3";
                    }
                } else {
                    str3 = "4";
                }
                // Every failure is reported twice. EventReporter receives index minus 1 and a
                // country-phone pair, for example US and 1 give "US-1".
                BlePacketHeader.reportLogin(streamSession, str3, ((RegionInfo) streamSession.holder).getCountryCode(), ((RegionInfo) streamSession.holder).getPhoneCode(), (String) this.source, (String) this.extra, i);
                EventReporter.reportLoginAccount(i2 - 1, ((RegionInfo) streamSession.holder).getCountryCode() + "-" + ((RegionInfo) streamSession.holder).getPhoneCode(), i, (String) this.source);
                return;
        }
    }

    /**
     * Walks the keys in insertion order up to position index and returns that key's value. For
     * example, with {a→x, b→y} and index 1 it returns y. A negative or out-of-range index returns
     * null, as does a null value.
     */
    public Object getValueAt() {
        int i = this.index;
        int i2 = 0;
        for (Object obj : ((LinkedHashMap) this.source).keySet()) {
            if (i2 == i) {
                return ((LinkedHashMap) this.source).get(obj);
            }
            i2++;
        }
        return null;
    }

    /**
     * Same positional walk as getValueAt, but with an explicit position; it returns the key's
     * toString.
     */
    public String getKeyAt(int i) {
        int i2 = 0;
        for (Object obj : ((LinkedHashMap) this.source).keySet()) {
            if (i2 == i) {
                return obj.toString();
            }
            i2++;
        }
        return null;
    }

    @Override
    public void onMessage(String str) {
        MessageViewHolder holder = (MessageViewHolder) this.source;
        holder.videoPlayIcon.setVisibility(0);
        holder.progressBar.setVisibility(8);
        CustomerRecord record = (CustomerRecord) this.extra;
        record.setLocalPath(str);
        ((CustomerServiceAdapter) this.target).imageHelper.saveRecord(record);
    }

    @Override
    public void onSdCard(SDCardInfo sDCardInfo) {
        CameraInfo cameraInfo = (CameraInfo) this.extra;
        FenrofenMusic v3MusicEntity = (FenrofenMusic) this.source;
        HomeDeviceFragment homeDeviceFragment = (HomeDeviceFragment) ((ActionCallback) this.target).target;
        int sdStatus = sDCardInfo.getSdStatus();
        FileLogger.logInfo("music----", "4-----" + sdStatus);
        // SD status -2 or 0 shows the no-SD alert and stops before any playback.
        if (sdStatus == -2 || sdStatus == 0) {
            FileLogger.logInfo("music----", "5-----");
            CommonUtils2.createMessageDialog(homeDeviceFragment.getContext(), homeDeviceFragment.getString(R.string.alert_tips), homeDeviceFragment.getString(R.string.toast_detect_no_sd), homeDeviceFragment.getString(R.string.com_ok), new DialogClickListener2(2), null, null, true);
            return;
        }
        FileLogger.logInfo("music----", "6-----");
        List list = homeDeviceFragment.allCameras;
        // Playback needs a non-empty camera list in the fragment and a music entity with a
        // non-empty ID; otherwise nothing happens.
        if (list != null && list.size() > 0 && v3MusicEntity != null && !CommonUtils.isEmptyOrNullString(v3MusicEntity.getMusicID())) {
            FileLogger.logInfo("music----", "1");
            // Index 1 publishes play at once. Any other value first shows a confirm dialog whose
            // OK handler, ModeStateUpdater role 9, receives the music and the camera.
            if (this.index != 1) {
                String string = homeDeviceFragment.getString(R.string.privacy_policy_kind_tips);
                String string2 = homeDeviceFragment.getString(R.string.alert_play_songs);
                String string3 = homeDeviceFragment.getString(R.string.com_ok);
                String string4 = homeDeviceFragment.getString(R.string.com_cancel);
                ModeStateUpdater modeStateUpdater = new ModeStateUpdater(this, v3MusicEntity, cameraInfo, 9);
                DeviceActionHandler cancelListener = new DeviceActionHandler(2);
                DialogUtils.showBabyDialog(homeDeviceFragment.getContext(), string, string2, string3, string4, modeStateUpdater, cancelListener);
                return;
            }
            homeDeviceFragment.viewModel.publishPlay(cameraInfo, v3MusicEntity.getMusicID());
        }
    }

    @Override
    public void onSuccess(String str) {
        String str2 = (String) this.extra;
        String str3 = (String) this.source;
        // Acts only when both strings are valid, the user is not a China user, and the returned
        // str differs from the expected source.
        if (CommonUtils3.isValidString(str) && CommonUtils3.isValidString(str3)) {
            CameraPlayActivity playActivity = CameraPlayActivity.instance;
            if (!CommonUtils2.isChinaUser() && !str3.equals(str)) {
                SettingsStore.getCacheInstance();
                // Stores index + 1 under the user-prefixed key (index 0 stores 1) and marks the
                // same key true in the cache's payload map.
                SettingsStore.setNonStandardCardTip(this.index + 1, CommonUtils2.prefixWithUserId(str2));
                ((HashMap) SettingsStore.getCacheInstance().payload).put(CommonUtils2.prefixWithUserId(str2), Boolean.TRUE);
                CameraPlayActivity playActivity2 = (CameraPlayActivity) this.target;
                DialogUtils.showConfirmDialogWithResult(playActivity2, "", playActivity2.getString(R.string.dialog_recommended_standard_card_for_better_link), "", "", new CallbackDispatcher(28), null);
            }
        }
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 2:
                String tag = PushManager.TAG;
                // Logs the success with PushManager's tag and the push type.
                OooO00o_2.OooOo0o(new StringBuilder("push-\u4e0a\u4f20Token\u6210\u529f").append("\n type:"), tag, this.index);
                return;
            default:
                DeviceManager deviceManager = (DeviceManager) this.target;
                DeviceParams deviceParams = deviceManager.deviceParams;
                // The ONVIF value and password are applied only when params are loaded, but
                // success is forwarded to the callback in extra either way.
                if (deviceParams != null) {
                    deviceParams.setOnvifEnable(this.index);
                    deviceManager.deviceParams.setOnvifPwd((String) this.source);
                }
                ((ResultCallback) this.extra).onSuccess();
                return;
        }
    }

    /**
     * Kind 6 holder that starts with str under URL_KEY_DEFAULT, so getValueAt at index 0 returns
     * str.
     */
    public RequestTask(String str) {
        this.kind = 6;
        this.source = new LinkedHashMap();
        this.extra = "";
        this.target = new HashMap();
        ((LinkedHashMap) this.source).put("URL_KEY_DEFAULT", str);
        this.extra = "";
        this.index = 0;
    }

    /**
     * Role constructor with a String source and index second.
     */
    public RequestTask(Object obj, int i, String str, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
        this.source = str;
        this.extra = obj2;
    }

    /**
     * Role constructor with a Serializable source and index third.
     */
    public RequestTask(Object obj, Serializable serializable, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.source = serializable;
        this.index = i;
        this.extra = obj2;
    }

    /**
     * Leaves all slots null and index 0; copy fills them for kind 6.
     */
    public RequestTask(int i) {
        this.kind = i;
    }

    /**
     * Role constructor where index comes fourth, just before kind.
     */
    public RequestTask(Object obj, Object obj2, Object comparable, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.source = obj2;
        this.extra = comparable;
        this.index = i;
    }

    /**
     * Push role with kind fixed at 2, holding everything a failed upload's retry reuses.
     */
    public RequestTask(PushManager pushManager, String str, int i, Context context) {
        this.kind = 2;
        this.target = pushManager;
        this.extra = str;
        this.index = i;
        this.source = context;
    }
}
