/*
 * Serves two screens, chosen by the constructor: mode 0 drives face management and mode 1 builds
 * the sleep-mode choices. In mode 0, initArgs creates the FaceAdapter and calls loadFaces, whose
 * reply arrives through DeviceCallbackRouter kind 26. loadFaceGroup later fetches each face
 * picture from OSS into the cache and posts message 2 to the handler. In mode 1, initArgs reads
 * the device's cached sleep times and mode, then fills sleepMethods with one SleepMethodInfo per
 * offered method. Several fields change meaning with the mode, so code that touches them must know
 * which mode is active.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SleepMethodInfo;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.FaceManageActivity;
import com.dormelin.weeye.view.adapter.FaceAdapter;

import java.util.ArrayList;

import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.device.JsonListParser;
import app.hunting.listener.SettingMessageHandler;
import app.json.SafeJsonArray;
import app.util.CommonUtils;

import org.json.JSONException;

public final class FaceDownloadState extends CameraSettingBase {
    /**
     * In mode 0 this is the FaceManageActivity, cast back on every screen call. In mode 1 it is
     * the list parsed from the device's sleep time list.
     */
    public Object faceList;
    public Object adapter;
    public String sleepMode;
    /**
     * In mode 0 it holds the FaceInfo entries that loadFaceGroup searches by URL, and loadFaces
     * clears it. In mode 1 it holds the SleepMethodInfo choices built by initArgs.
     */
    public ArrayList sleepMethods;
    public Handler handler;
    /**
     * The screen this state serves: the FaceManageActivity in mode 0 (also held in faceList), the
     * sleep-mode screen in mode 1 (set by the screen, read by its handler).
     */
    public Object view;
    /**
     * 0 for the face screen and 1 for the sleep screen; it is fixed by whichever constructor ran
     * and read by initArgs to pick its branch.
     */
    public final int mode;

    /**
     * Leaves sleepMethods, handler and sleepMode unset. initArgs creates the lists, but handler
     * stays null, which loadFaceGroup checks before posting.
     */
    public FaceDownloadState() {
        this.mode = 1;
    }

    public FaceDownloadState(FaceManageActivity faceManageActivity) {
        super();
        this.mode = 0;
        String simpleName = FaceDownloadState.class.getSimpleName();
        this.sleepMode = simpleName;
        this.sleepMethods = new ArrayList();
        // Messages sent to this handler, such as loadFaceGroup's message 2, are handled by
        // SettingMessageHandler with kind 16 and this state.
        this.handler = new Handler(new SettingMessageHandler(this, 16));
        this.faceList = faceManageActivity;
        this.view = faceManageActivity;
    }

    /**
     * Requires initArgs to have run first, since it casts adapter and reads context. The list is
     * cleared before the network check, so with no network the adapter gets an empty list, the
     * error state is shown, and no request is sent.
     */
    public void loadFaces() {
        ((FaceManageActivity) this.faceList).showLoading();
        this.sleepMethods.clear();
        if (!CommonUtils.isNetworkConnected(this.context)) {
            ((FaceAdapter) this.adapter).setNewData(this.sleepMethods);
            ((FaceManageActivity) this.faceList).showErrorState(this.context.getString(R.string.toast_network_error));
            return;
        }
        DeviceManager.getInstance().getFaceList(new DeviceCallbackRouter(this, 26));
    }

    /**
     * Turns the device's sleep mode number into the type string used by the entries initArgs
     * builds: 0 gives "off", 1 "on", 2 "time" and 3 "geographic". Anything else gives "", so -1 or
     * 4 matches no entry.
     */
    public static String modeName(int mode) {
        if (mode == 0) {
            return "off";
        }
        if (mode == 1) {
            return "on";
        }
        if (mode != 2) {
            if (mode != 3) {
                return "";
            }
            return "geographic";
        }
        return "time";
    }

    /**
     * Works only from DeviceManager's cached deviceParams; with no params or no sleep time list,
     * faceList and sleepMode keep their earlier values. A JSON error leaves faceList as it was,
     * but sleepMode is still updated because that step comes after the catch.
     */
    public void loadSleepSettings() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null && deviceParams.getSleepTimeList() != null) {
            try {
                this.faceList = JsonListParser.parseSleepTimeList(new SafeJsonArray(deviceParams.getSleepTimeList(), 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.sleepMode = modeName(deviceParams.getSleepMode());
        }
    }

    @Override // app.dispatch6.CameraSettingBase
    public final void initArgs(Context context, Bundle bundle) {
        switch (this.mode) {
            case 0:
                super.initArgs(context, bundle);
                this.cameraInfo = DeviceManager.getInstance().cameraInfo;
                // The adapter starts with no data and outside edit mode. It is attached before
                // loadFaces so the no-network path has an adapter to hand the empty list to.
                FaceAdapter f = new FaceAdapter(R.layout.item_setting_face_manage, null);
                f.editMode = false;
                this.adapter = f;
                ((FaceManageActivity) this.faceList).setupRecyclerView(f);
                loadFaces();
                return;

            default:
                super.initArgs(context, bundle);
                // Gives the screen a list even when loadSleepSettings finds no device params.
                if (((ArrayList) this.faceList) == null) {
                    this.faceList = new ArrayList();
                }
                loadSleepSettings();
                // Null after the no-argument constructor.
                if (this.sleepMethods == null) {
                    this.sleepMethods = new ArrayList();
                }
                // Entries are built in tag order: 0 lens on (type "off"), 1 lens off (type "on"),
                // 2 schedule (type "time"), 3 geofencing (type "geographic").
                for (int i = 0; i < 4; i++) {
                    SleepMethodInfo sleepMethodInfo = new SleepMethodInfo();
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                sleepMethodInfo.setTag(2);
                                sleepMethodInfo.setName(context.getString(R.string.device_privacy_schedule));
                                sleepMethodInfo.setType("time");
                                sleepMethodInfo.setDesc(context.getString(R.string.device_privacy_schedule_desc));
                            } else if (i == 3) {
                                sleepMethodInfo.setTag(3);
                                sleepMethodInfo.setName(context.getString(R.string.device_geo_fencing_off));
                                sleepMethodInfo.setType("geographic");
                            }
                        } else {
                            sleepMethodInfo.setTag(1);
                            sleepMethodInfo.setName(context.getString(R.string.device_lens_off));
                            sleepMethodInfo.setType("on");
                            sleepMethodInfo.setDesc(context.getString(R.string.device_lens_off_desc));
                        }
                    } else {
                        sleepMethodInfo.setTag(0);
                        sleepMethodInfo.setName(context.getString(R.string.device_lens_on));
                        sleepMethodInfo.setType("off");
                        sleepMethodInfo.setDesc(context.getString(R.string.device_lens_on_desc));
                    }
                    // Drops any entry whose name string is empty.
                    if (!TextUtils.isEmpty(sleepMethodInfo.getName())) {
                        // The geofencing entry, index 3, is added only when the cloud IoT config
                        // has geofenceEnable equal to 1. The other three are added whenever they
                        // are named.
                        boolean isEnableGeofence = CloudConfigLoader.loadIotConfig(context).device.geofenceEnable == 1;
                        if (i != 3) {
                            this.sleepMethods.add(sleepMethodInfo);
                        } else if (isEnableGeofence) {
                            this.sleepMethods.add(sleepMethodInfo);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Downloads one face picture with the OSS token reply (its "result": endpoint, ak, sk, token,
     * bucket), as FaceTokenCallback2 queued it; the face screen's handler runs this off the main
     * thread. The picture is written to the cache file FaceTokenCallback2 checks (cacheDir/<faceID>.jpg
     * of the face with that URL), then message 2 refreshes the list. A failed download is only
     * logged: the face is queued again on the next token reply.
     */
    public final void loadFaceGroup(String tokenReply, String faceUrl) {
        // The face is looked up by URL in sleepMethods, and the first match wins. A URL that is
        // not in the list is ignored and nothing is downloaded.
        String faceId = null;
        for (Object item : this.sleepMethods) {
            com.fenrofen.sdk.bean.FaceInfo face = (com.fenrofen.sdk.bean.FaceInfo) item;
            if (TextUtils.equals(faceUrl, face.getFaceUrl())) {
                faceId = face.getFaceID();
                break;
            }
        }
        if (faceId == null) {
            return;
        }
        java.io.File file = new java.io.File(this.context.getCacheDir() + java.io.File.separator + faceId + ".jpg");
        try {
            app.json.SafeJsonObject result = new app.json.SafeJsonObject(tokenReply, 0).optSafeJSONObject("result");
            com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider credentialProvider =
                    new com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider(result.optString("ak"), result.optString("sk"), result.optString("token"));
            com.alibaba.sdk.android.oss.ClientConfiguration conf = new com.alibaba.sdk.android.oss.ClientConfiguration();
            // Both the connection and the socket timeout are 15 seconds (15 * 1000 ms).
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            com.alibaba.sdk.android.oss.OSSClient oss = new com.alibaba.sdk.android.oss.OSSClient(this.context, result.optString("endpoint"), credentialProvider, conf);
            // getObject is the SDK's blocking call, so this method must not run on the main
            // thread.
            com.alibaba.sdk.android.oss.model.GetObjectResult object = oss.getObject(
                    new com.alibaba.sdk.android.oss.model.GetObjectRequest(result.optString("bucket"), faceUrl));
            // Both streams close when this block ends, before message 2 is sent, so the list
            // refreshes only after the file is fully written.
            try (java.io.InputStream in = object.getObjectContent();
                 java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                byte[] buffer = new byte[2048];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (this.handler != null) {
                this.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            // Removes a partly written picture so the cache check does not take it for a finished
            // download.
            file.delete();
            app.device.FileLogger.logWarn(this.tag, "loadFaceGroup failed: " + e.getMessage());
        }
    }

    /**
     * Hides the sleep screen's method list on firmware before version 9 (SleepModeActivity), the
     * twin of the settings screens' hideSleep flag (CameraSettingPresenter): no device answer sets
     * either, so the list shows.
     */
    public boolean hideMethodList;
}
