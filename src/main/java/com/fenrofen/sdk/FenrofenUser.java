/*
 * Keeps one lazily created session object that remembers the current camera, its controllers, the
 * device list and the last params read, and forwards most app requests to UserRequestManager; the
 * IoT manager, the IoT controller and the device controllers handle the rest. Requests started
 * without a caller's tag hand this object to the manager where other calls hand the tag, and
 * cancelRequest() passes this same object to the manager's cancel. Reads choose between the cloud
 * and the controller's local connection through isIothub, while setters take the current camera's
 * iotType, device id and serial number at call time and, on success, patch the cached params
 * through done. Property replies are picked apart by itemOf and intOf, refresh listeners live in
 * fields that are read only when a reply arrives, and NVR add results pile up until
 * nvrGetAddResult drains them.
 */
package com.fenrofen.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.*;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.fenrofen.sdk.callback.*;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's process-wide user and session state. It holds what the app sets (the current camera,
 * its controllers, the device list, the last device params read) and hands it back, and starts the
 * SDK's requests through UserRequestManager. Requests that name no tag are tagged with this object,
 * so cancelRequest() drops every one of them; a device setting names no device and acts on the
 * current camera, routed by its iotType (2 device shadow, 3 own IoT, other HTTP).
 */
public class FenrofenUser {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object: a
     * thread that sees the field non-null outside the lock also sees the constructor's writes.
     */
    private static volatile FenrofenUser instance;

    /**
     * The current camera. Most setters and readers below act on it and fail with -1 "CameraInfo is
     * null" while it is unset, and readParams caches params only for this very object, compared by
     * identity.
     */
    private CameraInfo cameraInfo;
    /**
     * Local-connection controller, used when a camera is not served through the cloud.
     * getDeviceParams(CameraInfo), the PTZ overloads without a controller and both SD progress
     * reads fall back to it.
     */
    private FenrofenDeviceController controller;
    /**
     * Only stored, handed back and cleared on logout; no other method of this class reads it.
     */
    private FenrofenDeviceController bellController;
    /**
     * Target of the hunting-camera setters; setPrtpParam fails with code 0 while it is null.
     */
    private PrtpDeviceController prtpDeviceController;
    /**
     * Besides its setter, written by each successful getDeviceList before the app's callback runs,
     * and cleared on logout.
     */
    private FenrofenDevice fenrofenDevice;
    /**
     * Written only by readParams, patched by done and getSDCardInfo after successful writes, and
     * cleared by setCachedDeviceParamsNull and on logout. Those patches are skipped while it is
     * null.
     */
    private DeviceParams cachedDeviceParams;
    /** Results of the NVR add requests sent since the last nvrGetAddResult. */
    private final List<NvrAddInfo> nvrAddResults = new ArrayList<>();
    /** Listeners of a pending refresh; clearRefreshableInfoCallback drops them. */
    private IRefreshWifiCallback wifiCallback;
    /**
     * Like wifiCallback, these three are read when the reply arrives, not captured when the
     * request is sent. A newer call of the same getter, or clearRefreshableInfoCallback, therefore
     * changes who hears a reply already in flight.
     */
    private IRefreshTempAndHumCallback tempAndHumCallback;
    private IRefreshFlightCallback flightCallback;
    private IGetRefreshInfoCallback refreshInfoCallback;

    /**
     * Private: the only instance comes from getInstance.
     */
    private FenrofenUser() {
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static FenrofenUser getInstance() {
        if (instance == null) {
            synchronized (FenrofenUser.class) {
                if (instance == null) {
                    instance = new FenrofenUser();
                }
            }
        }
        return instance;
    }

    /**
     * Looks the manager up on every call rather than keeping a reference to it.
     */
    private static UserRequestManager urm() {
        return UserRequestManager.getInstance();
    }

    // ---------------------------------------------------------------- user and app

    public UserInfo getUserInfo() {
        // Read from the manager each time; this class keeps no copy of the user.
        return urm().getUserInfo();
    }

    public void saveUser(UserInfo userInfo) {
        urm().saveUser(userInfo);
    }

    public boolean isLogin() {
        return urm().isLogin();
    }

    public MqttIotInfo getMqttIotInfo() {
        return urm().getMqttIotInfo();
    }

    /** The account was registered in mainland China. */
    public boolean isChinaAccount() {
        // A null user, or a country code other than exactly "CN", yields false. Case matters, so
        // "cn" gives false.
        UserInfo userInfo = getUserInfo();
        return userInfo != null && "CN".equals(userInfo.getCountryCode());
    }

    /** The phone type the server knows Android apps by. */
    public String getPhoneType() {
        // Constant; it does not depend on the device or the context.
        return "a";
    }

    public String getAppVersionName() {
        // Empty string when the package info cannot be read or has no version name.
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public String getAppVersionCode() {
        PackageInfo info = packageInfo();
        // The integer code as text, so 42 gives "42"; empty when the package info is unavailable.
        return info != null ? String.valueOf(info.versionCode) : "";
    }

    /**
     * Null when the SDK has no context yet. Any exception from the package manager is swallowed
     * and also yields null, so both version getters fall back to an empty string.
     */
    private static PackageInfo packageInfo() {
        Context context = FenrofenSmartSdk.getContext();
        if (context == null) {
            return null;
        }
        try {
            // Flags 0: only the basic package fields are requested.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The store channel the app was built for. */
    public String getAppStoreChannel() {
        // The context may be null if the app has not yet handed one to the device SDK; it is
        // passed on as it is.
        return app.device.SdkUtils.getChannel(FenrofenSmartSdk.getContext());
    }

    public void loginWithAccount(String countryCode, String phoneCode, String account, String password, ILoginCallback callback) {
        urm().login(countryCode, phoneCode, account, password, callback, this);
    }

    public void loginWithThird(String thirdUserId, String thirdToken, String thirdUserName, String thirdImageUrl, String loginType,
                               String countryCode, String phoneCode, ILoginCallback callback) {
        urm().loginWithThird(thirdUserId, thirdToken, thirdUserName, thirdImageUrl, loginType, countryCode, phoneCode, this, callback);
    }

    /** Logs out; on success the camera, controllers and device state of the account are dropped. */
    public void logout(final ILogoutCallback callback) {
        // Wraps the app's callback so local state is dropped before the app hears of success; a
        // failed logout leaves the camera, controllers and cache in place. The app callback must
        // not be null, because both paths call it.
        urm().logout(new ILogoutCallback() {
            @Override
            public void onSuccess(int requestCode) {
                // Runs first, so code in the app's onSuccess already sees the cleared state.
                clearDeviceState();
                callback.onSuccess(requestCode);
            }

            @Override
            public void onError(int requestCode, String errorMsg) {
                callback.onError(requestCode, errorMsg);
            }
        }, this);
    }

    /**
     * Resets only this object's fields and listeners; pending NVR add results are kept.
     */
    private void clearDeviceState() {
        cameraInfo = null;
        controller = null;
        bellController = null;
        prtpDeviceController = null;
        fenrofenDevice = null;
        cachedDeviceParams = null;
        // Also silences replies of refreshes still in flight, since their handlers read the
        // listener fields.
        clearRefreshableInfoCallback();
    }

    public void authorizedLogin(String encryptCode, IStringResultCallback callback) {
        urm().authorizedLogin(encryptCode, this, callback);
    }

    public void redirect(Object tag, String countryCode, String userAccount, String phoneCode, IRedirectCallback callback) {
        // The caller's tag takes the place of this object. phoneCode and userAccount reach the
        // manager in its own order, which swaps them against this method's parameters.
        urm().redirect(countryCode, phoneCode, userAccount, callback, tag);
    }

    public void getValidateCodeNew(String countryCode, String phoneCode, String account, IValidateCallback callback) {
        urm().getValidateCodeNew(countryCode, phoneCode, account, callback, this);
    }

    public void changeEmailVerificationStatus(String code, IStringResultCallback callback) {
        urm().changeEmailVerificationStatus(code, this, callback);
    }

    public void bindThirdLoginEmail(String email, String code, String password, IStringResultCallback callback) {
        urm().bindThirdLoginEmail(email, code, password, this, callback);
    }

    public void checkThirdLoginEmailCode(String email, String code, IStringResultCallback callback) {
        urm().checkThirdLoginEmailCode(email, code, this, callback);
    }

    public void checkThirdLoginEmailPwd(String email, String password, IStringResultCallback callback) {
        urm().checkThirdLoginEmailPwd(email, password, this, callback);
    }

    public void setPushSound(int soundFlag, IStringResultCallback callback) {
        urm().setPushSound(soundFlag, this, callback);
    }

    /** Switches the ring of incoming calls on or off. */
    public void postCallRing(boolean open, IResultCallback callback) {
        // The flag goes out as 1 for open and 0 for closed.
        urm().postCallRing(open ? 1 : 0, callback, this);
    }

    /** Saves the account's clock format: 12-hour when open, else 24-hour. */
    public void postTimeFormat(boolean open12Hour, IResultCallback callback) {
        // Sent as the text "12" or "24", not as a boolean.
        urm().postTimeFormat(open12Hour ? "12" : "24", callback, this);
    }

    public void postPushToken(int type, String pushToken, IResultCallback callback) {
        urm().postPushToken(type, pushToken, callback, this);
    }

    public void checkAppVersion(String lngType, ICheckAppVersionCallback callback) {
        urm().checkAppVersion(lngType, this, callback);
    }

    public void checkAppVersion1(IBaseModelCallback<AppUpdateVersion1> callback) {
        urm().checkAppVersion1(this, callback);
    }

    public void getAppConfig(Object tag, int oldCloudVersion, IBaseModelCallback<AppConfigInfo> callback) {
        // The caller's tag takes the place of this object here.
        urm().getAppConfig(tag, oldCloudVersion, callback);
    }

    public void getConfigurations(int cloudType, IStringResultCallback callback) {
        urm().getConfigurations(cloudType, callback, this);
    }

    public void getIotInfoV2(IResultCallback callback, int masterKey) {
        urm().getIotInfoV2(callback, masterKey, this);
    }

    public void downloadFile(String url, String path, String fileName, IDownloadFileCallback callback) {
        urm().downloadFile(url, path, fileName, callback, this);
    }

    public void uploadStat(String logServer, List<File> files, IStringResultCallback callback) {
        urm().uploadStat(logServer, files, this, callback);
    }

    public void getMessageRedDot(IStringResultCallback callback) {
        // Goes to the manager's getMessageHas request.
        urm().getMessageHas(this, callback);
    }

    /** Connects the SDK's IoT message service for the signed-in user. */
    public void connectMqttServer(Context context) {
        // Does nothing when no user is signed in; the context parameter is not used.
        if (isLogin()) {
            FenrofenIotController.getInstance().loginFenrofenIot(false);
        }
    }

    public void disConnectMqttService() {
        // Unconditional, unlike connectMqttServer: it runs even when no user is signed in.
        FenrofenIotController.getInstance().logoutFenrofenIot();
    }

    /** Cancels the requests started with this tag. */
    public void cancelRequest(Object tag) {
        // Passing this object here has the same effect as calling cancelRequest() without
        // arguments.
        urm().cancelRequest(tag);
    }

    /** Cancels the requests that were started here without a tag of their own. */
    public void cancelRequest() {
        urm().cancelRequest(this);
    }

    public void cancelAllRequest() {
        urm().cancelAllRequest();
    }

    // ---------------------------------------------------------------- held state

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        // Replacing the camera does not clear cachedDeviceParams. Until the next successful read
        // of the new camera, the cache still holds the previous camera's params.
        this.cameraInfo = cameraInfo;
    }

    public FenrofenDeviceController getController() {
        return controller;
    }

    public void setController(FenrofenDeviceController controller) {
        this.controller = controller;
    }

    public FenrofenDeviceController getBellController() {
        return bellController;
    }

    public void setBellController(FenrofenDeviceController bellController) {
        this.bellController = bellController;
    }

    public PrtpDeviceController getPrtpDeviceController() {
        return prtpDeviceController;
    }

    public void setPrtpDeviceController(PrtpDeviceController prtpDeviceController) {
        this.prtpDeviceController = prtpDeviceController;
    }

    public FenrofenDevice getFenrofenDevice() {
        return fenrofenDevice;
    }

    public void setFenrofenDevice(FenrofenDevice fenrofenDevice) {
        this.fenrofenDevice = fenrofenDevice;
    }

    /** The params last read from the current camera, or null before the first read. */
    public DeviceParams getCachedDeviceParams() {
        return cachedDeviceParams;
    }

    /**
     * getCachedDeviceParams returns null from here on, until readParams stores a fresh read.
     */
    public void setCachedDeviceParamsNull() {
        cachedDeviceParams = null;
    }

    /**
     * Whether the camera's settings go through the cloud (device shadow, IoT or HTTP) rather than
     * only through its local connection.
     */
    public boolean isIothub(CameraInfo info) {
        // A null camera counts as cloud-served, so callers that reach here with no camera take the
        // cloud route.
        if (info == null) {
            return true;
        }
        // Device type 6 is cloud-served whatever its protocol or version.
        if (info.getDevTypeID() == 6) {
            return true;
        }
        // Protocol versions below 4 always use the local connection.
        if (info.getProtocolVersion() < 4) {
            return false;
        }
        // Below version 15 the choice hangs on isDoorbell, and non-doorbells go through the cloud.
        // Type 6 was already handled above, so for versions 6 to 14 only a positive pwm makes a
        // device local.
        if (info.getVer() < 15) {
            return !isDoorbell(info);
        }
        // From version 15 on, the spp bit mask decides: -1, or the bit of value 2 set, means
        // cloud. For example, spp 3 (binary 11) gives true, while spp 5 (binary 101) and spp 0
        // give false.
        int spp = info.getSpp();
        return spp == -1 || (spp & 2) == 2;
    }

    /**
     * From version 6 on, a doorbell is told by a pwm above 0 or by type 6. Older devices are told
     * by type 4 or 5 only, so their pwm is ignored.
     */
    private static boolean isDoorbell(CameraInfo info) {
        int devTypeID = info.getDevTypeID();
        if (info.getVer() >= 6) {
            return info.getPwm() > 0 || devTypeID == 6;
        }
        return devTypeID == 4 || devTypeID == 5;
    }

    // ---------------------------------------------------------------- device list and adding

    /** Reads the account's devices; the list is kept (see getFenrofenDevice). */
    public void getDeviceList(final IDevListCallback callback) {
        // Wraps the callback so the list is stored before the app sees it; on error the previous
        // list is kept.
        urm().getDeviceList(this, new IDevListCallback() {
            @Override
            public void onSuccess(FenrofenDevice device) {
                fenrofenDevice = device;
                callback.onSuccess(device);
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }
        });
    }

    public void getIoTDeviceList(IBaseModelCallback<List<NewIoTDeviceInfo>> callback) {
        urm().getIoTDeviceList(this, callback);
    }

    public void getIoTDeviceBindingInfo(String deviceId, IBaseModelCallback<IoTDeviceBindingInfo> callback) {
        urm().getIoTDeviceBindingInfo(this, deviceId, callback);
    }

    public void IoTDeviceBindDevice(String deviceId, String bindDeviceId, IStringResultCallback callback) {
        urm().IoTDeviceBindDevice(this, deviceId, bindDeviceId, callback);
    }

    public void getNewDeviceBindingInfo(String deviceId, IBaseModelCallback<NewDeviceBindingInfo> callback) {
        urm().getNewDeviceBindingInfo(this, deviceId, callback);
    }

    public void getToken(IGetTokenCallback callback) {
        // Same callback type as the overload below, but a different manager request that takes no
        // type.
        urm().getToken2(callback, this);
    }

    public void getToken(IGetTokenCallback callback, int type) {
        urm().getToken(type, callback, this);
    }

    public void addDevice(CameraInfo info, int deviceTypeID, IAddDeviceCallback callback) {
        urm().addDevice(info, deviceTypeID, callback, this);
    }

    public void addNvrDevice(NVRInfo nvrInfo, IAddDeviceCallback callback) {
        urm().addNvrDevice(nvrInfo, callback, this);
    }

    public void checkDeviceStatus(List<CameraInfo> cameras, int deviceTypeID, IDeviceStatusCallback callback) {
        urm().checkDeviceStatus(cameras, deviceTypeID, callback, this);
    }

    public void checkNvrStatus(List<NVRInfo> nvrList, INVRStatusCallback callback) {
        urm().checkNvrStatus(nvrList, callback, this);
    }

    /** Asks the owner of an NVR that is already bound to share it. */
    public void requestDeviceShare(NVRInfo nvrInfo, IRequestDeviceShareCallback callback) {
        // A throwaway CameraInfo that carries only the NVR's serial number, so the manager's share
        // request also serves NVRs.
        CameraInfo info = new CameraInfo();
        info.setSnNum(nvrInfo.getSnNum());
        urm().requestDeviceShare(info, callback, this);
    }

    /** Asks the owner of an already added device to share it. */
    public void requestShareDevice(BaseDeviceInfo info, final IResultCallback callback) {
        // Adapts the manager's share callback: the code string of a success is dropped, and only
        // success or the error reaches the app.
        urm().requestDeviceShare(info, new IRequestDeviceShareCallback() {
            @Override
            public void onSuccess(String code) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        }, this);
    }

    public void renameDevice(String deviceId, int devTypeID, String name, IResultCallback callback) {
        urm().renameDevice(deviceId, devTypeID, name, callback, this);
    }

    public void deleteDevice(String deviceId, int devTypeID, IResultCallback callback) {
        urm().deleteDevice(deviceId, devTypeID, callback, this);
    }

    public void deleteDeviceBatch(List<String> deviceIdList, IResultCallback callback) {
        urm().deleteDeviceBatch(deviceIdList, callback, this);
    }

    public void startJingleAutoAddDeviceMode(String sn, IStringResultCallback callback) {
        // Passes neither a tag nor this object to the manager.
        urm().startJingleAutoAddDeviceMode(sn, callback);
    }

    public void jingleUnbind(String deviceId, IStringResultCallback callback) {
        urm().jingleUnbind(this, deviceId, callback);
    }

    public void getDeviceToken(Object tag, String sn, IStringResultCallback callback) {
        // The caller's tag, not this object, goes to the manager.
        urm().getDeviceToken(tag, sn, callback);
    }

    public void getDeviceTypeIconByDeviceId(Object tag, String sn, IStringResultCallback callback) {
        urm().getDeviceTypeIconByDeviceId(tag, sn, callback);
    }

    public void getAddDeviceVideoUrl(IStringResultCallback callback) {
        urm().getAddDeviceVideoUrl(this, callback);
    }

    public void getCamerasIots(Object tag, List<CameraIotsInfo> list, IStringResultCallback callback) {
        urm().getCamerasIots(list, tag, callback);
    }

    public void setCamerasIots(Object tag, List<CameraIotsInfo> list, IStringResultCallback callback) {
        urm().setCamerasIots(list, tag, callback);
    }

    public void getIotInfoBatch(List<String> deviceIdList, List<String> modelList, IBatchIotInfoCallback callback) {
        urm().getIotInfoBatch(deviceIdList, modelList, callback, this);
    }

    public void get4GStatus(List<String> deviceIdList, IStringResultCallback callback) {
        urm().get4GStatus(deviceIdList, this, callback);
    }

    public void getPromotion(List<String> tpList, IStringResultCallback callback) {
        urm().getPromotion(tpList, this, callback);
    }

    public void setGeofence(String deviceIds, String mode, IStringResultCallback callback) {
        urm().setGeofence(deviceIds, mode, this, callback);
    }

    public void remoteWakeUp(String deviceId, IResultCallback callback) {
        urm().remoteWakeUp(deviceId, callback, this);
    }

    public void closeDeviceAlarmPush(String deviceId, int closePush, IPushStatusCallback callback) {
        urm().closeDeviceAlarmPush(deviceId, closePush, callback, this);
    }

    public void checkNewFirmwareForDev(String devVersion, String licenseID, String tp, ICheckNewFirmwareForDevCallback callback) {
        urm().checkNewFirmwareForDev(devVersion, licenseID, tp, callback, this);
    }

    public void getDeviceFirmwareVersion(String deviceId, IStringResultCallback callback) {
        urm().getDeviceFirmwareVersion(deviceId, callback, this);
    }

    public void getDeviceAbility(String deviceId, String keyId, IStringResultCallback callback) {
        urm().getDeviceAbility(deviceId, keyId, callback, this);
    }

    public void setDeviceAbility(String deviceId, String key, String value, IStringResultCallback callback) {
        urm().setDeviceAbility(deviceId, key, value, callback, this);
    }

    public void getFileNameFromTp(String tp, IStringResultCallback callback) {
        urm().getFileNameFromTp(tp, callback, this);
    }

    public void switchReceptacle(String deviceId, boolean isShutDown, IStringResultCallback callback) {
        // Like startJingleAutoAddDeviceMode, this passes neither a tag nor this object.
        urm().switchReceptacle(deviceId, isShutDown, callback);
    }

    // ---------------------------------------------------------------- sharing and family

    public void getAllDeviceShare(IShareDeviceListCallback callback) {
        urm().getShareDeviceList(this, callback);
    }

    public void getShareListForDevice(String deviceId, IShareUserListCallback callback) {
        urm().getShareList(this, deviceId, callback);
    }

    public void getShareMessage(IShareMessageCallback callback) {
        urm().getShareAcceptList(this, callback);
    }

    public void deleteShareMessage(List<String> msgIds, IResultCallback callback) {
        urm().deleteShareAccept(this, msgIds, callback);
    }

    public void deleteSystemMessage(List<String> ids, IResultCallback callback) {
        urm().deleteSystemMessage(ids, callback, this);
    }

    public void dealShareMessage(String msgId, int flag, int permission, IResultCallback callback) {
        urm().dealShareMessage(this, msgId, flag, permission, callback);
    }

    public void dealShareMessage(long msgId, int flag, int permission, IResultCallback callback) {
        urm().dealShareMessage(this, msgId, flag, permission, callback);
    }

    public void cancelShareDevice(String account, String deviceId, IResultCallback callback) {
        urm().cancelShare(this, account, deviceId, callback);
    }

    public void searchUser(String account, String deviceId, ISearchUserCallback callback) {
        urm().searchShareContactInfo(this, account, deviceId, callback);
    }

    public void shareDevice(String account, String deviceId, int permission, IResultCallback callback) {
        urm().shareDevice(this, account, deviceId, permission, callback);
    }

    public void updateSharePermission(long userId, String deviceId, int permission, IResultCallback callback) {
        urm().updateSharePermission(this, userId, deviceId, permission, callback);
    }

    public void searchContactForAddFamilyMember(String account, String homeId, IBaseModelCallback<FamilyMemberToAdd> callback) {
        urm().searchContactForAddHomeMember(this, account, homeId, callback);
    }

    public void searchContactForJoinFamily(String account, IBaseModelCallback<FenrofenFamilyToJoin> callback) {
        urm().searchContactForJoinHome(this, account, callback);
    }

    public void addMemberToFamily(String homeId, String memberId, List<DevicePermission> permissions, IResultCallback callback) {
        urm().addMemberToFamily(homeId, memberId, permissions, this, callback);
    }

    public void modifyMemberDevicePermission(String homeId, String memberId, List<DevicePermission> permissions, IResultCallback callback) {
        urm().modifyMemberDevicePermission(homeId, memberId, permissions, this, callback);
    }

    public void joinFamily(List<String> homeIdList, IResultCallback callback) {
        urm().joinFamily(homeIdList, this, callback);
    }

    public void getFamilyList(IFamilyListCallback callback) {
        urm().getFamilyList(null, callback, this);
    }

    public void createFamily(String familyName, String familyLocation, List<FenrofenRoom> rooms, IStringResultCallback callback) {
        urm().createFamily(familyName, familyLocation, rooms, callback, this);
    }

    public void updateFamily(String familyId, String familyName, String familyLocation, IStringResultCallback callback) {
        urm().updateFamily(familyId, familyName, familyLocation, callback, this);
    }

    public void deleteFamily(String familyId, IStringResultCallback callback) {
        urm().deleteFamily(familyId, callback, this);
    }

    public void leaveFamily(String familyId, IResultCallback callback) {
        urm().leaveFamily(familyId, callback, this);
    }

    public void getFamilyMemberList(String familyId, IFamilyMemberListCallback callback) {
        urm().getFamilyMemberList(familyId, callback, this);
    }

    public void removeMemberFromFamily(String familyId, String userId, IStringResultCallback callback) {
        urm().removeMemberFromFamily(familyId, userId, callback, this);
    }

    public void revokeMemberInvitation(String familyId, String msgId, IResultCallback callback) {
        urm().revokeMemberInvitation(familyId, msgId, this, callback);
    }

    public void updateFamilyMemberNickname(String familyId, String memberName, String userId, String memberId, IStringResultCallback callback) {
        urm().updateFamilyMemberNickname(familyId, memberName, userId, memberId, callback, this);
    }

    public void addRoom(String familyId, String roomName, IStringResultCallback callback) {
        urm().addRoom(familyId, roomName, callback, this);
    }

    public void updateRoom(String familyId, String roomId, String roomName, IStringResultCallback callback) {
        urm().updateRoom(familyId, roomId, roomName, callback, this);
    }

    public void deleteRoom(String familyId, List<String> roomIds, IStringResultCallback callback) {
        urm().deleteRoom(familyId, roomIds, callback, this);
    }

    public void addDeviceToRoom(String familyId, String roomId, List<CameraInfo> devices, IStringResultCallback callback) {
        urm().addDeviceToRoom(familyId, roomId, devices, callback, this);
    }

    public void removeDeviceFromRoom(String familyId, String roomId, List<CameraInfo> devices, IStringResultCallback callback) {
        urm().removeDeviceFromRoom(familyId, roomId, devices, callback, this);
    }

    // ---------------------------------------------------------------- alarms, messages, cloud video

    public void getAlertMsg(Object tag, long deviceId, int channel, String date, IDeviceAlarmMessagesCallback callback) {
        // The caller's tag takes the place of this object, and the arguments are reordered to the
        // manager's order.
        urm().getAlertMsg(deviceId, channel, date, callback, tag);
    }

    public void getAlertMsgWithVideo(long deviceId, String day, String index, int direction, int eventType, int[] aiType,
                                     IDeviceAlarmMessagesCallback callback) {
        urm().getAlertMsgWithVideo(deviceId, day, index, direction, eventType, aiType, callback, this);
    }

    public void getAlertMsgByEventTime(String deviceId, String eventTime, IDeviceAlarmMessagesCallback callback) {
        urm().getAlertMsgByEventTime(this, deviceId, eventTime, callback);
    }

    public void getAlertMsgHas(long deviceId, int channel, IBaseModelCallback<List<String>> callback) {
        urm().getAlertMsgHas(deviceId, channel, callback, this);
    }

    /** The days with alarms of the device's main channel. */
    public void getAlertMsgHas(long deviceId, IBaseModelCallback<List<String>> callback) {
        // Same request as the overload above, with the channel fixed at 0.
        urm().getAlertMsgHas(deviceId, 0, callback, this);
    }

    public void getAlertListRed(String deviceId, String month, IBaseModelCallback callback) {
        urm().getAlertListRed(deviceId, month, callback, this);
    }

    public void markDevicesAlarmMessage(long deviceId, IResultCallback callback) {
        urm().markDevicesAlarmMessage(deviceId, callback, this);
    }

    public void delAlertEventByDay(String deviceId, String day, IResultCallback callback) {
        urm().delAlertEventByDay(deviceId, day, callback, this);
    }

    public void delAlertEventByIndex(String deviceId, List<String> indexes, IResultCallback callback) {
        urm().delAlertEventByIndex(deviceId, indexes, callback, this);
    }

    public void getDeviceAlarmMessageTimeForDate(String deviceId, String day, IDeviceAlarmMessageTimeCallback callback) {
        // The channel comes from the current camera, not from deviceId; with no camera, or no
        // positive NVR channel, it is 0.
        urm().getDeviceAlarmMessageTimeForDate(deviceId, day, channelOf(cameraInfo), callback, this);
    }

    public void getDeviceAlarmMessageTimeForDate2(String deviceId, String yearMonth, IDeviceAlarmMessageTimeCallbackNew callback) {
        // Same channel rule as getDeviceAlarmMessageTimeForDate.
        urm().getDeviceAlarmMessageTimeForDate2(deviceId, yearMonth, channelOf(cameraInfo), callback, this);
    }

    public void getDeviceAllDayMsgList(String deviceId, String queryDate, IBaseModelCallback<List<DeviceJingleMsg>> callback) {
        urm().getDeviceAllDayMsgList(this, deviceId, queryDate, callback);
    }

    public void getDeviceNewestMsg(String deviceId, IBaseModelCallback<DeviceJingleMsg> callback) {
        urm().getDeviceNewestMsg(this, deviceId, callback);
    }

    public void getOssImageToken(Object tag, String deviceId, IStringResultCallback callback) {
        urm().getOssImageToken(deviceId, callback, tag);
    }

    public void getS3DeviceToken(Object tag, String deviceId, IStringResultCallback callback) {
        urm().getS3DeviceToken(callback, deviceId, tag);
    }

    public void getUserOssToken(Object tag, IStringResultCallback callback) {
        urm().getUserOssToken(tag, callback);
    }

    public void getFaceOssToken(String deviceId, IStringResultCallback callback) {
        urm().getFaceOssToken(this, deviceId, callback);
    }

    public void getCloudResourceOssToken(IStringResultCallback callback) {
        urm().getCloudSourceOssToken(this, callback);
    }

    /** Cloud type of the current camera: the storage the device's recordings go to. */
    private int cloudType() {
        // 0 when no camera is set. The three cloud video reads below pass this value whatever
        // device their deviceId names.
        return cameraInfo != null ? cameraInfo.getCloudType() : 0;
    }

    public void getCloudHaveVideoDaysInMonth(String deviceId, int year, int month, String deviceBusiness, ICloudHaveVideoDaysCallback callback) {
        // The cloud type is the current camera's even when deviceId names another device.
        urm().getCloudHaveVideoDaysInMonth(cloudType(), deviceId, year, month, deviceBusiness, this, callback);
    }

    public void getCloudVideoTimeRecordInDay(String deviceId, int year, int month, int day, String deviceBusiness, ICloudVideoTimeRecordCallback callback) {
        urm().getCloudVideoTimeRecordInDay(cloudType(), deviceId, year, month, day, deviceBusiness, this, callback);
    }

    public void getCloudVideo(String deviceId, int index, int year, int month, int day, String deviceBusiness, ICloudGetVideoCallback callback) {
        urm().getCloudVideo(cloudType(), deviceId, index, year, month, day, deviceBusiness, this, callback);
    }

    public void getCloudAlarmMessageTimeForDate(String deviceId, String day, String deviceBusiness, ICloudAlarmMessageTimeCallback callback) {
        urm().getCloudAlarmMessageTimeForDate(deviceId, day, deviceBusiness, callback, this);
    }

    public void getCloudHaveShortVideoDaysInMonth(String deviceId, int year, int month, ICloudHaveVideoDaysCallback callback) {
        urm().getCloudHaveShortVideoDaysInMonth(deviceId, year, month, this, callback);
    }

    public void getCloudShortVideoTimeRecordInDay(String deviceId, int year, int month, int day, ICloudShortVideoTimeRecordCallback callback) {
        urm().getCloudShortVideoTimeRecordInDay(deviceId, year, month, day, this, callback);
    }

    public void getCloudShortVideo(String deviceId, int position, int year, int month, int day, ICloudGetShortVideoCallback callback) {
        urm().getCloudShortVideo(deviceId, position, year, month, day, this, callback);
    }

    // ---------------------------------------------------------------- doorbell and chime

    public void postAnswerBell(String deviceId, String msgId, IStringResultCallback callback) {
        urm().postAnswerBell(deviceId, msgId, callback, this);
    }

    public void postHangUpBell(String deviceId, IResultCallback callback) {
        urm().postHangUpBell(deviceId, callback, this);
    }

    public void postSendBellHeartBeat(String deviceId) {
        urm().postSendBellHeartBeat(deviceId, this);
    }

    public void getVoiceMailList(String deviceId, Object tag, IGetVoiceMailListCallback callback) {
        urm().getVoiceMailList(deviceId, tag, callback);
    }

    public void sendVoiceMail(String deviceId, String voiceId, Object tag, IResultCallback callback) {
        urm().sendVoiceMail(deviceId, voiceId, tag, callback);
    }

    public void getChimeRings(String sn, IStringResultCallback callback) {
        urm().getChimeRings(this, sn, callback);
    }

    public void setChimeRingUri(String sn, String uri, IStringResultCallback callback) {
        // Written straight to the SDK's IoT service, not through the manager, and never patched
        // into cachedDeviceParams; the same holds for the other chime setters here.
        setIotConfig(sn, "131", uri, callback);
    }

    public void setChimeRingVolume(String sn, int volume, IStringResultCallback callback) {
        setIotConfig(sn, "132", volume, callback);
    }

    public void setChimeMotionUri(String sn, String uri, IStringResultCallback callback) {
        setIotConfig(sn, "133", uri, callback);
    }

    public void setChimeMotionVolume(String sn, int volume, IStringResultCallback callback) {
        setIotConfig(sn, "134", volume, callback);
    }

    public void setChimeSubRingType(String sn, int type, IStringResultCallback callback) {
        setIotConfig(sn, "135", type, callback);
    }

    /** Writes one property of a device of the SDK's own IoT service. */
    private static void setIotConfig(String sn, String key, Object value, IStringResultCallback callback) {
        // A one-entry object, so each call writes exactly one property.
        BaseJSONObject json = new BaseJSONObject();
        json.put(key, value);
        FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
    }

    public void getJingleInfo(String sn, IStringResultCallback callback) {
        urm().getJingleInfo(sn, callback);
    }

    public void getJingle4Info(String sn, IStringResultCallback callback) {
        // Same request as getJingleInfo.
        urm().getJingleInfo(sn, callback);
    }

    public void setJinglePlanEnable(String sn, boolean enable, IStringResultCallback callback) {
        urm().setJinglePlanEnable(sn, enable, callback);
    }

    public void setJingle4PlanEnable(String sn, boolean enable, IStringResultCallback callback) {
        // Same request as setJinglePlanEnable.
        urm().setJinglePlanEnable(sn, enable, callback);
    }

    public void getJinglePlan(String sn, IStringResultCallback callback) {
        urm().getJinglePlan(sn, callback);
    }

    public void setJinglePlan(String sn, Object plan, IStringResultCallback callback) {
        urm().setJinglePlan(sn, plan, callback);
    }

    public void setJingleVolume(String sn, int volume, IStringResultCallback callback) {
        urm().setJingleVolume(sn, volume, callback);
    }

    // ---------------------------------------------------------------- orders and packages

    public void getPayPalToken(IStringResultCallback callback) {
        urm().getPayPalToken(callback, this);
    }

    public void createPayPalOrder(String deviceId, String payMoney, String serverTime, String mealType, String storageTime,
                                  String storageType, String payType, String paymentMethodNonce, IPayCallback callback) {
        urm().postPayOrder(deviceId, payMoney, serverTime, mealType, storageTime, storageType, payType, paymentMethodNonce, callback, this);
    }

    /** A Google Play purchase of a cloud storage package (pay type 3, service package type 0). */
    public void createCloudGooglePayOrder(int maxBindDeviceNum, List<String> deviceIds, String packageId, String payMoney, int quantity,
                                          String productId, String orderId, String purchaseToken, String currencySymbol,
                                          String currencyCode, IPayCallback callback) {
        // The empty string after the purchase token is fixed; only the service package type sets
        // this apart from createAiGooglePayOrder.
        urm().createOrder(maxBindDeviceNum, deviceIds, 3, packageId, payMoney, quantity, productId, orderId, purchaseToken, "",
                0, currencySymbol, currencyCode, callback, this);
    }

    /** A Google Play purchase of an AI package (pay type 3, service package type 1). */
    public void createAiGooglePayOrder(int maxBindDeviceNum, List<String> deviceIds, String packageId, String payMoney, int quantity,
                                       String productId, String orderId, String purchaseToken, String currencySymbol,
                                       String currencyCode, IPayCallback callback) {
        urm().createOrder(maxBindDeviceNum, deviceIds, 3, packageId, payMoney, quantity, productId, orderId, purchaseToken, "",
                1, currencySymbol, currencyCode, callback, this);
    }

    public void createPaymentOrder(int serverType, String payMoney, int payType, int serverTime, String packageId, List<String> deviceIds,
                                   String currencySymbol, IStringResultCallback callback) {
        urm().createPaymentOrder(serverType, payMoney, payType, serverTime, packageId, deviceIds, currencySymbol, callback, this);
    }

    public void createPaymentOrder(int serverType, String payMoney, int payType, int serverTime, String packageId, List<String> deviceIds,
                                   String currencySymbol, String uuid, IStringResultCallback callback) {
        urm().createPaymentOrder(serverType, payMoney, payType, serverTime, packageId, deviceIds, currencySymbol, uuid, callback, this);
    }

    /** Pays a 4G traffic package with a PayPal nonce (pay type 2). */
    public void postTrafficPayOrder(String deviceId, String uuid, String packageId, String payMoney, String nonce, IStringResultCallback callback) {
        urm().postTrafficPayOrder(deviceId, uuid, packageId, payMoney, "2", nonce, callback, this);
    }

    public void postTrafficPayOrderV2(String deviceId, String uuid, String packageId, String payMoney, String currencySymbol, String payType,
                                      IStringResultCallback callback) {
        urm().postTrafficPayOrderV2(deviceId, uuid, packageId, payMoney, currencySymbol, payType, callback, this);
    }

    public void postTrafficPayOrderV2(String deviceId, String uuid, String packageId, String payMoney, String payType, String currencyCode,
                                      String purchaseToken, String orderId, String currencySymbol, IStringResultCallback callback) {
        urm().postTrafficPayOrderV2(deviceId, uuid, packageId, payMoney, payType, currencyCode, purchaseToken, orderId, currencySymbol, callback, this);
    }

    public void getServerPackageInfo(int serverType, int payType, String countryCode, IServicePackageCallback callback) {
        // Passes null where getServerPackageInfoV3 passes "v3"; otherwise the two calls are
        // identical.
        urm().getServerPackageInfo(serverType, payType, countryCode, null, callback, this);
    }

    public void getServerPackageInfoV3(int serverType, int payType, String countryCode, IServicePackageCallback callback) {
        urm().getServerPackageInfo(serverType, payType, countryCode, "v3", callback, this);
    }

    public void getAllServerPackageInfo(int packageType, IServicePackageCallback callback) {
        urm().getAllServerPackageInfo(packageType, callback, this);
    }

    public void getCloudStoragePackageInfo(IServicePackageCallback callback) {
        // Passes null where getGoogleCloudStoragePackageInfo passes "3".
        urm().getCloudStoragePackageInfo(null, callback, this);
    }

    public void getAiPackageInfo(IServicePackageCallback callback) {
        // Passes null where getGoogleAiPackageInfo passes "3".
        urm().getAiPackageInfo(null, callback, this);
    }

    /** The cloud storage packages sold through Google Play (pay type 3). */
    public void getGoogleCloudStoragePackageInfo(IServicePackageCallback callback) {
        urm().getCloudStoragePackageInfo("3", callback, this);
    }

    /** The AI packages sold through Google Play (pay type 3). */
    public void getGoogleAiPackageInfo(IServicePackageCallback callback) {
        urm().getAiPackageInfo("3", callback, this);
    }

    public void switchingPackage(int serverType, String packageId, int payType, String countryCode, IServicePackageCallback callback) {
        urm().switchingPackage(serverType, packageId, payType, countryCode, callback, this);
    }

    public void getAllDeviceServiceInfo(IAllDeviceServiceCallback callback) {
        urm().getAllDeviceServiceInfo(callback, this);
    }

    public void getAllDeviceCloudStorageInfoNew(String deviceId, IAllDeviceServiceCallback callback) {
        urm().getAllDeviceCloudStorageInfoNew(deviceId, callback, this);
    }

    public void getAllDeviceAiInfoNew(String deviceId, IAllDeviceServiceCallback callback) {
        urm().getAllDeviceAiInfoNew(deviceId, callback, this);
    }

    public void getCanBindDevice(ICanBindDeviceCallback callback) {
        urm().getCanBindDevice(callback, this);
    }

    public void getCanBindDeviceList(ICloudDeviceIdListCallback callback) {
        urm().getCanBindDeviceList(callback, this);
    }

    public void getCanBindOrder(String orderNum, int orderType, ICloudDeviceIdListCallback callback) {
        urm().getCanBindOrder(orderNum, orderType, callback, this);
    }

    public void deviceBindOrder(String orderNum, List<String> deviceIds, int orderType, IResultCallback callback) {
        urm().deviceBindOrder(orderNum, deviceIds, orderType, callback, this);
    }

    public void serviceBindDevice(String orderNum, List<String> deviceIds, IStringResultCallback callback) {
        urm().serviceBindDevice(orderNum, deviceIds, callback, this);
    }

    /** Redeems an activation code for the device; the server decides whether it is valid. */
    public void requestActive(String code, String deviceId, IResultCallback callback, Object tag) {
        // Takes the tag as its last parameter and passes it in place of this object.
        urm().requestActive(code, deviceId, callback, tag);
    }

    public void setCustomerJudge(String orderId, IStringResultCallback callback) {
        urm().setCustomerJudge(this, orderId, callback);
    }

    public void get4GDeviceFlow(String imei, String deviceId, IStringResultCallback callback) {
        urm().get4GDeviceFlow(imei, deviceId, callback, this);
    }

    public void get4GDeviceFlowV3(String uuid, String deviceId, String packageType, IStringResultCallback callback) {
        urm().get4GDeviceFlowV3(uuid, deviceId, packageType, callback, this);
    }

    public void getTrafficNumber(String uuid, String deviceId, IStringResultCallback callback) {
        urm().getTrafficNumber(uuid, deviceId, callback, this);
    }

    public void getTrafficTrial(String uuid, String deviceId, IStringResultCallback callback) {
        urm().getTrafficTrial(uuid, deviceId, callback, this);
    }

    public void getTrafficCode(String uuid, String deviceId, String actCode, IStringResultCallback callback) {
        urm().getTrafficCode(uuid, deviceId, actCode, callback, this);
    }

    // ---------------------------------------------------------------- device params of the current camera

    private static int channelOf(CameraInfo info) {
        // The NVR channel id when it is positive, else 0. Channel 3 gives 3, while 0, a negative
        // id or a null camera give 0.
        return info != null && info.getNvrChannelId() > 0 ? info.getNvrChannelId() : 0;
    }

    /** Reads the params of the current camera and keeps them (see getCachedDeviceParams). */
    public void getDeviceParams(IGetDeviceParamsCallback callback) {
        // Uses both the current camera and the held controller. If the camera is not cloud-served
        // and no controller is set, it fails with 101.
        getDeviceParams(cameraInfo, callback);
    }

    /** Reads the params of the camera that the controller plays. */
    public void getDeviceParams(FenrofenDeviceController deviceController, IGetDeviceParamsCallback callback) {
        // Checked before anything else, so even a cloud camera needs a controller on this path: a
        // null controller fails with 101 without any read.
        if (deviceController == null) {
            callback.onFailed(101, "FenrofenDeviceController is null");
            return;
        }
        // The camera is the controller's own, which may differ from the current camera. In that
        // case readParams reports the params but does not cache them.
        readParams(deviceController.getCameraInfo(), deviceController, callback);
    }

    public void getDeviceParams(CameraInfo info, IGetDeviceParamsCallback callback) {
        // Pairs any camera with the held controller, whatever camera that controller plays.
        readParams(info, controller, callback);
    }

    private void readParams(final CameraInfo info, FenrofenDeviceController deviceController, final IGetDeviceParamsCallback callback) {
        // Error -1 is for a missing camera, and 101 for a missing controller on the local route.
        if (info == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        // Wraps the callback so that a successful read of the current camera is cached before the
        // app hears of it.
        IGetDeviceParamsCallback keep = new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // Identity, not equals: caching happens only if info is still the very object held
                // as current camera when the reply arrives. If setCameraInfo swapped cameras in
                // the meantime, or info was a copy, the cache is left alone.
                if (info == cameraInfo) {
                    cachedDeviceParams = deviceParams;
                }
                callback.onSuccess(deviceParams);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        };
        // Cloud-served cameras are read through the manager: iotType 3 takes the SDK's own IoT
        // property request, and any other type takes the generic one with the type passed on.
        if (isIothub(info)) {
            if (info.getIotType() == 3) {
                // The literal 3 passed here equals info's iotType on this branch.
                urm().getFenrofenIotProperty(info, 3, info.getDeviceID(), info.getSnNum(), this, keep);
            } else {
                urm().getIotProperty(info.getIotType(), info.getDeviceID(), info.getSnNum(), this, keep);
            }
        } else if (deviceController != null) {
            // Local route: the controller reads the device over its own connection, still through
            // the caching wrapper.
            deviceController.getDeviceParams(keep);
        } else {
            // Reports straight to the app's callback, bypassing the wrapper, since there is
            // nothing to cache.
            callback.onFailed(101, "FenrofenDeviceController is null");
        }
    }

    /** Reads the params of the current NVR itself. */
    public void getNrvParams(IGetDeviceParamsCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        // Read straight from the SDK's IoT service; the result is not cached and is tied to no
        // channel.
        FenrofenIotManager.getInstance().getDeviceAllConfig(cameraInfo.getSnNum(), false, callback);
    }

    /** Reads the params of one channel of the current NVR. */
    public void getNrvChannelParams(int channelId, IGetDeviceParamsCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        // Channel params come through the manager, which gets the NVR's serial number and no this
        // object; nothing is cached.
        urm().getNvrChannelIotProperty(channelId, cameraInfo.getSnNum(), callback);
    }

    /**
     * Lets each setter state, as a lambda, how its new value patches the cached params.
     */
    private interface ParamsUpdate {
        void apply(DeviceParams params);
    }

    /**
     * Reports -1 and returns true when there is no current camera. Every caller returns at once on
     * true, which keeps type(), id() and sn() from reading a null camera.
     */
    private boolean noCamera(ISetDeviceParamsCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return true;
        }
        return false;
    }

    /**
     * type(), id() and sn() read the current camera at call time and assume it is set, so call
     * them only after a null check.
     */
    private int type() {
        return cameraInfo.getIotType();
    }

    private String id() {
        return cameraInfo.getDeviceID();
    }

    private String sn() {
        return cameraInfo.getSnNum();
    }

    /** Reports a setting's result; on success the kept params take the new value. */
    private IStringResultCallback done(final ISetDeviceParamsCallback callback, final ParamsUpdate update) {
        // A new callback for each request; the update lambda captures the values the setter was
        // called with.
        return new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Only a success that has both an update and a cache patches it. Setters that pass
                // null leave the cache stale until the next read, so after setRelayStatus, for
                // example, getCachedDeviceParams still shows the old state.
                if (update != null && cachedDeviceParams != null) {
                    update.apply(cachedDeviceParams);
                }
                // Patching first means the app's onSuccess already sees the new value in
                // getCachedDeviceParams.
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The error code and message pass through unchanged, and the cache is not touched.
                callback.onFailed(errorCode, errorMsg);
            }
        };
    }

    public void setDayNightMode(final int mode, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // For example, a successful setDayNightMode(2) sets dayNightMode to 2 in the cache, if a
        // cache exists.
        urm().setDayNightMode(type(), id(), sn(), mode, this, done(callback, p -> p.setDayNightMode(mode)));
    }

    public void setFullColorMode(final int mode, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setFullColorMode(type(), id(), sn(), mode, this, done(callback, p -> p.setFullColorMode(mode)));
    }

    public void setSdRecordType(final int value, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setSdRecordType(type(), id(), sn(), value, this, done(callback, p -> p.setSdRecordType(value)));
    }

    public void setSdRecordVideoEnable(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setSdRecordVideoEnable(type(), id(), sn(), enable, this, done(callback, p -> p.setSdRecordEnable(enable)));
    }

    public void setPlaybackRecordVideo(final int recordType, final int duration, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Two cached fields change together on success: the record type and the duration.
        urm().setPlaybackRecordVideo(type(), id(), sn(), recordType, duration, this, done(callback, p -> {
            p.setSdRecordType(recordType);
            p.setSdRecordDuration(duration);
        }));
    }

    public void setMotionDetection(final int enable, final int sensitivity, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Enable and sensitivity are sent in one request and cached together.
        urm().setMotionDetection(type(), id(), sn(), enable, sensitivity, this, done(callback, p -> {
            p.setMotionDetEnable(enable);
            p.setMotionDetSensitivity(sensitivity);
        }));
    }

    public void setPirDetection(final int enable, final int sensitivity, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setPirDetection(type(), id(), sn(), enable, sensitivity, this, done(callback, p -> {
            p.setPirDetEnable(enable);
            p.setPirDetSensitivity(sensitivity);
        }));
    }

    public void setPirDetectionEnable(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Unlike setPirDetection, only the enable flag is sent and cached; the cached sensitivity
        // keeps its value.
        urm().setPirDetEnable(type(), id(), sn(), enable, this, done(callback, p -> p.setPirDetEnable(enable)));
    }

    public void setPirDetectionSensitivity(final int sensitivity, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Only the sensitivity is sent and cached; the cached enable flag keeps its value.
        urm().setPirDetSensitivity(type(), id(), sn(), sensitivity, this, done(callback, p -> p.setPirDetSensitivity(sensitivity)));
    }

    public void setSoundDetection(final int enable, final int sensitivity, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setSoundDetection(type(), id(), sn(), enable, sensitivity, this, done(callback, p -> {
            p.setSoundDetEnable(enable);
            p.setSoundDetSensitivity(sensitivity);
        }));
    }

    public void setAbnormalNoiseInspection(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setAbnormalNoiseInspection(type(), id(), sn(), enable, this, done(callback, p -> p.setAbnormalNoiseEnable(enable)));
    }

    public void setAlarmFrequency(final int frequency, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setAlarmFrequency(type(), id(), sn(), frequency, this, done(callback, p -> p.setAlarmFrequency(frequency)));
    }

    public void setAllAlarms(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setAllAlarms(type(), id(), sn(), enable, this, done(callback, p -> p.setAllAlarmsEnable(enable)));
    }

    public void setAntiJamming(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setAntiJamming(type(), id(), sn(), enable, this, done(callback, p -> p.setAntiJamming(enable)));
    }

    public void setBaseSound(final int sound, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setBaseSound(type(), id(), sn(), sound, this, done(callback, p -> p.setBaseSound(sound)));
    }

    public void setBellSleepDelay(int delay, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Success is reported, but no cached field is updated.
        urm().setBellSleepDelay(type(), id(), sn(), delay, this, done(callback, null));
    }

    public void setDoublePirStatus(final int status, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setDoublePirStatus(type(), id(), sn(), status, this, done(callback, p -> p.setDoublePirStatus(status)));
    }

    public void setFlightBrightness(final int brightness, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // The value lands in the cache's laser brightness field.
        urm().setFlightBrightness(type(), id(), sn(), brightness, this, done(callback, p -> p.setLaserBrightness(brightness)));
    }

    public void setFlightLightStatus(final int status, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Cached as the RGB light status.
        urm().setFlightLightStatus(type(), id(), sn(), status, this, done(callback, p -> p.setRgbLightStatus(status)));
    }

    public void setFlightSirenEnable(int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setFlightSirenEnable(type(), id(), sn(), enable, this, done(callback, null));
    }

    public void setFlightLinkSirenEnable(int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setFlightLinkSirenEnable(type(), id(), sn(), enable, this, done(callback, null));
    }

    /** Whether a PIR alarm turns the floodlight on. */
    public void setFlightLinkLightingEnable(int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Sent through the manager's setFlightPirEnable request; the cache is not patched.
        urm().setFlightPirEnable(type(), id(), sn(), enable, this, done(callback, null));
    }

    public void setFloodCameraVoiceLightAlarmEnable(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setFlightSoundLightAlarmEnable(type(), id(), sn(), enable, this, done(callback, p -> p.setSoundLightEnable(enable)));
    }

    public void setFloodCameraVoiceLightAlarmType(final int alarmType, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setFlightSoundLightAlarmType(type(), id(), sn(), alarmType, this, done(callback, p -> p.setSoundLightType(alarmType)));
    }

    public void setMechanicalChimeEnable(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setMechanicalChimeEnable(type(), id(), sn(), enable, this, done(callback, p -> p.setMechanicalChimeEnable(enable)));
    }

    public void setOnvif(final int enable, final String pwd, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // The ONVIF password is cached along with the flag.
        urm().setOnvif(type(), id(), sn(), enable, pwd, this, done(callback, p -> {
            p.setOnvifEnable(enable);
            p.setOnvifPwd(pwd);
        }));
    }

    public void setPolygonRoi(final String roi, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setPolygonRoi(type(), id(), sn(), roi, this, done(callback, p -> p.setPolygonRoi(roi)));
    }

    public void setPolygonPrivacy(final String privacy, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setPolygonPrivacy(type(), id(), sn(), privacy, this, done(callback, p -> p.setPolygonPrivacy(privacy)));
    }

    public void setAlarmArea(RoiInfo roiInfo, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // The area object is sent as it is, and no cached field changes.
        urm().setAlarmArea(type(), id(), sn(), roiInfo, this, done(callback, null));
    }

    public void setRelayEnable(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setRelayEnable(type(), id(), sn(), enable, this, done(callback, p -> p.setRelayEnable(enable)));
    }

    public void setRelayStatus(int status, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Unlike setRelayEnable, this does not patch the cache.
        urm().setRelayStatus(type(), id(), sn(), status, this, done(callback, null));
    }

    public void setRemoveProtectAlert(final int status, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setRemoveProtectAlert(type(), id(), sn(), status, this, done(callback, p -> p.setRemoveProtectEnable(status)));
    }

    public void setSleepMode(final int sleepMode, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setSleepMode(type(), id(), sn(), sleepMode, this, done(callback, p -> p.setSleepMode(sleepMode)));
    }

    public void setSleepModeTimes(final String times, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Goes out through the manager's setSleepTimeList request and is cached as the sleep time
        // list text.
        urm().setSleepTimeList(type(), id(), sn(), times, this, done(callback, p -> p.setSleepTimeList(times)));
    }

    public void setChimePlan(final String plans, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setChimePlanList(type(), id(), sn(), plans, this, done(callback, p -> p.setChimePlanList(plans)));
    }

    public void setLightingTimes(String plans, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // The lighting plan is sent but not cached, unlike the chime and sound-light plans beside
        // it.
        urm().setLightingPlanList(type(), id(), sn(), plans, this, done(callback, null));
    }

    public void setSoundLightAlarmTimes(final String plans, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setSoundLightAlarmPlanList(type(), id(), sn(), plans, this, done(callback, p -> p.setSoundLightAlarmPlanList(plans)));
    }

    public void setSpeakVolume(final int volume, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setSpeakVolume(type(), id(), sn(), volume, this, done(callback, p -> p.setSpeakVolume(volume)));
    }

    public void setUpdate(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setUpdate(type(), id(), sn(), enable, this, done(callback, p -> p.setOTAUpgradeUpdate(enable)));
    }

    public void setVideoEncoding(final int h265, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // The argument is the H.265 flag, and it is cached under that name.
        urm().setH265Enable(type(), id(), sn(), h265, this, done(callback, p -> p.setH265Enable(h265)));
    }

    public void setLED(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setLedEnable(type(), id(), sn(), enable, this, done(callback, p -> p.setLedEnable(enable)));
    }

    public void setHumanDetection(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setHumanDetEnable(type(), id(), sn(), enable, this, done(callback, p -> p.setHumanDetEnable(enable)));
    }

    public void setHumanDetectionDay(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setHumanDetDay(type(), id(), sn(), enable, this, done(callback, p -> p.setHumanDetDayEnable(enable)));
    }

    public void setHumanDetectionNight(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setHumanDetNight(type(), id(), sn(), enable, this, done(callback, p -> p.setHumanDetNightEnable(enable)));
    }

    public void setHumanFrame(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setHumanFrameEnable(type(), id(), sn(), enable, this, done(callback, p -> p.setHumanFrameEnable(enable)));
    }

    public void setHumanTrack(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Cached as the automatic human tracking flag.
        urm().setHumanTrackEnable(type(), id(), sn(), enable, this, done(callback, p -> p.setHumanTrackAutoEnable(enable)));
    }

    public void setFeedCall(int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Goes to the manager's startFeedCall request; nothing is cached.
        urm().startFeedCall(type(), id(), sn(), enable, this, done(callback, null));
    }

    /**
     * Works on the given camera, not the current one, so it checks its own argument rather than
     * calling noCamera.
     */
    public void setPreviewUserAccount(CameraInfo info, ISetDeviceParamsCallback callback) {
        if (info == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        UserInfo userInfo = getUserInfo();
        // Sends the signed-in account, or an empty string when no user is known.
        urm().setPreviewUserAccount(info.getIotType(), info.getDeviceID(), info.getSnNum(),
                userInfo != null ? userInfo.getUserAccount() : "", this, done(callback, null));
    }

    public void setDevicesReboot(ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // This command and the four after it only report success; none of them has a cache field
        // to patch.
        urm().setDevicesReboot(type(), id(), sn(), this, done(callback, null));
    }

    public void removeIpcFromNvr(ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().removeIpcFromNvr(type(), id(), sn(), this, done(callback, null));
    }

    public void switchWifi(String ssid, String password, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().switchWifi(type(), id(), sn(), ssid, password, this, done(callback, null));
    }

    public void bindWirelessChime(ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().bindWirelessChime(type(), id(), sn(), this, done(callback, null));
    }

    public void unbindWirelessChime(ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().unbindWirelessChime(type(), id(), sn(), this, done(callback, null));
    }

    public void setWirelessChimeEnable(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setWirelessChimeEnable(type(), id(), sn(), enable, this, done(callback, p -> p.setWirelessChimeEnable(enable)));
    }

    public void setWirelessChimeVolume(final int volume, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setWirelessChimeVolume(type(), id(), sn(), volume, this, done(callback, p -> p.setWirelessChimeVolume(volume)));
    }

    public void setWirelessChimeSong(final String songId, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setWirelessChimeSelectSong(type(), id(), sn(), songId, this, done(callback, p -> p.setWirelessChimeSelectSong(songId)));
    }

    public void setSmartDetectionEnable(final int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // The smart-detection calls pass the iotType and serial number, but neither the device id
        // nor this object.
        urm().setSmartDetectionEnable(type(), sn(), enable, done(callback, p -> p.setSmartDetEnable(enable)));
    }

    public void setSmartDetectionModelEnable(AiModel model, int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setSmartDetectionModelEnable(type(), sn(), model, enable, done(callback, null));
    }

    public void setSmartDetectionFrameEnable(int enable, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setSmartDetectionFrameEnable(type(), sn(), enable, done(callback, null));
    }

    public void setSmartDetectionSensitivity(final int value, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setSmartDetectionSensitivity(type(), sn(), value, done(callback, p -> p.setSmartDetSensitivity(value)));
    }

    public void setDeploymentTime(String time, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        urm().setDeploymentTime(type(), sn(), time, done(callback, null));
    }

    /**
     * Reports a missing camera through onError, because its callback is a plain string callback.
     * The result is passed straight through, with no cache patch.
     */
    public void setNvrConnectable(int enable, IStringResultCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        urm().setNvrConnectable(type(), sn(), enable, callback);
    }

    public void setNvrChannelLED(int switchOn, int channelId, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // Only the serial number, switch and channel go to the manager; the iotType is not passed.
        urm().setNvrChannelLED(sn(), switchOn, channelId, done(callback, null));
    }

    /** Reads the NVR's connectable setting (property 831). */
    public void getNvrConnectableStatus(final INvrConnectableCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        readIotItem("831", new IStringResultCallback() {
            @Override
            public void onSuccess(String value) {
                // The property value is parsed into NvrConnectableInfo with Gson. A reply without
                // the key has already become an error in readIotItem.
                callback.onSuccess(new Gson().fromJson(value, NvrConnectableInfo.class));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** The time left before the NVR stops accepting new cameras, from its connectable setting. */
    public void getNvrConnectableTimeLeft(final IIntegerPropertyCallback callback) {
        getNvrConnectableStatus(new INvrConnectableCallback() {
            @Override
            public void onSuccess(NvrConnectableInfo info) {
                // A null parse result gives 0.
                callback.onSuccess(info != null ? info.getTimeLeft() : 0);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** Reads one property of the current camera from the SDK's own IoT service. */
    private void readIotItem(final String key, final IStringResultCallback callback) {
        // A one-key list, so exactly one property is requested.
        List<String> keys = Collections.singletonList(key);
        IStringResultCallback pick = new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The reply is searched for the key. If it is absent, the app gets error -1 with
                // the raw reply in the message, for example "no 831 in {}".
                String value = itemOf(result, key);
                if (value == null) {
                    callback.onError(-1, "no " + key + " in " + result);
                } else {
                    callback.onSuccess(value);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        };
        // NVR channels use the overload that carries the channel number; a plain device, or
        // channel 0, uses the other one.
        if (channelOf(cameraInfo) > 0) {
            FenrofenIotManager.getInstance().getDeviceConfig(sn(), keys, false, channelOf(cameraInfo), pick);
        } else {
            FenrofenIotManager.getInstance().getDeviceConfig(sn(), keys, false, pick);
        }
    }

    /**
     * The value of a property in a device reply: the reply itself or its "items" object maps the
     * key either to the value or to an object holding it under "value".
     */
    private static String itemOf(String reply, String key) {
        try {
            JSONObject json = new JSONObject(reply);
            // The top level wins: "items" is consulted only when the key is not at the top and
            // "items" is an object.
            if (!json.has(key) && json.optJSONObject("items") != null) {
                json = json.optJSONObject("items");
            }
            if (!json.has(key)) {
                return null;
            }
            // Worked cases with key "115": {"115":"32"} gives "32", and
            // {"items":{"115":{"value":7}}} gives "7". {"115":{"v":1}} has no "value", so the
            // whole object's JSON text is returned.
            JSONObject wrapped = json.optJSONObject(key);
            if (wrapped != null && wrapped.has("value")) {
                return wrapped.optString("value");
            }
            return json.optString(key);
        } catch (Exception e) {
            // A reply that cannot be parsed gives null, the same as a missing key.
            return null;
        }
    }

    /**
     * The integer value of a property, or fallback when it is missing or not a number.
     */
    private static int intOf(String reply, String key, int fallback) {
        String value = itemOf(reply, key);
        if (value == null) {
            return fallback;
        }
        try {
            // Parsed as a double and truncated toward zero, so "23.7" gives 23 and "-0.5" gives 0.
            // Values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE under
            // the cast's rules.
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void setTemHumidityAlarm(int alarmType, IStringResultCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        // The temperature and humidity setters send only the serial number and value, patch no
        // cache, and report a missing camera through onError.
        urm().setTemHumidityAlarm(sn(), alarmType, callback);
    }

    public void setTemperatureMax(int value, IStringResultCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        urm().setTemperatureMax(sn(), value, callback);
    }

    public void setTemperatureMin(int value, IStringResultCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        urm().setTemperatureMin(sn(), value, callback);
    }

    public void setHumidityMax(int value, IStringResultCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        urm().setHumidityMax(sn(), value, callback);
    }

    public void setHumidityMin(int value, IStringResultCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        urm().setHumidityMin(sn(), value, callback);
    }

    public void setPtzCalibration(String sn, IStringResultCallback callback) {
        // Acts on the serial number given, not on the current camera, so there is no camera check.
        urm().setPtzCalibration(sn, callback);
    }

    public void setUploadVideoEnable(String sn, boolean enable, IStringResultCallback callback) {
        urm().setUploadVideoEnable(sn, enable, callback);
    }

    public void getDeviceScanWifiList(IDeviceScanWifiListCallback callback) {
        // With no current camera, a null serial number is passed on rather than failing locally;
        // the next two reads do the same.
        urm().getDeviceScanWifiList(cameraInfo != null ? sn() : null, callback);
    }

    public void getDeviceSavedWifiList(IDeviceSavedWifiListCallback callback) {
        urm().getDeviceSavedWifiList(cameraInfo != null ? sn() : null, callback);
    }

    public void getWifiConnectState(IDeviceWifiConnectStateCallback callback) {
        urm().getWifiConnectState(cameraInfo != null ? sn() : null, callback);
    }

    public void switchDeviceWifi(WifiBean currentWifi, List<WifiBean> savedWifiList, ISetDeviceParamsCallback callback) {
        if (noCamera(callback)) return;
        // The app's callback goes to the manager unwrapped, so no cache patch follows.
        urm().switchDeviceWifi(sn(), currentWifi, savedWifiList, callback);
    }

    // ---------------------------------------------------------------- NVR

    public void nvrStartSearchDevice(IStringResultCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        // The search start and the search result read are both addressed to the current camera's
        // serial number and iotType.
        urm().nvrStartSearchDevice(type(), sn(), callback);
    }

    public void nvrGetSearchResult(INVRSearchCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        urm().nvrGetSearchResult(type(), sn(), callback);
    }

    public void nvrAddDevice(String ip, INVRAddCallback callback) {
        // Null user and password make this a plain add without ONVIF credentials.
        nvrAddOnvifDevice(ip, null, null, callback);
    }

    public void nvrAddOnvifDevice(String ip, String user, String pwd, final INVRAddCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        urm().nvrAddDevice(type(), sn(), ip, user, pwd, new INVRAddCallback() {
            @Override
            public void onSuccess(NvrAddInfo addInfo) {
                // The lock pairs with nvrGetAddResult, which drains this list; failed adds are not
                // recorded.
                synchronized (nvrAddResults) {
                    nvrAddResults.add(addInfo);
                }
                // The result is recorded and also handed to this call's own callback.
                callback.onSuccess(addInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** Hands back the results of the NVR add requests sent since the last call. */
    public void nvrGetAddResult(INVRGetAddResultCallback callback) {
        List<NvrAddInfo> results;
        synchronized (nvrAddResults) {
            // Copy and clear happen under one lock, so each result is handed out once. After two
            // successful adds the next call gets both, and a call right after that gets an empty
            // list.
            results = new ArrayList<>(nvrAddResults);
            nvrAddResults.clear();
        }
        // Runs outside the lock, on the calling thread; no request is sent.
        callback.onSuccess(results);
    }

    // ---------------------------------------------------------------- SD card, upgrade, PTZ

    public void getSDCardInfo(final ISDCardInfoCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        urm().getSDCardInfo(type(), id(), sn(), this, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                SDCardInfo info = new SDCardInfo();
                // The status (key 114) falls back to 0; the capacity (115) and remaining space
                // (116) stay as text, empty when missing.
                info.setSdStatus(intOf(result, "114", 0));
                String capacity = itemOf(result, "115");
                String remaining = itemOf(result, "116");
                info.setSdCapacity(capacity != null ? capacity : "");
                info.setSdRemainingCapacity(remaining != null ? remaining : "");
                // Only the status is copied into the cache, and only if a cache exists.
                if (cachedDeviceParams != null) {
                    cachedDeviceParams.setSdStatus(info.getSdStatus());
                }
                callback.onSuccess(info);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    public void startSDCardFormat(final ISDCardFormatCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        // The plain variant passes the iotType, device id, serial number and this object.
        urm().formatSdcard(type(), id(), sn(), this, formatResult(callback));
    }

    /** Formats the card of the given index of the current device (IoT devices with two cards). */
    public void startSDCardFormat(int cardIndex, final ISDCardFormatCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        // The indexed variant passes only the serial number and card index, with no iotType,
        // device id or this object.
        urm().formatSdcard(sn(), cardIndex, formatResult(callback));
    }

    private static IStringResultCallback formatResult(final ISDCardFormatCallback callback) {
        return new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The reply text is dropped; success carries no data.
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        };
    }

    /** The format progress of the current device arrives through the IoT service. */
    public void getSDCardFormatPercent(ISDCardFormatPercentCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        // Asked of the IoT controller, not the manager; the current camera is needed only for its
        // serial number.
        FenrofenIotController.getInstance().getFormatSdcardPercent(sn(), callback);
    }

    public void startDeviceUpgrade(String upgradeUrl, String newVersion, String fourGModeUrl, String fourGModeVersion,
                                   final IDeviceUpgradeCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        // The OTA payload always holds the url and version. The two 4G fields are added only when
        // a 4G module url is given, and TextUtils.isEmpty treats null and "" alike.
        BaseJSONObject ota = new BaseJSONObject();
        ota.put("url", upgradeUrl);
        ota.put("version", newVersion);
        if (!TextUtils.isEmpty(fourGModeUrl)) {
            ota.put("fourGModeUrl", fourGModeUrl);
            ota.put("fourGModeVersion", fourGModeVersion);
        }
        // The payload goes out as JSON text, and the reply text is dropped.
        urm().upgradeFirmware(type(), id(), sn(), ota.toString(), this, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    public void getDeviceUpgradePercent(IDeviceUpgradePercentCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        FenrofenIotController.getInstance().getUpgradeFirmwarePercent(sn(), callback);
    }

    public void getDeviceUpgradePercent(IDeviceUpgradeAllPercentCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        // Same source as the overload above; the callback type picks the IoT controller's
        // overload.
        FenrofenIotController.getInstance().getUpgradeFirmwarePercent(sn(), callback);
    }

    public void startPTZControl(String direction) {
        // Uses the held controller, and the current camera if that controller has no camera.
        startPTZControl(controller, direction);
    }

    /**
     * Moves the camera: cloud devices get a pan/tilt speed pair (up/down ±20 tilt, left/right ±80
     * pan), the others the direction through their controller.
     */
    public void startPTZControl(FenrofenDeviceController deviceController, String direction) {
        // The controller's camera comes first; the current camera is used only when the controller
        // or its camera is null.
        CameraInfo info = deviceController != null && deviceController.getCameraInfo() != null
                ? deviceController.getCameraInfo() : cameraInfo;
        if (info != null && isIothub(info)) {
            int pan = 0;
            int tilt = 0;
            // A switch on a String throws NullPointerException for null, so direction must not be
            // null on this route. Case matters: "Up" matches nothing.
            switch (direction) {
                case "up":
                    tilt = 20;
                    break;
                case "down":
                    tilt = -20;
                    break;
                case "left":
                    pan = -80;
                    break;
                case "right":
                    pan = 80;
                    break;
                // An unknown direction leaves both speeds at 0, and that zero-speed move is still
                // sent.
                default:
                    break;
            }
            // For example, "left" sends pan -80 and tilt 0; the 0 after them is passed unchanged.
            // Replies are ignored.
            urm().startPTZ(info, info.getIotType(), info.getDeviceID(), info.getSnNum(), pan, tilt, 0, this, ignoreResult());
        } else if (deviceController != null) {
            // The local route gets the direction text itself. With neither a cloud camera nor a
            // controller, nothing happens.
            deviceController.startPtz(direction);
        }
    }

    public void stopPTZControl() {
        stopPTZControl(controller);
    }

    public void stopPTZControl(FenrofenDeviceController deviceController) {
        // Same camera choice as startPTZControl, so a stop takes the same route as the start it
        // ends.
        CameraInfo info = deviceController != null && deviceController.getCameraInfo() != null
                ? deviceController.getCameraInfo() : cameraInfo;
        if (info != null && isIothub(info)) {
            urm().stopPTZ(info, info.getIotType(), info.getDeviceID(), info.getSnNum(), this, ignoreResult());
        } else if (deviceController != null) {
            deviceController.stopPtz();
        }
    }

    /**
     * A new no-op callback each time: PTZ results and errors never reach the app.
     */
    private static IStringResultCallback ignoreResult() {
        return new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        };
    }

    /** The progress of deleting SD recordings, from the device's local connection. */
    public void getSdRecordDeleteState(IProgressCallback callback) {
        if (controller == null) {
            callback.onFailed(-1, "controller=null!");
            return;
        }
        // The controller reads the progress for the current camera's channel, even when it plays
        // another camera.
        controller.getSdRecordDeleteState(channelOf(cameraInfo), callback);
    }

    /** The progress of downloading SD recordings, from the device's local connection. */
    public void getSdRecordDownloadProgress(IProgressCallback callback) {
        if (controller == null) {
            callback.onFailed(-1, "controller=null!");
            return;
        }
        controller.getSdRecordDownloadProgress(channelOf(cameraInfo), callback);
    }

    // ---------------------------------------------------------------- hunting cameras (local connection)

    /** Sends a parameter string to the hunting camera; only parameter group 0 is handled. */
    private void setPrtpParam(int group, String data, ISetDeviceParamsCallback callback) {
        // The group is checked first, so group 1 fails with code 0 and "unsupported parameter
        // group 1" even when no controller is set.
        if (group != 0) {
            callback.onFailed(0, "unsupported parameter group " + group);
            return;
        }
        if (prtpDeviceController == null) {
            callback.onFailed(0, "PrtpDeviceController is null");
            return;
        }
        // The string is handed to the controller as it is, together with the app's callback.
        prtpDeviceController.setDpImpl(data, callback);
    }

    /** Sends one data point (key 241 monitor time, 802 clock) to the hunting camera. */
    private void setPrtpParam(int group, String key, String value, ISetDeviceParamsCallback callback) {
        // Wraps one key and value in an object, so setMonitorTime("x", 0) sends the JSON text of
        // {"241":"x"}.
        BaseJSONObject json = new BaseJSONObject();
        json.put(key, value);
        setPrtpParam(group, json.toString(), callback);
    }

    /** Sets the camera's clock: the time and time zone in the given JSON. */
    public void setSyncTime(String timeJson, int group, ISetDeviceParamsCallback callback) {
        setPrtpParam(group, "802", timeJson, callback);
    }

    public void setMonitorTime(String monitorTime, int group, ISetDeviceParamsCallback callback) {
        setPrtpParam(group, "241", monitorTime, callback);
    }

    public void setAfterSale(String data, int group, ISetDeviceParamsCallback callback) {
        // The data goes out raw, with no wrapping key.
        setPrtpParam(group, data, callback);
    }

    public void setFormatSdCard(int format, int group, ISetDeviceParamsCallback callback) {
        // Only the number as text is sent, so 1 becomes "1", with no key around it.
        setPrtpParam(group, String.valueOf(format), callback);
    }

    public void setAlarmTimes(String plans, ISetDeviceParamsCallback callback) {
        // Group 0 is fixed here, so the group check always passes.
        setPrtpParam(0, plans, callback);
    }

    // ---------------------------------------------------------------- refreshed values

    /** Asks the current camera to report the given properties again. */
    private void refresh(List<String> keys, IStringResultCallback callback) {
        // Needs a current camera; every caller checks for one first.
        urm().refreshProperty(type(), id(), sn(), keys, this, callback);
    }

    public void getWifiStrength(IRefreshWifiCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        // Replaces any earlier listener, which then hears nothing, not even the reply to its own
        // request.
        wifiCallback = callback;
        refresh(Collections.singletonList("1007"), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                IRefreshWifiCallback listener = wifiCallback;
                // -1 marks a missing or non-numeric value. Such a reply, like any negative
                // strength, produces no callback at all.
                int strength = intOf(result, "1007", -1);
                if (listener != null && strength >= 0) {
                    listener.onSuccess(strength);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors go to whichever listener is set when they arrive.
                IRefreshWifiCallback listener = wifiCallback;
                if (listener != null) {
                    listener.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    /** Temperature arrives in thousandths of a degree. */
    public void getTemperatureHumidity(IRefreshTempAndHumCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        // Stored in a field the same way as wifiCallback, with the same replacement rule.
        tempAndHumCallback = callback;
        List<String> keys = new ArrayList<>();
        keys.add("1008");
        keys.add("1009");
        refresh(keys, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                IRefreshTempAndHumCallback listener = tempAndHumCallback;
                // Needs at least one of the two keys, and the other then reads as 0. A reply with
                // neither key produces no callback.
                if (listener != null && (itemOf(result, "1008") != null || itemOf(result, "1009") != null)) {
                    // Temperature 23500 gives 23.5 degrees, and humidity is passed as the integer
                    // read. intOf truncates first, so a reported 23500.9 still gives 23.5.
                    listener.onSuccess(intOf(result, "1008", 0) / 1000.0f, intOf(result, "1009", 0));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                IRefreshTempAndHumCallback listener = tempAndHumCallback;
                if (listener != null) {
                    listener.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    public void getFlightLightStatus(IRefreshFlightCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        flightCallback = callback;
        refresh(Collections.singletonList("1010"), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                IRefreshFlightCallback listener = flightCallback;
                int status = intOf(result, "1010", -1);
                // A missing or negative status gives no callback.
                if (listener != null && status >= 0) {
                    listener.onSuccess(status);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                IRefreshFlightCallback listener = flightCallback;
                if (listener != null) {
                    listener.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    /** Wi-Fi strength, light, light colour, siren time-out and SIM of the current camera. */
    public void getRefreshInfo(IGetRefreshInfoCallback callback) {
        if (cameraInfo == null) {
            callback.onFailed(-1, "CameraInfo is null");
            return;
        }
        refreshInfoCallback = callback;
        List<String> keys = new ArrayList<>();
        keys.add("1007");
        keys.add("1010");
        keys.add("1013");
        keys.add("1014");
        keys.add("269");
        refresh(keys, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                IGetRefreshInfoCallback listener = refreshInfoCallback;
                // The Wi-Fi key gates the whole reply: without 1007 nothing is delivered, even if
                // the other keys arrived.
                if (listener == null || itemOf(result, "1007") == null) {
                    return;
                }
                RefreshInfo info = new RefreshInfo();
                // Each of the other four keys that is missing or non-numeric reads as 0.
                info.setWifiStrength(intOf(result, "1007", 0));
                info.setLightStatus(intOf(result, "1010", 0));
                info.setSirenTimeout(intOf(result, "1013", 0));
                info.setRgbLightStatus(intOf(result, "1014", 0));
                info.setSimIndex(intOf(result, "269", 0));
                listener.onSuccess(info);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                IGetRefreshInfoCallback listener = refreshInfoCallback;
                if (listener != null) {
                    listener.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    /** Refreshes one integer property of the current camera. */
    public void refreshSingleProperty(final String key, final IIntegerPropertyCallback callback) {
        if (cameraInfo == null) {
            callback.onError(-1, "CameraInfo is null");
            return;
        }
        // Unlike the getters above, this captures the callback instead of keeping it in a field,
        // so clearRefreshableInfoCallback does not silence it.
        refresh(Collections.singletonList(key), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                String value = itemOf(result, key);
                // A missing key gives no callback; a present but non-numeric value gives 0.
                if (value != null) {
                    callback.onSuccess(intOf(result, key, 0));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** Stops handing refreshed values to the listeners given so far. */
    public void clearRefreshableInfoCallback() {
        // Requests in flight keep running, and their replies just find no listener. Logout calls
        // this through clearDeviceState.
        wifiCallback = null;
        tempAndHumCallback = null;
        flightCallback = null;
        refreshInfoCallback = null;
    }
}
