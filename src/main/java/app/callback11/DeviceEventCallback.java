/*
 * Routes one network response to a caller-supplied callback, chosen by an integer kind fixed at
 * construction. Each instance pairs that kind with an untyped target. onResponse switches on the
 * kind, casts the target to the type that branch expects, usually logs the body under an operation
 * label, and treats a resultCode of 1001 as success and anything else as an error. Most branches
 * only pass the raw body, or the code and message, through. A few do more: the share-list branch
 * fills a presenter's list and switches its activity's views, the face-upload branch drives a
 * retry counter and posts Handler messages, and the 4G-status branch writes into the shared
 * DeviceState singleton.
 */
package app.callback11;

import android.os.Handler;
import android.os.Message;

import com.elvifen.module_add_device.view.ApiCallback;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect;
import com.dormelin.weeye.view.activity.setting.SettingRequestCallback;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.dormelin.weeye.view.fragment.CallbackDispatcher2;
import com.dormelin.weeye.view.fragment.EatReportCallback;

import java.util.ArrayList;

import app.callback.scene.BooleanCallback;
import app.callback.scene.ContinuationCallback;
import app.cloud.callback.OrderCallback;
import app.devicesetup.adapter.CommonHelper;
import app.device.DeviceState;
import app.device.JsonListParser;
import app.device.Logger2;
import app.dispatch6.ChimeRingCallback;
import app.dispatch6.FaceAddPresenter;
import app.dispatch6.ShareSettingPresenter;
import app.dispatch6.TaskDispatcher;
import app.json.SafeJsonArray;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

/**
 * Acts as the NetworkClient for a single request, so one instance serves one response. The kind
 * and target must agree: the target's runtime type has to match the cast in the branch for that
 * kind.
 */
public final class DeviceEventCallback implements NetworkClient {
    /**
     * Selects the switch branch in onResponse. Values 1 to 28 each have their own case. Any other
     * value except 0, including negatives, falls into the default branch.
     */
    public final int switching;
    /**
     * The callback object for the chosen branch, held as Object and cast only when a response
     * arrives. A mismatched type fails with ClassCastException at that point, not at construction.
     * A null target passes the cast and then fails on the first method call.
     */
    public final Object tag;

    /**
     * Keeps only the kind and the target, so both constructors build the same state and differ
     * only in argument order.
     */
    public DeviceEventCallback(int kind, Object unused, Object target) {
        this.switching = kind;
        this.tag = target;
    }

    public DeviceEventCallback(Object target, int kind) {
        this.switching = kind;
        this.tag = target;
    }

    // Forwards the response to the callback type selected by the kind passed at construction
    @Override
    public final void onResponse(ResponseData responseData) {
        // Every case body ends in a return, so no branch falls through into the next one, even
        // though the labels run from high to low.
        switch (this.switching) {
            // Any kind without its own case lands here, for example 29 or -1. The target must then
            // be a BooleanCallback.
            default: {
                BooleanCallback callback = (BooleanCallback) this.tag;
                StringBuilder builder = new StringBuilder().append("--->removeMemberFromFamily:");
                CommonHelper.logWithBody(responseData.body, "tag", builder);
                int code = responseData.resultCode;
                // 1001 is the only resultCode sent to the success path in this branch and in every
                // other branch below. Any other value, zero included, goes to the error path with
                // the response's message.
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            // Logs under DeviceManager's simple class name rather than a fixed string. Success
            // carries no data, and failure goes through onError2 instead of onError.
            case 28: {
                CallbackDispatcher callback = (CallbackDispatcher) this.tag;
                String simpleName = DeviceManager.class.getSimpleName();
                StringBuilder builder = new StringBuilder().append("--->shareDevice:");
                CommonHelper.logWithBody(responseData.body, simpleName, builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess();
                    return;
                }
                callback.onError2(code, responseData.getMessage());
                return;
            }
            case 27: {
                DeviceParamCallback callback = (DeviceParamCallback) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setUpdate: ");
                CommonHelper.logWithBody(responseData.body, "tag", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 26: {
                ApiCallback callback = (ApiCallback) this.tag;
                StringBuilder builder = new StringBuilder().append("--->deleteFamily:");
                CommonHelper.logWithBody(responseData.body, "tag", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 25: {
                ChimeSongCallback callback = (ChimeSongCallback) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setWirelessChimeSelectSong: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 24: {
                ParamSetCallback2 callback = (ParamSetCallback2) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setViewMode: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 23: {
                EatReportCallback callback = (EatReportCallback) this.tag;
                StringBuilder builder = new StringBuilder().append("--->getPetEatPeriod: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    // Unlike most branches, hands over only the "result" field of the parsed JSON
                    // as a string, not the whole raw body.
                    callback.onSuccess(responseData.getJson().optString("result"));
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 22: {
                IndexedCallback callback = (IndexedCallback) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setRelayStatus: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 21: {
                ResponseHandler2 callback = (ResponseHandler2) this.tag;
                // Puts the resultCode into the log prefix, ahead of the body, so the log shows the
                // code even when the body is empty.
                StringBuilder builder = new StringBuilder().append("--->getTrafficCode: ").append(responseData.resultCode).append("--");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            // Like kind 28, success carries no payload and failures use onError2.
            case 20: {
                CallbackDispatcher6 callback = (CallbackDispatcher6) this.tag;
                StringBuilder builder = new StringBuilder().append("--->joinFamily: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess();
                    return;
                }
                callback.onError2(code, responseData.getMessage());
                return;
            }
            case 19: {
                DeviceCallbackDispatcher callback = (DeviceCallbackDispatcher) this.tag;
                String simpleName = DeviceManager.class.getSimpleName();
                StringBuilder builder = new StringBuilder().append("--->getShareList:");
                CommonHelper.logWithBody(responseData.body, simpleName, builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    // Parses the "result" array and builds one ShareUserInfo per element, in array
                    // order. An empty array gives an empty list, which then leads to the empty
                    // view further down.
                    SafeJsonArray array = responseData.getJson().getArray("result");
                    ArrayList users = new ArrayList();
                    int index = 0;
                    while (index < array.length()) {
                        // Passes the share-list endpoint path to the parser along with each
                        // element.
                        users.add(JsonListParser.parseShareUserInfo("/v1/app/share/list", array.getJSONObject(index)));
                        ++index;
                    }
                    // On success the callback itself is never called. Its target field is cast to
                    // a ShareSettingPresenter, whose tag, activity and backing list are then
                    // updated directly. Only the error path notifies the callback.
                    ShareSettingPresenter presenter = (ShareSettingPresenter) callback.target;
                    String logTag = presenter.tag2;
                    DeviceSettingShareActivity activity = presenter.activity;
                    ArrayList shareList = presenter.shareList;
                    // Logs a warning under the presenter's tag, with the parsed user list appended
                    // to a fixed message.
                    Logger2.logWarn(logTag, "\u83b7\u53d6\u5206\u4eab\u8054\u7cfb\u4eba\u5217\u8868\u6210\u529f..." + users);
                    ArrayList selectItems = new ArrayList();
                    int size = users.size();
                    int position = 0;
                    while (position < size) {
                        // Wraps each user with a false flag, so every entry starts in the same
                        // state after a reload. For example, three users give three wrapper items,
                        // all with the flag false.
                        DeviceShareInfoForMultiSelect deviceShareInfoForMultiSelect = new DeviceShareInfoForMultiSelect((ShareUserInfo) users.get(position), false);
                        selectItems.add(deviceShareInfoForMultiSelect);
                        ++position;
                    }
                    // Clears the presenter's list and refills it in place rather than replacing
                    // it. The adapter and presenter keep sharing the same list object, and no
                    // entries from an earlier load remain.
                    shareList.clear();
                    shareList.addAll(selectItems);
                    presenter.adapter.setNewData(shareList);
                    // The view choice depends on the refreshed list. At least one entry shows the
                    // list, and zero entries shows the empty-share view.
                    if (shareList.size() > 0) {
                        activity.showShareList();
                        return;
                    }
                    activity.showEmptyShareView();
                    return;
                }
                callback.onError2(code, responseData.getMessage());
                return;
            }
            case 18: {
                app.callback.device.ServicePackageCallback callback = (app.callback.device.ServicePackageCallback) this.tag;
                // Logs through Logger2 at level 4 instead of the CommonHelper helper the other
                // branches use.
                Logger2.logWithLevel(4, "UserRequestManager", "--->switchingPackage: ", responseData.body);
                int code = responseData.resultCode;
                if (code == 1001) {
                    // Builds a ServicePackageInfo from the whole response JSON, passing 0 as the
                    // parser's first argument.
                    ServicePackageInfo info = JsonListParser.parseServicePackageInfo(0, responseData.getJson());
                    // When discount packages exist, they replace the regular package list before
                    // the callback sees it. For example, two discount entries leave the package
                    // list holding exactly those two. An empty discount list leaves the regular
                    // list untouched.
                    if (info.getDiscountsPackageList().size() > 0) {
                        info.setPackageList(info.getDiscountsPackageList());
                    }
                    callback.onServicePackage(info);
                    return;
                }
                // This callback type reports errors through onFailure rather than onError.
                callback.onFailure(code, responseData.getMessage());
                return;
            }
            case 17: {
                ParamSetCallback2 callback = (ParamSetCallback2) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setDeviceResolution: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 16: {
                ResultDispatcher callback = (ResultDispatcher) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setWorkMode: ");
                CommonHelper.logWithBody(responseData.body, "tag", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 15: {
                SettingCallback callback = (SettingCallback) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setRelayEnable: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 14: {
                IndexedCallback callback = (IndexedCallback) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setPirDetection: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 13: {
                DeviceParamCallback2 callback = (DeviceParamCallback2) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setDoublePirStatus: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 12: {
                // The target is a holder. Its holder field is the face presenter, and its payload
                // and extra are the two strings needed to repeat the upload.
                PlaybackCallbacks callbacks = (PlaybackCallbacks) this.tag;
                FaceAddPresenter presenter = (FaceAddPresenter) callbacks.holder;
                String simpleName = DeviceManager.class.getSimpleName();
                StringBuilder builder = new StringBuilder().append("--->postFaceInfo:");
                CommonHelper.logWithBody(responseData.body, simpleName, builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    // Reads aliyunFaceId from the "result" object, with an empty string when the
                    // key is missing.
                    String faceId = responseData.getJson().getObject("result").optString("aliyunFaceId", "");
                    Handler handler = presenter.handler;
                    // Without a handler, or once the activity is finishing or destroyed, the
                    // response is dropped. No message is posted, and faceIndex stays as it was.
                    if (handler == null) return;
                    if (presenter.activity.isFinishingOrDestroyed()) return;
                    CommonHelper.logConcat("postFaceInfoToServer\u6210\u529f\uff1a", faceId, "o0oO0Ooo");
                    // Success resets the counter to 2, so the next upload starts with the full
                    // number of retries.
                    presenter.faceIndex = 2;
                    Message message = Message.obtain();
                    message.what = 5;
                    message.obj = faceId;
                    // Message what 5 carries the face id to the presenter's handler.
                    // Message.obtain takes the object from Android's message pool.
                    handler.sendMessage(message);
                    return;
                }
                String errorMessage = responseData.getMessage();
                Handler handler = presenter.handler;
                // Uses the same guard as the success path. A dropped failure neither retries nor
                // changes the counter.
                if (handler == null) return;
                if (presenter.activity.isFinishingOrDestroyed()) return;
                CommonHelper.logConcat("postFaceInfoToServer\u5931\u8d25\uff1a", errorMessage, "o0oO0Ooo");
                // faceIndex counts the retries left. Starting from 2, three failures in a row go 2
                // to 1 (retry), then 1 to 0 (retry), then the third failure finds 0 and reports
                // the error.
                int remaining = presenter.faceIndex;
                if (remaining == 0) {
                    presenter.faceIndex = 2;
                    Message message = Message.obtain();
                    message.what = 6;
                    // Out of retries: the counter is reset to 2 and message what 6 carries the
                    // result code, boxed as an Integer, to the handler.
                    message.obj = code;
                    handler.sendMessage(message);
                    return;
                }
                // Retry the upload while attempts remain
                presenter.faceIndex = --remaining;
                // Repeats the upload with the strings kept from the first call. Its response comes
                // back through a new callback chain, which decrements the counter again on
                // failure.
                presenter.saveFace((String) callbacks.payload, (String) callbacks.extra);
                return;
            }
            case 11: {
                DeviceParamCallback2 callback = (DeviceParamCallback2) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setAbnormalNoiseInspection: ");
                CommonHelper.logWithBody(responseData.body, "tag", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 10: {
                TaskDispatcher callback = (TaskDispatcher) this.tag;
                StringBuilder builder = new StringBuilder().append("--->deleteVoiceMail: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess();
                    return;
                }
                callback.onError2(code, responseData.getMessage());
                return;
            }
            case 9: {
                OrderCallback callback = (OrderCallback) this.tag;
                // Like kind 18, logs through Logger2 at level 4 rather than through CommonHelper.
                Logger2.logWithLevel(4, "UserRequestManager", "--->orderRequestRefund: ", responseData.body);
                int code = responseData.resultCode;
                if (code == 1001) {
                    try {
                        // Tries to pass only the refundId from the "result" object to the caller.
                        callback.onSuccess(responseData.getJson().getObject("result").optString("refundId"));
                        return;
                    }
                    catch (Exception exception) {
                        callback.onSuccess(responseData.body);
                        return;
                    }
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 8: {
                ContinuationCallback callback = (ContinuationCallback) this.tag;
                StringBuilder builder = new StringBuilder().append("--->updateRoom:");
                CommonHelper.logWithBody(responseData.body, "tag", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 7: {
                ChimeRingCallback callback = (ChimeRingCallback) this.tag;
                String simpleName = DeviceManager.class.getSimpleName();
                StringBuilder builder = new StringBuilder().append("--->getChimeRings:");
                CommonHelper.logWithBody(responseData.body, simpleName, builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess();
                    return;
                }
                callback.onError2(code, responseData.getMessage());
                return;
            }
            // The only branch that logs nothing. It just maps 1001 to onSuccess and other codes to
            // onError2.
            case 6: {
                TaskDispatcher callback = (TaskDispatcher) this.tag;
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess();
                    return;
                }
                callback.onError2(code, responseData.getMessage());
                return;
            }
            case 5: {
                SettingRequestCallback callback = (SettingRequestCallback) this.tag;
                // Like kind 21, the log prefix includes the resultCode before the body.
                StringBuilder builder = new StringBuilder().append("--->getTimeZoneList: ").append(responseData.resultCode).append("--");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 4: {
                DeviceParamCallback callback = (DeviceParamCallback) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setSdRecordVideoEnable: ");
                CommonHelper.logWithBody(responseData.body, "tag", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 3: {
                CallbackDispatcher2 callback = (CallbackDispatcher2) this.tag;
                StringBuilder builder = new StringBuilder().append("--->get4GStatus: ").append(responseData.resultCode).append("--");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    String status = responseData.getJson().optString("result");
                    // Stores the status in the DeviceState singleton before calling the callback.
                    // Code that reads DeviceState from inside onSuccess therefore already sees the
                    // new value, and the value stays there for other readers after this call.
                    DeviceState.INSTANCE.statusJson = status;
                    callback.onSuccess(status);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 2: {
                ParamSetCallback2 callback = (ParamSetCallback2) this.tag;
                StringBuilder builder = new StringBuilder().append("--->setAovMode2: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            case 1: {
                ResultDispatcher callback = (ResultDispatcher) this.tag;
                // Shares the ResultDispatcher type with kind 16. Only the log label and logger tag
                // tell the two branches apart.
                StringBuilder builder = new StringBuilder().append("--->setFlightLinkSirenEnable: ");
                CommonHelper.logWithBody(responseData.body, "UserRequestManager", builder);
                int code = responseData.resultCode;
                if (code == 1001) {
                    callback.onSuccess(responseData.body);
                    return;
                }
                callback.onError(code, responseData.getMessage());
                return;
            }
            // Kind 0 matches this label, which has no statements, so the switch ends without
            // calling the target.
            case 0: 
        }
    }
}
