/*
 * Receives P2P results for SD-record download progress and passes them to callback through
 * FenrofenExecutors.runOnMainThread. Failures are logged and wrapped in an IndexedClickListener2
 * of kind 0 or 2, which reads callback back from this object and reports -1 with the message.
 * Successes are parsed for the downloadpercent field and passed to OooO00o_2 as an int. kind 0
 * selects the getSdRecordDownloadProgress labels, and any other kind selects the by-id labels.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import android.text.TextUtils;

import androidx.core.provider.OooO00o_2;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.FenrofenExecutors;

import app.json.SafeJsonObject;

import app.device.FileLogger;

import org.json.JSONException;

/**
 * getSdRecordDownloadProgress / getSdRecordDownloadByIdProgress（P2P）回调
 */
public final class SetMusicClickListener implements CameraPlayerListener {
    public final int kind;
    public final FenrofenDeviceController owner;
    /**
     * Read from outside by IndexedClickListener2 when it reports a failure, so it must stay set
     * for the life of this object.
     */
    public final app.callback.device.CodeErrorCallback callback;

    public SetMusicClickListener(FenrofenDeviceController owner, app.callback.device.CodeErrorCallback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void PPFailureError(String errorMsg) {
        switch (kind) {
            case 0:
                FileLogger.logWarn(owner.tag, "--->" + "getSdRecordDownloadProgress" + "--P2P:" + "; errorMsg: " + errorMsg);
                // Passing this object lets the runnable reach callback; its kind 0 branch calls
                // onError2(-1, errorMsg).
                FenrofenExecutors.runOnMainThread(new IndexedClickListener2(this, errorMsg, 0));
                break;
            default:
                FileLogger.logWarn(owner.tag, "--->" + "getSdRecordDownloadByIdProgress" + "--P2P:" + "; errorMsg: " + errorMsg);
                // IndexedClickListener2 kind 2 behaves the same as kind 0, so both variants report
                // failures the same way.
                FenrofenExecutors.runOnMainThread(new IndexedClickListener2(this, errorMsg, 2));
        }
    }

    @Override
    public final void PPSuccessHandler(String successMsg) {
        switch (kind) {
            case 0:
                FileLogger.logWarn(owner.tag, "--->" + "getSdRecordDownloadProgress" + "--P2P:" + "; successMsg: " + successMsg);
                // Stays 0 when the message is null or empty, or when parsing throws JSONException.
                // For a message {"downloadpercent":45} it becomes 45.
                int finalProgress = 0;
                if (!TextUtils.isEmpty(successMsg)) {
                    try {
                        final SafeJsonObject jsonObject = new SafeJsonObject(successMsg, 0);
                        finalProgress = jsonObject.getInt("downloadpercent");
                    } catch (JSONException e) {
                        // The exception is only logged, and progress is still posted, as 0.
                        FileLogger.logError(owner.tag, "getSdRecordDownloadProgress" + ":" + e.getMessage());
                    }
                }
                FileLogger.logWarn(owner.tag, "--->" + "getSdRecordDownloadProgress" + "--P2P:" + "; finalProgress: " + finalProgress);
                // The parsed value is posted with 6 as the last argument. The by-id branch below
                // posts 9 instead.
                FenrofenExecutors.runOnMainThread(new OooO00o_2(this, finalProgress, 6));
                break;
            default:
                FileLogger.logWarn(owner.tag, "--->" + "getSdRecordDownloadByIdProgress" + "--P2P:" + "; successMsg: " + successMsg);
                // Follows the same rules as the first branch: 0 for an empty message or a
                // JSONException, otherwise the downloadpercent value.
                int finalProgress1 = 0;
                if (!TextUtils.isEmpty(successMsg)) {
                    try {
                        final SafeJsonObject jsonObject = new SafeJsonObject(successMsg, 0);
                        finalProgress1 = jsonObject.getInt("downloadpercent");
                    } catch (JSONException e) {
                        FileLogger.logError(owner.tag, "getSdRecordDownloadByIdProgress" + ":" + e.getMessage());
                    }
                }
                FileLogger.logWarn(owner.tag, "--->" + "getSdRecordDownloadByIdProgress" + "--P2P:" + "; finalProgress: " + finalProgress1);
                FenrofenExecutors.runOnMainThread(new OooO00o_2(this, finalProgress1, 9));
        }
    }
}
