/*
 * Static helpers turn an error string from the player into a message through CameraMsg.createMsg,
 * logging under the simple name of FenrofenDeviceController. Each one parses msg as an int and
 * falls back to -1 on any parse failure, then chooses the message text by that code.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.device.FileLogger;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;

import com.dormelin.ppsplayer.CameraMsg;

public abstract class PlaybackErrorMessages {
    public static final String TAG = FenrofenDeviceController.class.getSimpleName();

    public static String startPlaybackSdError(final String msg) {
        String str2;
        String tag = TAG;
        int i2 = -1;
        try {
            i2 = Integer.parseInt(msg);
        } catch (Exception e2) {
            FileLogger.logDebug(tag, "[[[error]]] errorStartPlaybackSd msg=" + msg);
        }
        // Codes -7 and -8 share one text, -14 has its own, and any other value, including the -1
        // fallback, gets the generic text; every branch embeds the code and uses -5 as the message
        // code. Example: "abc" gives "startPlayback failed,error code:-1".
        if (i2 != -8 && i2 != -7) {
            if (i2 == -14) {
                str2 = CameraMsg.createMsg("somebody is looking history,error code:" + i2, -5);;
            } else {
                str2 = CameraMsg.createMsg("startPlayback failed,error code:" + i2, -5);;
            }
        } else {
            str2 = CameraMsg.createMsg("not connected status or be playback-ing,error code:" + i2, -5);;
        }
        CommonHelper.sendConcat("--->startPlaybackSDCard [ ", str2, tag);
        return str2;
    }

    public static String startVoiceTalkError(final String msg) {
        String tag = TAG;
        int i2 = -1;
        try {
            i2 = Integer.parseInt(msg);
        } catch (Exception e2) {
            FileLogger.logDebug(tag, "[[[error]]] errorStartVoiceTalk msg=" + msg);
        }
        // Unlike the other helpers, the parsed code itself, rather than -5, is passed to
        // createMsg.
        String createMsg = CameraMsg.createMsg("errorStartVoiceTalk failed", i2);
        
        MiscUtils.logError("errorStartVoiceTalk: ", createMsg, tag);
        return createMsg;
    }

    public static String startPreviewError(final String msg) {
        String str2;
        String tag = TAG;
        int i2 = -1;
        try {
            i2 = Integer.parseInt(msg);
        } catch (Exception e2) {
            FileLogger.logDebug(tag, "[[[error]]] errorStartPreview msg=" + msg);
        }
        // Same rule as playback without the -14 case: -7 or -8 get the connection text, and
        // anything else gets the generic one.
        if (i2 != -8 && i2 != -7) {
            str2 = CameraMsg.createMsg("startPreview failed,error code:" + i2, -5);;
        } else {
            str2 = CameraMsg.createMsg("not connected status or be preview-ing,error code:" + i2, -5);;
        }
        CommonHelper.sendConcat("--->startPreview [ ", str2, tag);
        return str2;
    }

    public static String commonDeviceError(final String msg) {
        String str2;
        String tag = TAG;
        int i2 = -1;
        try {
            i2 = Integer.parseInt(msg);
            str2 = CameraMsg.createMsg("commondeviceparams2 failed", i2);;
        } catch (Exception e2) {
            str2 = "[[[error]]] errorCommondeviceparams2 msg=" + msg;
            FileLogger.logDebug(tag, str2);
            str2 = CameraMsg.createMsg("commondeviceparams2 failed", i2);;
        }
        
        return str2;
    }
}
