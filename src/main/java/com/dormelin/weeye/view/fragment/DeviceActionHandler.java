/*
 * Puts several small callbacks behind one class, and the int mode fixed at construction decides
 * what each interface method does. As a dialog choice listener it dismisses the dialog, and in
 * mode 3 first clears a per-user flag. As an Rx ObservableOnSubscribe it either emits an empty
 * placeholder at once or passes the emitter into a callback adapter handed to a DeviceManager
 * request. As a predicate it filters cameras, downloaded files or strings, and as Rx functions it
 * ANDs two Booleans or wraps a list in a ListUpdateData2.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import api.config.ApiConfig;
import android.view.SurfaceControl;

import com.fenrofen.base.entity.app_bean.ListUpdateData2;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback11.SettingResponseHandler;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.guide.IndexCallback;
import http.HttpRequest;
import app.fenrofen.http.StringResponseHandler;
import com.fenrofen.sdk.http.RequestParams;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import app.text2.MiscUtils;
import app.util.ChoiceDialogListener;
import app.util.SettingsStore;
import app.util.function.BinaryMapper;
import app.util.function.Transformer;
import app.util.function.ValuePredicate;

public final class DeviceActionHandler implements ChoiceDialogListener, Transformer, ObservableOnSubscribe, ValuePredicate, IndexCallback, BinaryMapper,
        io.reactivex.functions.Function<Object, Object>, io.reactivex.functions.BiFunction<Object, Object, Object> {
    /**
     * Chooses the branch in every interface method; the same number can mean different things in
     * onChoice, subscribe and test, and a number without its own case falls to that method's
     * default.
     */
    public final int mode;

    public DeviceActionHandler(int i) {
        this.mode = i;
    }

    /**
     * The owner (the screen or view model that starts the request) is not kept: no mode reads it.
     */
    public DeviceActionHandler(Object owner, int i) {
        this.mode = i;
    }

    // Casts an untyped value to a surface transaction.
    public static SurfaceControl.Transaction toTransaction(Object obj) {
        // A non-Transaction argument throws ClassCastException, while null passes through
        // unchanged.
        return (SurfaceControl.Transaction) obj;
    }

    /**
     * Index changes are ignored in every mode.
     */
    @Override
    public final void onIndexChanged(int i) {
    }

    /**
     * Modes 0, 1, 2, 15, 16 and 21 call dismiss directly and so need a non-null dialog; mode 3
     * also clears a flag; any other mode dismisses only when the dialog is non-null.
     */
    public final void onChoice(DialogInterface dialog, String[] selectedItems) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                // The flag is written only when a user is signed in, under the current user ID
                // followed by "bind_to_service_dialog", so user 42 writes
                // "42bind_to_service_dialog" = false; the dialog is dismissed either way.
                if (CommonHelper.getUserInfo() != null) {
                    SettingsStore.getCacheInstance();
                    DeviceManager.getInstance().getClass();
                    long userID = DeviceManager.getCurrentUser().getUserID();
                    SettingsStore.preferences.edit().putBoolean(userID + "bind_to_service_dialog", false).apply();
                }
                dialog.dismiss();
                break;
            }
            case 15: {
                dialog.dismiss();
                break;
            }
            case 16: {
                dialog.dismiss();
                break;
            }
            case 21: {
                dialog.dismiss();
                break;
            }
            default: {
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void subscribe(ObservableEmitter callback) {
        // Modes 5 to 7 emit an empty string and modes 8, 10 and 11 an empty HashMap or ArrayList,
        // all without calling onComplete; modes 9, 13, 17 and every other mode emit nothing here
        // and leave it to the adapter given to the request.
        switch (mode) {
            case 5: {
                callback.onNext("");
                break;
            }
            case 6: {
                callback.onNext("");
                break;
            }
            case 7: {
                callback.onNext("");
                break;
            }
            case 8: {
                callback.onNext(new HashMap<>());
                break;
            }
            case 9: {
                DeviceManager.getInstance().getMusicList(new AlarmResultAdapter(callback, 1));
                break;
            }
            case 10: {
                callback.onNext(new ArrayList<>());
                break;
            }
            case 11: {
                callback.onNext(new ArrayList<>());
                break;
            }
            case 13: {
                // The notify-list request is built by hand: the URL is ApiConfig.baseUrl followed
                // by "/v1/app/device/notify/list", the params are RequestParams(5) passed with the
                // same path through OooO0o_2.OooOo00, and the response string goes through
                // SettingResponseHandler kind 26 to the dispatcher that wraps the emitter.
                DeviceManager deviceManager = DeviceManager.getInstance();
                CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(callback, 1);
                deviceManager.getClass();
                UserRequestManager userRequestManager = UserRequestManager.getInstance();
                userRequestManager.getClass();
                RequestParams requestParams = new RequestParams(5);
                FileLogger.logWarn("UserRequestManager", "--->getAlarmFrequentlyInfo--start");
                StringBuilder sb = new StringBuilder();
                String str = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v1/app/device/notify/list", sb);
                HttpRequest httpRequest = new HttpRequest(str);
                httpRequest.setRequestParams(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/device/notify/list", httpRequest, requestParams));
                httpRequest.owner = deviceManager;
                httpRequest.execute(new StringResponseHandler(new SettingResponseHandler(26, userRequestManager, callbackDispatcher2)));
                break;
            }
            case 17: {
                // Mode 17 and the default both load the latest alert list and differ only in the
                // adapter kind, 4 or 7.
                DeviceManager.getInstance().getLatestAlertList(new AlarmResultAdapter(callback, 4));
                break;
            }
            default: {
                DeviceManager.getInstance().getLatestAlertList(new AlarmResultAdapter(callback, 7));
                break;
            }
        }
    }

    /**
     * Returns previous AND current as a Boolean in every mode. When previous is false, current is
     * never cast or read; a null or non-Boolean previous throws.
     */
    @Override
    public final Object apply(Object previous, Object current) {
        switch (mode) {
            default: {
                return Boolean.valueOf(((Boolean) previous).booleanValue() && ((Boolean) current).booleanValue());
            }
            case 18: {
                return Boolean.valueOf(((Boolean) previous).booleanValue() && ((Boolean) current).booleanValue());
            }
        }
    }

    public final boolean test(Object obj) {
        switch (mode) {
            // Keeps only cameras whose IoT type is 3.
            case 12: {
                return ((CameraInfo) obj).getIotType() == 3;
            }
            case 23: {
                // Keeps files with status 0; any other status deletes the file at its path, if it
                // exists, and filters the entry out, so this filter has a side effect on disk.
                FileInfo fileInfo = (FileInfo) obj;
                if (fileInfo.getStatus() != 0) {
                    File file = new File(fileInfo.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    return false;
                }
                return true;
            }
            case 24: {
                return com.tencent.mm.opensdk.channel.OooO00o_2.OooOo((String) obj);
            }
            default: {
                // The suffix check is case-sensitive, so "a.jpg" and "b.mp4" pass but "A.JPG" is
                // rejected.
                File file = (File) obj;
                return file.getName().endsWith(".jpg") || file.getName().endsWith(".mp4");
            }
        }
    }

    /**
     * Used in every mode: logs the list size, then wraps the list as the device params of a new
     * ListUpdateData2; a non-List input throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        FileLogger.logInfo("refresh----", "2---" + ((List) obj).size());
        ListUpdateData2 listUpdateData2 = new ListUpdateData2();
        listUpdateData2.setDeviceParamsList((List) obj);
        return listUpdateData2;
    }
}
