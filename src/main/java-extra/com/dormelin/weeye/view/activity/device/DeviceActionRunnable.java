package com.dormelin.weeye.view.activity.device;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.playback.MediaCaptureBase;
import app.device.PreferenceStore;
import app.text2.MiscUtils;
import app.util.DialogUtils;
import com.kongzue.dialogx.dialogs.PopTip;

/**
 * The action of {@code DeviceActionRunnable} (src/main/java) that no file of the program
 * constructs: 15, PlaybackCloudFragmentNew's timeline refresh (updateTimelineNow, which that
 * fragment lacks); kept here, outside the build. Same fields and action switch as the class in
 * src/main/java.
 */
public final class DeviceActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public DeviceActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 15:
                ((PlaybackCloudFragmentNew) this.target).updateTimelineNow();
                return;
        }
    }
}
