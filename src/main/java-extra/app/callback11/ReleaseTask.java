package app.callback11;

import analytics.upload.AppLogger;
import analytics.upload.MeasurementCore;
import android.text.TextUtils;
import android.util.Log;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;

import java.util.ArrayList;
import java.util.Set;

import app.callbacks.ListResultCallback;
import app.devicesetup.adapter.CommonHelper;
import app.device.Logger2;
import app.device.PreferenceStore;
import app.playback.CloudPlaybackPresenter;
import app.presenter.FaceListPresenter;
import app.text2.MiscUtils;
import app.util.AppUtils;
import app.zaldavo.PlaybackManager;
import app.zaldavo.PlaybackView;

/**
 * Second copy (outside the build): ReleaseTask's kinds that no file of the app constructs and that
 * can't compile: 22 (a face-list presenter that exists nowhere: its failure, and the list answer of
 * the ListResultCallback supertype that no file hands it over as) and 16 (the cloud playback's
 * password answer, over a PlaybackView without onRetry); also the measurement copy's type-13
 * constructor and its isDebugLoggable (analytics/upload), which nothing builds or calls; moved
 * unchanged from
 * src/main/java/app/callback11/ReleaseTask.java.
 */
public final class ReleaseTask implements ListResultCallback {
    public final int type;
    public final Object target;

    public ReleaseTask(Object value, int type) {
        this.type = type;
        this.target = value;
    }

    /**
     * The owner argument is not stored; only the component is kept, under type 13, for
     * isDebugLoggable.
     */
    public ReleaseTask(Object owner, MeasurementCore component) {
        this.type = 13;
        this.target = component;
    }

    /**
     * Debug logging is enabled when Android reports the tag loggable at level 3, which is
     * Log.DEBUG; the source is prepared first so its tag is ready before it is read.
     */
    public boolean isDebugLoggable() {
        AppLogger source = ((MeasurementCore) target).logger;
        MeasurementCore.requireInitializedComponent(source);
        return Log.isLoggable(source.getTag(), 3);
    }

    public void onError(int code, String message) {
        switch (type) {
            case 22: {
                FaceListPresenter facePresenter = (FaceListPresenter) target;
                CommonHelper.logMessage("获取人脸列表失败...", message, facePresenter.face_list_tag);
                facePresenter.view.dismissLoading();
                break;
            }
        }
    }

    @Override
    public void onList(ArrayList data) {
        FaceListPresenter presenter = (FaceListPresenter) target;
        Logger2.logWarn(presenter.face_list_tag, "获取人脸列表成功..." + data);
        // The count comes from the size of the list; a null list throws here before the loading
        // state is dismissed.
        presenter.face_amount = data.size();
        presenter.view.dismissLoading();

    }

    public void onSuccess(String value) {
        switch (type) {
            case 16:
                final CloudPlaybackPresenter presenter = (CloudPlaybackPresenter) target;
                Object viewInterface = presenter.presenter;
                PlaybackManager playbackContext = (PlaybackManager) presenter.view;
                if (playbackContext != null) {
                    BaseDeviceInfo cameraInfo = playbackContext.cameraInfo;
                    if (cameraInfo != null) {
                        // A result of -2 means the player rejected the key, so the wrong password
                        // toast is shown; any other result retries playback.
                        int result = presenter.player.videoViews[0].changeDecKeyAndReplay(value);
                        if (result != -2) {
                            Set<String> keys = presenter.buildDecKeys();
                            // Set.add returns false for a key already known, so a repeated
                            // password is not saved again.
                            boolean  newPwd = keys.add(value);
                            String sn = cameraInfo.getSnNum();
                            if (newPwd) {
                                AppUtils.saveCloudPwdSn(sn,value);
                                // The password is written to the preference store only when no
                                // password is kept yet for this serial number, so an existing
                                // entry is never overwritten.
                                if (TextUtils.isEmpty(PreferenceStore.defaultStore.decodeString
                                        (MiscUtils.appendTwo(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX, sn, new StringBuilder())))) {
                                    PreferenceStore.appendToCommaList(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX +
                                            sn);
                                    PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX +
                                            sn,value);
                                }
                            }
                            ((PlaybackView) viewInterface).onRetry();
                        }else {
                            ((PlaybackView) viewInterface).showToast(R.string.device_setting_video_encryption_wrong_pwd);
                        }
                    }
                }
                break;
        }
    }
}
