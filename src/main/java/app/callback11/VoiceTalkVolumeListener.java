/*
 * Forwards a voice-talk recording's errors and volume readings to a StringIntCallback, passing
 * each with a text prefix and the controller's tag to a helper call. The kind changes only the
 * stage number in that text: '--1--' for kind 0 and '--3--' otherwise. In both cases errors go to
 * onName and volume goes to onProgress.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerRecordVolumeListener;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.devicesetup.adapter.CommonHelper;

import app.callback13.StringIntCallback;

public final class VoiceTalkVolumeListener implements CameraPlayerRecordVolumeListener {

    public final FenrofenDeviceController owner;
    public final int kind;
    public final StringIntCallback listener;

    public VoiceTalkVolumeListener(FenrofenDeviceController controller, StringIntCallback callback, int i) {
        this.kind = i;
        this.owner = controller;
        this.listener = callback;
    }

    @Override
    public final void error(String str) {
        switch (this.kind) {
            case 0:
            CommonHelper.sendConcat("--->startVoiceTalk--1--listener--error: ", str, owner.tag);
            listener.onName(str);         break;
            default:
            CommonHelper.sendConcat("--->startVoiceTalk--3--listener--error: ", str, owner.tag);
            listener.onName(str);         break;
        }

    }

    @Override
    public final void onCameraPlayerRecordvolume(int i) {
        switch (this.kind) {
            case 0:
            // Each reading goes first to OooO00o_2.OooOOOo with the prefix and tag, then to
            // onProgress unchanged, so one reading makes one call of each.
            OooO00o_2.OooOOOo(i, "--->startVoiceTalk--1--listener--volume: ", owner.tag);
            listener.onProgress(i);
            break;           default:
            OooO00o_2.OooOOOo(i, "--->startVoiceTalk--3--listener--volume: ", owner.tag);
            listener.onProgress(i);
            break;
        }
    }
}
