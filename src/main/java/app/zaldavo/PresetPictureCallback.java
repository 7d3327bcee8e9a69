package app.zaldavo;

import com.velrizo.smarteye.R;

import java.io.File;

import app.callback11.DeviceManager;
import app.callback13.StringCallback;
import app.device.FileLogger;
import app.util.OssUploadCallback;
import app.util.ToastLogUploader;

/**
 * The picture of a new preset point (PlayVideoControlMode.savePrefabricationPoint), in two steps as
 * the pair preview's preset picture (PlaybackTask code 1): step 0 hears the live player's snapshot
 * to path and uploads it as a preset-point image (OssUploadCallback); step 1 hears the upload and
 * hands the local path and the object key to the view's onNameChanged (the live fragment adds the
 * point). A failure in either step hides the loading view and shows the snapshot failure toast.
 */
public final class PresetPictureCallback implements StringCallback {
    public final PlayVideoControlMode owner;
    public final String path;
    public final int step;

    public PresetPictureCallback(PlayVideoControlMode owner, String path, int step) {
        this.owner = owner;
        this.path = path;
        this.step = step;
    }

    @Override
    public void onSuccess(String data) {
        if (step == 0) {
            OssUploadCallback upload = new OssUploadCallback(owner.context, new File(path), "", new PresetPictureCallback(owner, path, 1));
            DeviceManager.getInstance().getOssUploadToken("", upload);
            return;
        }
        if (owner.playerView != null) {
            owner.playerView.onNameChanged(path, data);
        }
    }

    @Override
    public void onName(String message) {
        FileLogger.logWarn(owner.tag, "savePrefabricationPoint step " + step + " failed: " + message);
        if (owner.playerView != null) {
            owner.playerView.showLoadingView(false);
        }
        ToastLogUploader.getInstance().showToastResource(R.string.totsa_snapshot_fail);
    }
}
