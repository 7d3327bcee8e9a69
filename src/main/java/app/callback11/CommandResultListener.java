/*
 * Logs and relays the results of several playback and connection commands to a StringCallback, and
 * reshapes playback time lists. In both CameraPlayerListener handlers, the type field picks the
 * command label to log and whether the result is passed on directly or posted to the main thread
 * through ResultNotifyTask or SnapshotPreviewTask. A StringCallback success treats its text as a
 * day's playback times: a JSON array of "start-end" strings becomes an object holding a
 * video_fragments list.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import android.text.TextUtils;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.FenrofenExecutors;

import app.devicesetup.adapter.CommonHelper;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.device.FileLogger;

import org.json.JSONArray;
import org.json.JSONException;

public final class CommandResultListener implements StringCallback, CameraPlayerListener {
    public final StringCallback callback;
    public final FenrofenDeviceController device;
    /**
     * Selects the command in the two PP handlers: 1 resume SD-card playback, 2 stop SD-card
     * playback, 3 snapshot preview, 4 MP4 record preview, 5 stop connect, and any other value
     * voice mail. onName and onSuccess(String) ignore it.
     */
    public final int type;

    public CommandResultListener(FenrofenDeviceController device, StringCallback callback, int type) {
        this.type = type;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onName(String errorMsg) {
        // Passes the error text on unchanged for every type, without logging it.
        this.callback.onName(errorMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        switch (this.type) {
            case 1:
                CommonHelper.sendConcat("--->resumePlaybackSDCard--failed: ", errorMsg, this.device.tag);
                this.callback.onName(errorMsg);
                return;
            case 2:
                FileLogger.logWarn(this.device.tag, "--->stopPlaybackSDCard--failed: " + errorMsg);
                // Types 2, 3 and 4 post the result to the main thread; the trailing 1 is used on
                // failure here, and 0 is used in PPSuccessHandler.
                FenrofenExecutors.runOnMainThread(new ResultNotifyTask(this, errorMsg, 1));
                return;
            case 3:
                // Type 3 writes no log before posting, on failure or on success.
                FenrofenExecutors.runOnMainThread(new SnapshotPreviewTask(this, errorMsg, 1));
                return;
            case 4:
                FileLogger.logWarn(this.device.tag, "--->startRecordMP4--preview--failed: " + errorMsg);
                FenrofenExecutors.runOnMainThread(new ResultNotifyTask(this, errorMsg, 1));
                return;
            case 5:
                {
                    FenrofenDeviceController holder = this.device;
                    FileLogger.logWarn(holder.tag, "--->stopConnect--failed--object: " + holder.toString() + "--" + errorMsg);
                    this.callback.onName(errorMsg);
                    return;
                }
            default:
                CommonHelper.sendConcat("--->sendVoiceMail--failed: ", errorMsg, this.device.tag);
                this.callback.onName(errorMsg);
                return;
        }
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        switch (this.type) {
            case 1:
                CommonHelper.sendConcat("--->resumePlaybackSDCard--success: ", successMsg, this.device.tag);
                this.callback.onSuccess(successMsg);
                return;
            case 2:
                FileLogger.logWarn(this.device.tag, "--->stopPlaybackSDCard--success: " + successMsg);
                FenrofenExecutors.runOnMainThread(new ResultNotifyTask(this, successMsg, 0));
                return;
            case 3:
                FenrofenExecutors.runOnMainThread(new SnapshotPreviewTask(this, successMsg, 0));
                return;
            case 4:
                FileLogger.logWarn(this.device.tag, "--->startRecordMP4--preview--success: " + successMsg);
                FenrofenExecutors.runOnMainThread(new ResultNotifyTask(this, successMsg, 0));
                return;
            case 5:
                {
                    FenrofenDeviceController holder = this.device;
                    FileLogger.logWarn(holder.tag, "--->stopConnect--success--object: " + holder.toString() + "--" + successMsg);
                    this.callback.onSuccess(successMsg);
                    return;
                }
            default:
                CommonHelper.sendConcat("--->sendVoiceMail--success: ", successMsg, this.device.tag);
                this.callback.onSuccess(successMsg);
                return;
        }
    }

    @Override
    public void onSuccess(String json) {
        // TextUtils.isEmpty is true for null as well as "", so both are forwarded as they are and
        // nothing is logged.
        if (TextUtils.isEmpty(json)) {
            this.callback.onSuccess(json);
            return;
        }
        String modifyResultJson = json;
        // A plain array of "start-end" strings is converted into {"video_fragments": [{st, et, rt}]}
        if (modifyResultJson.startsWith("[")) {
            SafeJsonObject root = new SafeJsonObject();
            JSONArray videoFragments = new SafeJsonArray();
            root.put("video_fragments", videoFragments);
            try {
                SafeJsonArray times = new SafeJsonArray(modifyResultJson, 0);
                for (int i = 0; i < times.length(); i++) {
                    // Example: the entry "120000-123000" splits into "120000" and "123000", both
                    // at least 6 characters long, giving {"st":"120000","et":"123000","rt":0}.
                    String[] st_et = times.get(i).toString().split("-");
                    // Entries with no dash, with more than one dash, or with a side under 6
                    // characters, such as "1200-1300", are dropped without a log line.
                    if (st_et.length == 2 && st_et[0].length() >= 6 && st_et[1].length() >= 6) {
                        SafeJsonObject fragment = new SafeJsonObject();
                        fragment.put("st", st_et[0]);
                        fragment.put("et", st_et[1]);
                        fragment.put("rt", 0);
                        videoFragments.put(fragment);
                    }
                }
            } catch (JSONException e) {
                FileLogger.logError(CommandResultListener.class.getName(), e.getMessage());
            }
            modifyResultJson = root.toString();
        }
        // Any non-empty input is logged under this one label whatever the type, and text that does
        // not start with "[" is forwarded unchanged.
        FileLogger.logWarn(this.device.tag, "--->getPlaybackVideoTimesInDayWithRecType--success: " + modifyResultJson);
        this.callback.onSuccess(modifyResultJson);
    }
}
