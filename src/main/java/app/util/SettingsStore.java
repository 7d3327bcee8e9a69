/*
 * Keeps app-wide settings in the "sp_common" SharedPreferences through static getters and setters,
 * many keyed by a camera ID joined directly to a fixed name. The same class also serves as the
 * callback object for OSS uploads, file choosing, permission checks and error codes. Every
 * preference method dereferences the static preferences field, which init assigns from a non-null
 * Context, so these methods throw NullPointerException until init has run. Writes go through
 * apply, which updates memory at once and saves to disk in the background. Two lazily built shared
 * instances are kept: the cache store and the map store.
 */
package app.util;

import app.text2.MiscUtils;

import androidx.core.content.ContextCompat;

import app.EventBus;

import androidx.camera.camera2.internal.OooOOO0_2;
import androidx.core.provider.OooO0o_2;
import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.AwsOssObject;
import com.fenrofen.base.route_name.route_interface.MapInterface;

import java.util.ArrayList;
import java.util.HashMap;

import app.encoding.StringFormatter;

import app.permission.ActivityHelper;
import app.permission.ActivityLauncher;
import app.permission.PermissionCallback;

import app.device.upgrade.CallbackDispatcher;

import app.callback.device.ObjectCallback;

import app.device.FileLogger;

import io.reactivex.ObservableEmitter;

import app.dispatch6.ChannelHolder;

import app.dispatch4.ActionDispatcher;

import app.callback.device.CodeErrorCallback;

/**
 * One class serves many unrelated callback roles; which role an instance plays is fixed by what
 * its payload holds, and each callback casts payload to the type it expects, so a mismatched
 * payload fails with ClassCastException. An onComplete of no declared interface is in this class's
 * second copy under src/main/java-extra.
 */
public final class SettingsStore implements OSSProgressCallback, OSSCompletedCallback, PermissionCallback, ObjectCallback {
    public static SettingsStore cacheInstance;
    /**
     * Set by init and read by every preference accessor.
     */
    public static SharedPreferences preferences;
    /** The editor of preferences, opened with it by init. */
    public static SharedPreferences.Editor editor;
    /**
     * The one-argument constructor sets it, and the factories fill it on instances made without an
     * argument.
     */
    public Object payload;
    public static SettingsStore mapInstance;

    public SettingsStore(Object obj) {
        this.payload = obj;
    }

    public SettingsStore() {
    }

    /**
     * Built once: the payload is what the router returns for the Google map interface path, looked
     * up a second time when the first lookup gives null. The store is cached even when both
     * lookups give null, so later calls return it without another lookup.
     */
    public static SettingsStore getMapInstance() {
        if (mapInstance == null) {
                SettingsStore store = new SettingsStore();
                store.payload = (MapInterface) CommonUtils3.navigateToObject("/module_map_google/interface/map/google");
                if (store.payload == null) {
                    store.payload = (MapInterface) CommonUtils3.navigateToObject("/module_map_google/interface/map/google");
                }
                mapInstance = store;
                 }
        return mapInstance;
    }

    /**
     * An absent key counts as 0, so the first call stores 1; each call opens its own editor
     * instead of using the shared one.
     */
    public static void incrementPreviewCount() {
        int count = preferences.getInt("preview_count", 0);
        preferences.edit().putInt("preview_count", count + 1).apply();
    }

    public static void incrementScoreWindow() {
        int count = preferences.getInt("score_window", 0);
        preferences.edit().putInt("score_window", count + 1).apply();
    }

    public static boolean isGuest() {
        return preferences.getBoolean("sp_is_guest", false);
    }

    /**
     * The key is the ID's digits followed directly by the name, so ID 42 reads "42non_core_info";
     * an unset key gives an empty string.
     */
    public static String getNonCoreInfo(long cameraId) {
        return preferences.getString(cameraId + "non_core_info", "");
    }

    /**
     * Uses the same key scheme, so ID 42 writes "42non_core_cache".
     */
    public static void setNonCoreCache(long cameraId, long timestamp) {
        preferences.edit().putLong(cameraId + "non_core_cache", timestamp).apply();
    }

    public static void setShowCloudAdCard(String cameraId, boolean isShow) {
        OooO0o_2.OooOo(preferences, MiscUtils.concat(cameraId, "sp_show_cloud_ad_card"), isShow);
    }

    public static void setShowCloudPromotionCard(String cameraId, boolean isShow) {
        OooO0o_2.OooOo(preferences, MiscUtils.concat(cameraId, "sp_show_cloud_promotion_card"), isShow);
    }

    public static void setNonStandardCardTip(int type, String cameraId) {
        preferences.edit().putInt(cameraId + "NonStandardCardTip", type).apply();
    }

    public static void set12HourFormat(int isOpen) {
        preferences.edit().putInt("open_12_hour_format", isOpen).apply();
    }

    /**
     * Gives -1 when nothing has been stored, so callers can tell an untouched setting from a
     * stored choice.
     */
    public static int get12HourFormat() {
        return preferences.getInt("open_12_hour_format", -1);
    }

    @Override
    public void onFilesChosen(ArrayList selected, boolean granted) {
        // The payload must be a Context, or this cast throws ClassCastException.
        Context context = (Context) this.payload;
        if (granted) {
            Activity activity = ActivityHelper.findActivity(context);
            if (activity != null) {
                // When an Activity is found, the intent from createIntent starts for a result with
                // request code 1025, and the result is routed back through a CallbackDispatcher.
                Intent intent = ActivityHelper.createIntent(activity, selected);
                ActivityLauncher.startForResult(new CallbackDispatcher(activity, 2), intent, 1025);
            } else {
                Intent intent = ActivityHelper.createIntent(context, selected);
                // Only a Context that is not an Activity gets the extra flag before the plain
                // start.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                ActivityLauncher.start(new toolBackView.LauncherCallback(context, 1), intent);
            }
        } else {
            // A denied permission leads only to the storage permission toast.
            ToastLogUploader.getInstance().sendToastMessage(0, context.getString(R.string.toast_permission_storage));
        }
    }

    public boolean hasPermission(String permission) {
        Activity activity = (Activity) this.payload;
        // True only when the check returns 0; the payload must be an Activity.
        return ContextCompat.checkSelfPermission(activity, permission) == 0;
    }

    /** The shared store, as getCacheInstance gives it. */
    public static SettingsStore getInstance() {
        return getCacheInstance();
    }

    public static SettingsStore getCacheInstance() {
        SettingsStore cache = cacheInstance;
        if (cache == null) {

            cache = new SettingsStore();
            // Called only for its side effect; its result is discarded.
            EventBus.getInstance();
            cache.payload = new HashMap();
            cacheInstance = cache;
        }
        return cache;
    }

    /**
     * The argument is the full key, and an unset key gives an empty string.
     */
    public static String getStringValue(String value) {
        return preferences.getString(value, "");
    }

    /**
     * Channel "1" is the default when none was stored for this camera.
     */
    public static String getDefaultChannel(String cameraId) {
        return preferences.getString("DefaultChannel-" + cameraId, "1");
    }

    public static int getPrivacy(String cameraId) {
        return preferences.getInt("privacy" + cameraId, 0);
    }

    public static void setPrivacy(int isOpen, String cameraId) {
        preferences.edit().putInt("privacy" + cameraId, isOpen).apply();
    }

    /**
     * Only setDialogShown writes this key, always with true, and nothing in this class clears it,
     * so a dialog marked once stays marked.
     */
    public static boolean isDialogShown(String value) {
        return preferences.getBoolean("ShowDialog" + value, false);
    }

    public static void setDialogShown(String value) {
        preferences.edit().putBoolean("ShowDialog" + value, true).apply();
    }

    public static void setShowTime(long time, String cameraId) {
        preferences.edit().putLong("ShowTime" + cameraId, time).apply();
    }

    /**
     * Gives 0 when setShowTime never ran for this key.
     */
    public static long getShowTime(String value) {
        return preferences.getLong("ShowTime" + value, 0);
    }

    public static void setAnnouncementShown(int index) {
        preferences.edit().putBoolean("Announcement" + index, true).apply();
    }

    public static boolean isAnnouncementShown(int i) {
        return preferences.getBoolean("Announcement" + i, false);
    }

    public static boolean shouldShowUpgradeAiDialog() {
        return preferences.getBoolean("show_upgrade_ai_dialog", false);
    }

    public static void setShowUpgradeAiDialog() {
        OooO0o_2.OooOo(preferences, "show_upgrade_ai_dialog", true);
    }

    public static SettingsStore init(Context context) {
        // Preferences are opened only on the first call with a non-null context. Later calls and
        // null contexts leave them as they are but still return the cache store.
        if (preferences == null && context != null) {
            preferences = context.getSharedPreferences("sp_common", 0);
            editor = preferences.edit();
        }
        return getCacheInstance();
    }

    /** The shared store, with its preferences opened from context as init does. */
    public static SettingsStore getInstance(Context context) {
        return init(context);
    }

    public static Bitmap decodeFenceCarBitmap(int type, FragmentActivity fragmentActivity) {
        Bitmap bitmap = BitmapFactory.decodeResource(fragmentActivity.getResources(), R.drawable.ic_fence_car_p);
        // Types 0 to 3 pick the car, chemicals, danger and smooth icons; any other type returns
        // the car bitmap decoded above.
        switch (type) {
            case 0:
                return BitmapFactory.decodeResource(fragmentActivity.getResources(), R.drawable.ic_fence_car_p);
            case 1:
                return BitmapFactory.decodeResource(fragmentActivity.getResources(), R.drawable.ic_fence_chemicals_p);
            case 2:
                return BitmapFactory.decodeResource(fragmentActivity.getResources(), R.drawable.ic_fence_danger_p);
            case 3:
                return BitmapFactory.decodeResource(fragmentActivity.getResources(), R.drawable.ic_fence_smooth_p);
            default:
                return bitmap;
        }
    }

    public static Bitmap decodeFenceHomeBitmap(int type, FragmentActivity fragmentActivity) {
        Bitmap bitmap = BitmapFactory.decodeResource(fragmentActivity.getResources(), R.drawable.ic_fence_home_p);
        // Type 0 gives home, 1 office, 2 park and 3 sign; any other type falls back to the home
        // bitmap decoded first.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    return type != 3 ? bitmap : BitmapFactory.decodeResource(fragmentActivity.getResources(), R.drawable.ic_fence_sign_p);
                } else {
                    return BitmapFactory.decodeResource(fragmentActivity.getResources(), R.drawable.ic_fence_park_p);
                }
            }
            return BitmapFactory.decodeResource(fragmentActivity.getResources(), R.drawable.ic_fence_office_p);
        }
        return BitmapFactory.decodeResource(fragmentActivity.getResources(), R.drawable.ic_fence_home_p);
    }

    public static void setNvrExpanded(String cameraId, boolean isExpanded) {
        preferences.edit().putBoolean("Nvr-Expand-" + cameraId, isExpanded).apply();
    }

    public static int getHuntIconRes(String type, String category) {
        // Both strings go through CommonUtils.parseIntOrDefault with default 0. Type 0 maps
        // categories 1 to 4 onto the sign icons, any other type maps categories 0 to 4 onto the
        // event icons, and every unmatched pair falls to ic_hunt_sign_0. Type "2" with category
        // "3" gives ic_hunt_event_3; type "0" with category "0" gives ic_hunt_sign_0.
        int cat = CommonUtils.parseIntOrDefault(category, 0);
        int t = CommonUtils.parseIntOrDefault(type, 0);
        switch (t) {
            case 0:
                switch (cat) {
                    case 1:
                        return R.drawable.ic_hunt_sign_1;
                    case 2:
                        return R.drawable.ic_hunt_sign_2;
                    case 3:
                        return R.drawable.ic_hunt_sign_3;
                    case 4:
                        return R.drawable.ic_hunt_sign_4;
                    default:
                        break;
                }
                break;
            default:
                switch (cat) {
                    case 0:
                        return R.drawable.ic_hunt_event_0;
                    case 1:
                        return R.drawable.ic_hunt_event_1;
                    case 2:
                        return R.drawable.ic_hunt_event_2;
                    case 3:
                        return R.drawable.ic_hunt_event_3;
                    case 4:
                        return R.drawable.ic_hunt_event_4;
                }
        }
        return R.drawable.ic_hunt_sign_0;
    }

    @Override
    public void onError2(int code, String msg) {
        Handler handler = OssUtils.mainHandler;
        ChannelHolder channelHolder = (ChannelHolder) this.payload;
        // The error is not delivered on the calling thread; it is queued on OssUtils.mainHandler
        // together with the ChannelHolder payload.
        handler.post(new OooOOO0_2(channelHolder, code, msg));
    }

    @Override
    public void onData(Object data) {
        AwsOssObject ossObject = (AwsOssObject) data;
        Handler handler = OssUtils.mainHandler;
    }

    /**
     * Payload must be an ObservableEmitter; success is reported with an empty string.
     */
    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest putRequest = (PutObjectRequest) request;
        PutObjectResult putResult = (PutObjectResult) result;
        FileLogger.logWarn("uploadZipEncryptedLog", "ossUploadLogFiles-上传成功:RequestId:" + putResult.getRequestId());
        ObservableEmitter resultCallback = (ObservableEmitter) this.payload;
        resultCallback.onNext("");
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        PutObjectRequest putRequest = (PutObjectRequest) request;
        // This text is kept when clientException is null, so a failure with only a
        // serviceException logs that exception's error code but reports this default text.
        String message = "upload to oss error";
        if (clientException != null) {
            message = clientException.getMessage();
            FileLogger.logWarn("uploadZipEncryptedLog", "ossUploadLogFiles-上传失败：本地异常，如网络异常等，" + clientException.getMessage());
            clientException.printStackTrace();
        }

        if (serviceException != null) {
            FileLogger.logWarn("uploadZipEncryptedLog", "ossUploadLogFiles-上传失败：服务异常，" + serviceException.getErrorCode());
        }

        // The payload must be the ObservableEmitter that onSuccess would have fed.
        StringFormatter.reportError(message, (ObservableEmitter) this.payload);
    }


    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        PutObjectRequest putRequest = (PutObjectRequest) request;
        ActionDispatcher dispatcher = (ActionDispatcher) this.payload;
        // The payload must be an ActionDispatcher whose second value is a DeviceResultCallback
        // holding a CodeErrorCallback; any other shape throws ClassCastException.
        CodeErrorCallback codeCallback = (CodeErrorCallback) ((DeviceResultCallback) dispatcher.getSecond()).callback;
        // The percentage is computed in long before narrowing, so large files do not overflow: 512
        // of 2048 bytes gives 25. A totalSize of 0 throws ArithmeticException.
        int progress = (int) (currentSize * 100 / totalSize);
        codeCallback.onCode(progress);
    }
}
