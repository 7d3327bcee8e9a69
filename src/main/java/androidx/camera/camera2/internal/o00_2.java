/*
 * Serves as one shared callback for several unrelated requests: the integer kind chosen at
 * construction decides which branch of onResponse or subscribe runs and how the four untyped slots
 * are cast. onResponse handles HTTP replies: kinds 8 and 9 either report errors, retry on a 401
 * "Timeout", or deliver parsed data, and every other kind counts down a shared counter before
 * emitting a merged device list. subscribe does RxJava work: kinds 2, 3, 5 and 6 export converted
 * cloud clips to local storage and the gallery, kind 4 queries an event list, and the default
 * sends one setting per device.
 */
package androidx.camera.camera2.internal;

import android.net.Uri;

import app.zaldavo.EventVideoPresenter;
import app.callback.device.ObjectCallback;
import app.devicesetup.adapter.CommonHelper;
import app.core.GsonUtil;
import app.core.VideoProcessor;
import app.device.CameraInfoUtils;
import app.device.JsonListParser;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.encoding.StringFormatter;
import app.pet.feed.MultiStateHolder;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;
import app.callback11.CamerasIotsCallback;
import app.callback11.GetCamerasIotsRetry;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.SettingsHelper;
import app.callback11.MultiCallback;
import app.callback11.UserRequestManager;
import app.json.SafeJsonObject;
import app.playback.CloudPlaybackController;
import app.playback.CloudPlaybackPresenter2;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import app.text2.MiscUtils;
import app.util.StorageManager;

import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.CustomerStatusBean;
import com.fenrofen.sdk.bean.RequestResult;
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity;
import com.dormelin.weeye.view.activity.message.AiSummaryVideoActivity;
import com.dormelin.weeye.view.fragment.AlarmQueryParams;
import com.dormelin.weeye.view.fragment.AlarmLoader;
import com.dormelin.weeye.view.fragment.AlarmResultAdapter;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PairCloudPlayBackFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class o00_2 implements ObservableOnSubscribe, NetworkClient {
    /**
     * Branch selector read by both switch statements; the slot contents must match the casts of
     * the branch it selects, so kind and slot order are always set together by a constructor.
     */
    public final int o000oOoO;
    /**
     * The four slots below carry no fixed type; for kind 8, for example, they hold the manager,
     * the callback, a string and a list, in that order.
     */
    public final Object OoooOOO;
    public final Object OoooOo0;
    public final Object OoooOoO;
    public final Object OoooOOo;

    /**
     * Stores the arguments in slot order unchanged; the caller must pass them in the order the
     * chosen branch casts them.
     */
    public o00_2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.o000oOoO = i;
        this.OoooOOO = obj;
        this.OoooOo0 = obj2;
        this.OoooOoO = obj3;
        this.OoooOOo = obj4;
    }

    /**
     * Dispatches only kinds 8 and 9 explicitly, and any other kind, including the 10 set by the
     * last constructor, falls into the counting branch.
     */
    @Override
    public void onResponse(ResponseData responseData) {
        switch (this.o000oOoO) {
            case 8:
                IotCloudManager iotCloudManager = (IotCloudManager) this.OoooOOO;
                CamerasIotsCallback camerasIotsCallback = (CamerasIotsCallback) this.OoooOo0;
                String str = (String) this.OoooOoO;
                ArrayList list = (ArrayList) this.OoooOOo;
                String str2 = iotCloudManager.TAG;
                // A response that fails the manager's validity check never reaches the JSON checks
                // and is reported with code 0.
                if (IotCloudManager.isInvalidParam(responseData)) {
                    camerasIotsCallback.onError(0, "Return data exception");
                } else {
                    // Logs the request URL and raw body before the error checks, so failed replies
                    // are logged too.
                    FileLogger.logWarn(str2, SettingsHelper.appendAndReturnBuilder(new StringBuilder("fenrofenIot--getDeviceConfig--URL:"), responseData.url, str2, "fenrofenIot--getDeviceConfig--data:").append(responseData.body).toString());
                    if (responseData.getJson().has("errid")) {
                        // Only a logged-in user getting errid 401 with reason exactly "Timeout" is
                        // retried; any other errid, or a missing user, goes straight to onError
                        // with the response's own code and message.
                        if (CommonHelper.getUserInfo() == null || responseData.getJson().optInt("errid") != 401 || !responseData.getJson().optString("reason", "").equals("Timeout")) {
                            camerasIotsCallback.onError(responseData.resultCode, responseData.getMessage());
                        } else {
                            DeviceManager deviceManager = DeviceManager.getInstance();
                            // The retry object carries the manager, the string, the list, the
                            // callback and this response, so the retried call can reach the same
                            // callback.
                            GetCamerasIotsRetry activitySceneSetDeviceBinding = new GetCamerasIotsRetry(iotCloudManager, str, list, camerasIotsCallback, responseData);
                            // The getClass call only throws NullPointerException if getInstance
                            // returned null, because requestIotInfo is static.
                            deviceManager.getClass();
                            DeviceManager.requestIotInfo(activitySceneSetDeviceBinding, 1);
                        }
                    } else {
                        // With no errid, only the "iot" sub-object is passed on, as a JSON string.
                        camerasIotsCallback.onSuccess(responseData.getJson().optSafeJSONObject("iot").toString());
                    }
                }
                return;
            case 9:
                IotCloudManager iotCloudManager2 = (IotCloudManager) this.OoooOOO;
                ObjectCallback objectCallback = (ObjectCallback) this.OoooOo0;
                String str5 = (String) this.OoooOoO;
                String str6 = (String) this.OoooOOo;
                String str7 = iotCloudManager2.TAG;
                // Same checks as kind 8, but errors go to onError2 and the retry holder is built
                // with kind 15 and both strings.
                if (IotCloudManager.isInvalidParam(responseData)) {
                    objectCallback.onError2(0, "Return data exception");
                } else {
                    FileLogger.logWarn(str7, SettingsHelper.appendAndReturnBuilder(new StringBuilder("fenrofenIot--getCustomerStatus--URL:"), responseData.url, str7, "fenrofenIot--getCustomerStatus--data:").append(responseData.body).toString());
                    if (responseData.getJson().has("errid")) {
                        if (CommonHelper.getUserInfo() == null || responseData.getJson().optInt("errid") != 401 || !responseData.getJson().optString("reason", "").equals("Timeout")) {
                            objectCallback.onError2(responseData.resultCode, responseData.getMessage());
                        } else {
                            DeviceManager deviceManager2 = DeviceManager.getInstance();
                            MultiStateHolder multiStateHolder = new MultiStateHolder(iotCloudManager2, str5, str6, objectCallback, responseData, 15);
                            deviceManager2.getClass();
                            DeviceManager.requestIotInfo(multiStateHolder, 1);
                        }
                    } else {
                        // Here the whole reply JSON, not a sub-object, is mapped onto
                        // CustomerStatusBean.
                        objectCallback.onData((CustomerStatusBean) GsonUtil.fromJson(CustomerStatusBean.class, responseData.getJson().toString()));
                    }
                }
                return;
            default:
                // Merges several parallel device-list replies: the counter starts at the number of
                // requests, each reply decrements it, and the one that brings it to 0 emits the
                // result once.
                AtomicInteger atomicInteger = (AtomicInteger) this.OoooOOO;
                ArrayList arrayList = (ArrayList) this.OoooOo0;
                RequestResult requestResult = (RequestResult) this.OoooOoO;
                ObservableEmitter resultCallback = (ObservableEmitter) this.OoooOOo;
                FileLogger.log(4, "UserRequestManager", "--->getJoinFamilyDeviceList: ", responseData.body);
                // Only code 1001 replies add devices; e.g. with a counter of 3 and replies 1001,
                // error, 1001, the counter goes 2, 1, 0 and the emitted list holds devices from
                // two replies.
                if (responseData.resultCode == 1001) {
                    atomicInteger.getAndDecrement();
                    arrayList.addAll(CameraInfoUtils.collectAllDevices(JsonListParser.parseFenrofenDevice(responseData.getJson())));
                    if (atomicInteger.get() == 0) {
                        requestResult.setSuccess(true);
                        requestResult.setDeviceList(arrayList);
                        resultCallback.onNext(requestResult);
                        return;
                    }
                    return;
                }
                // Failed replies still decrement, so the result is emitted even when some requests
                // fail, and it is still marked as a success.
                atomicInteger.getAndDecrement();
                if (atomicInteger.get() == 0) {
                    requestResult.setSuccess(true);
                    requestResult.setDeviceList(arrayList);
                    resultCallback.onNext(requestResult);
                    return;
                }
                return;
        }
    }

    /**
     * Kinds 2, 3, 5 and 6 share one export flow and differ only in where they get the camera info,
     * key and file-name timestamp.
     */
    @Override
    public void subscribe(ObservableEmitter resultCallback) {
        switch (this.o000oOoO) {
            case 2:
                CloudShortVideoActivity cloudShortVideoActivity = (CloudShortVideoActivity) this.OoooOOO;
                String str = (String) this.OoooOo0;
                String str2 = (String) this.OoooOoO;
                String str3 = (String) this.OoooOOo;
                EventVideoPresenter eventVideoPresenter = cloudShortVideoActivity.cloudModel;
                String str4 = "";
                CloudPlaybackController cloudPlaybackController = eventVideoPresenter.videoController;
                // With no playback controller the conversion gets encryption version -1 and an
                // empty key.
                int i = -1;
                if (cloudPlaybackController != null) {
                    str4 = cloudPlaybackController.curKey;
                    i = cloudPlaybackController.encVersion;
                }
                // The conversion returns local paths for the cloud clips chosen by the two
                // strings, or null, which is reported as "path is null" below.
                String[] convertMultiCloudFiles = VideoProcessor.convertMultiCloudFiles(eventVideoPresenter.cameraInfo.getSnNum(), str, str2, i, str4, SdkUtils.parseMscIndexes(cloudShortVideoActivity.cloudModel.cameraInfo));
                if (convertMultiCloudFiles != null) {
                    for (int i2 = 0; i2 < convertMultiCloudFiles.length; i2++) {
                        String str5 = convertMultiCloudFiles[i2];
                        String deviceID = cloudShortVideoActivity.cloudModel.cameraInfo.getDeviceID();
                        // Takes the text between the last underscore and the last dot, e.g.
                        // "/v/a_b_3.mp4" gives "3", so each copy keeps its clip's suffix.
                        String substring = str5.substring(str5.lastIndexOf("_") + 1, str5.lastIndexOf("."));
                        String VideoFilePath = StorageManager.getInstance().getScreenshotsVideosDir();
                        // The per-device folder is created before the copy so the copy has a
                        // target directory.
                        CloudShortVideoActivity.ensureDir(VideoFilePath + deviceID);
                        // Each clip is copied to "<videos
                        // dir><deviceID>/pp_<timestamp>_<suffix>.mp4"; the path is joined by plain
                        // concatenation, so the directory string must end with a separator.
                        StorageManager.copyFile(str5, VideoFilePath + deviceID + "/pp_" + CloudShortVideoActivity.currentTimeString() + "_" + substring + ".mp4");
                        // The gallery gets the converted file itself, named by the third string,
                        // the first string, "_" and the clip's loop index.
                        StorageManager.saveMediaToGallery(cloudShortVideoActivity, true, Uri.parse("file://".concat(str5)), str3 + str + "_" + i2);
                    }
                    // Emits TRUE once, after every clip has been copied and saved.
                    resultCallback.onNext(Boolean.TRUE);
                    return;
                }
                StringFormatter.reportError("path is null", resultCallback);
                return;
            case 3:
                AiSummaryVideoActivity aiSummaryVideoActivity = (AiSummaryVideoActivity) this.OoooOOO;
                String str6 = (String) this.OoooOo0;
                String str7 = (String) this.OoooOoO;
                String str8 = (String) this.OoooOOo;
                EventVideoPresenter eventVideoPresenter2 = aiSummaryVideoActivity.presenter;
                String str9 = "";
                CloudPlaybackController cloudPlaybackController2 = eventVideoPresenter2.videoController;
                int i3 = -1;
                if (cloudPlaybackController2 != null) {
                    str9 = cloudPlaybackController2.curKey;
                    i3 = cloudPlaybackController2.encVersion;
                }
                // Same flow as kind 2, with the camera info and controller taken from the
                // activity's presenter.
                String[] convertMultiCloudFiles2 = VideoProcessor.convertMultiCloudFiles(eventVideoPresenter2.cameraInfo.getSnNum(), str6, str7, i3, str9, SdkUtils.parseMscIndexes(aiSummaryVideoActivity.presenter.cameraInfo));
                if (convertMultiCloudFiles2 != null) {
                    for (int i4 = 0; i4 < convertMultiCloudFiles2.length; i4++) {
                        String str10 = convertMultiCloudFiles2[i4];
                        String deviceID2 = aiSummaryVideoActivity.presenter.cameraInfo.getDeviceID();
                        String substring2 = str10.substring(str10.lastIndexOf("_") + 1, str10.lastIndexOf("."));
                        String VideoFilePath2 = StorageManager.getInstance().getScreenshotsVideosDir();
                        AiSummaryVideoActivity.ensureDirectory(VideoFilePath2 + deviceID2);
                        StorageManager.copyFile(str10, VideoFilePath2 + deviceID2 + "/pp_" + AiSummaryVideoActivity.buildTimestamp() + "_" + substring2 + ".mp4");
                        StorageManager.saveMediaToGallery(aiSummaryVideoActivity, true, Uri.parse("file://".concat(str10)), str8 + str6 + "_" + i4);
                    }
                    resultCallback.onNext(Boolean.TRUE);
                    return;
                }
                StringFormatter.reportError("path is null", resultCallback);
                return;
            case 4:
                AlarmLoader alarmDataLoader = (AlarmLoader) this.OoooOOO;
                List list = (List) this.OoooOo0;
                AlarmQueryParams aiSummaryListFragmentCallback = (AlarmQueryParams) this.OoooOoO;
                String str11 = (String) this.OoooOOo;
                String str12 = alarmDataLoader.deviceId;
                // The device id is kept as a string and parsed for both the log and the check; a
                // non-numeric id makes parsing throw NumberFormatException.
                FileLogger.logWarn("getWithVideo", Long.valueOf(str12) + "         ---");
                if (Long.parseLong(str12) > 0) {
                    int[] iArr = (int[]) aiSummaryListFragmentCallback.eventTypes;
                    // Picks the second event type when there are two or more, else the first, else
                    // 0: {5,7} gives 7, {5} gives 5, null gives 0.
                    int i5 = iArr != null ? iArr.length > 1 ? iArr[1] : iArr[0] : 0;
                    int[] iArr2 = (int[]) aiSummaryListFragmentCallback.subEventTypes;
                    // These null checks leave the values unchanged, so null arrays are passed on
                    // as null.
                    if (iArr2 == null) {
                        iArr2 = null;
                    }
                    String[] strArr = (String[]) aiSummaryListFragmentCallback.serviceTypes;
                    if (strArr == null) {
                        strArr = null;
                    }
                    int[] iArr3 = (int[]) aiSummaryListFragmentCallback.pushTypes;
                    int[] iArr4 = iArr3 != null ? iArr3 : null;
                    // Converts the feature check into the 1/0 flag the query takes.
                    int uvdFeature = CameraInfoUtils.hasUvdFeature(alarmDataLoader.cameraInfo) ? 1 : 0;
                    // When the request index is "0" the direction is forced to 1, otherwise the
                    // loader's own direction is used; results reach the emitter through the
                    // adapter.
                    DeviceManager.getInstance().getEventList(alarmDataLoader.isAlarmMode, alarmDataLoader.isCloud, Long.parseLong(str12), str11, alarmDataLoader.getRequestIndex(list), alarmDataLoader.getRequestIndex(list).equals("0") ? 1 : alarmDataLoader.direction, i5, iArr2, strArr, iArr4, uvdFeature, new AlarmResultAdapter(resultCallback, 0));
                    return;
                }
                // Ids of zero or below are reported as an error without a request.
                StringFormatter.reportError("getWithVideo error:deviceID <= 0", resultCallback);
                return;
            case 5:
                ControlPlayBackCloudFragmentNew controlPlayBackCloudFragmentNew = (ControlPlayBackCloudFragmentNew) this.OoooOOO;
                String str13 = (String) this.OoooOo0;
                String str14 = (String) this.OoooOoO;
                String str15 = (String) this.OoooOOo;
                // Key and encryption version come from play mode 2's presenter; if that is null,
                // -1 and an empty key are used.
                final CloudPlaybackPresenter2 cloudPlaybackPresenter2 = (CloudPlaybackPresenter2) controlPlayBackCloudFragmentNew.presenter.getPlayModeAt(2);
                String str16 = "";
                int i6 = -1;
                if (cloudPlaybackPresenter2 != null) {
                    str16 = cloudPlaybackPresenter2.curKey;
                    i6 = cloudPlaybackPresenter2.curEncVersion;
                }
                String[] convertMultiCloudFiles3 = VideoProcessor.convertMultiCloudFiles(controlPlayBackCloudFragmentNew.presenter.cameraInfo.getSnNum(), str13, str14, i6, str16, SdkUtils.parseMscIndexes(controlPlayBackCloudFragmentNew.presenter.cameraInfo));
                if (convertMultiCloudFiles3 != null) {
                    for (int i7 = 0; i7 < convertMultiCloudFiles3.length; i7++) {
                        String str17 = convertMultiCloudFiles3[i7];
                        String deviceID3 = controlPlayBackCloudFragmentNew.presenter.cameraInfo.getDeviceID();
                        String substring3 = str17.substring(str17.lastIndexOf("_") + 1, str17.lastIndexOf("."));
                        String VideoFilePath3 = StorageManager.getInstance().getScreenshotsVideosDir();
                        // Joins the path with MiscUtils.concat and creates the folder inline,
                        // instead of through a helper as the other kinds do.
                        File file = new File(MiscUtils.concat(VideoFilePath3, deviceID3));
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        StorageManager.copyFile(str17, VideoFilePath3 + deviceID3 + "/pp_" + ControlPlayBackCloudFragmentNew.createFileTimestamp() + "_" + substring3 + ".mp4");
                        StorageManager.saveMediaToGallery(controlPlayBackCloudFragmentNew.getActivity(), true, Uri.parse("file://".concat(str17)), str15 + str13 + "_" + i7);
                    }
                    resultCallback.onNext(Boolean.TRUE);
                    return;
                }
                StringFormatter.reportError("path is null", resultCallback);
                return;
            case 6:
                PairCloudPlayBackFragment pairCloudPlayBackFragment = (PairCloudPlayBackFragment) this.OoooOOO;
                String str18 = (String) this.OoooOo0;
                String str19 = (String) this.OoooOoO;
                String str20 = (String) this.OoooOOo;
                // Always converts with version -1 and an empty key, taking the camera info from
                // the fragment's playback state.
                String[] convertMultiCloudFiles4 = VideoProcessor.convertMultiCloudFiles(pairCloudPlayBackFragment.playBackState.cameraInfo.getSnNum(), str18, str19, -1, "", SdkUtils.parseMscIndexes(pairCloudPlayBackFragment.playBackState.cameraInfo));
                if (convertMultiCloudFiles4 != null) {
                    for (int i8 = 0; i8 < convertMultiCloudFiles4.length; i8++) {
                        String str21 = convertMultiCloudFiles4[i8];
                        String deviceID4 = pairCloudPlayBackFragment.playBackState.cameraInfo.getDeviceID();
                        String substring4 = str21.substring(str21.lastIndexOf("_") + 1, str21.lastIndexOf("."));
                        String VideoFilePath4 = StorageManager.getInstance().getScreenshotsVideosDir();
                        PairCloudPlayBackFragment.ensureDirectory(VideoFilePath4 + deviceID4);
                        // The copy's name uses the first string where the other kinds use a
                        // timestamp.
                        StorageManager.copyFile(str21, androidx.core.provider.OooO0o_2.OooOOO(new StringBuilder().append(VideoFilePath4).append(deviceID4).append("/pp_"), str18, "_", substring4, ".mp4"));
                        StorageManager.saveMediaToGallery(pairCloudPlayBackFragment.requireActivity(), true, Uri.parse("file://".concat(str21)), str20 + str18 + "_" + i8);
                    }
                    resultCallback.onNext(Boolean.TRUE);
                    return;
                }
                StringFormatter.reportError("path is null", resultCallback);
                return;
            default:
                UserRequestManager userRequestManager = (UserRequestManager) this.OoooOOO;
                ArrayList arrayList = (ArrayList) this.OoooOo0;
                int[] iArr5 = (int[]) this.OoooOoO;
                boolean[] zArr = (boolean[]) this.OoooOOo;
                // An empty device list emits TRUE at once, so the subscriber still gets a value
                // when nothing is sent.
                if (arrayList.size() > 0) {
                    for (CameraIotsInfo cameraIotsInfo : (ArrayList<CameraIotsInfo>) arrayList) {
                        // Only the last dp value of the device is sent
                        Object value = null;
                        // The loop keeps whatever value it iterates last; an empty map leaves the
                        // value null, and null is still put and sent.
                        for (String key : cameraIotsInfo.getDpSetParas().keySet()) {
                            value = cameraIotsInfo.getDpSetParas().get(key);
                        }
                        SafeJsonObject iotParams = new SafeJsonObject();
                        // Every device's value is sent under the fixed key "120", whatever key it
                        // had in its map.
                        iotParams.put("120", value);
                        FileLogger.logWarn("UserRequestManager", "--->setCamerasIots--Fenrofen: " + iotParams.toString());
                        // Each device's call gets its own MultiCallback, but all of them share the
                        // same int array, boolean array and emitter.
                        IotCloudManager.getInstance().setCameraIots(cameraIotsInfo.getSn(), new MultiCallback(userRequestManager, iArr5, zArr, resultCallback), iotParams);
                    }
                } else {
                    resultCallback.onNext(Boolean.TRUE);
                }
                return;
        }
    }

    /**
     * The list goes into the second slot and obj2 and obj3 move one slot on, matching the order
     * kind 4 casts them: loader, list, query parameters, string.
     */
    public o00_2(Object obj, Object obj2, Object obj3, List list, int i) {
        this.o000oOoO = i;
        this.OoooOOO = obj;
        this.OoooOo0 = list;
        this.OoooOoO = obj2;
        this.OoooOOo = obj3;
    }

    /**
     * Fixes the kind at 10, which only onResponse's counting branch reads; the manager argument is
     * not stored.
     */
    public o00_2(UserRequestManager userRequestManager, AtomicInteger atomicInteger, ArrayList arrayList, RequestResult requestResult, ObservableEmitter resultCallback) {
        this.o000oOoO = 10;
        this.OoooOOO = atomicInteger;
        this.OoooOo0 = arrayList;
        this.OoooOoO = requestResult;
        this.OoooOOo = resultCallback;
    }
}
