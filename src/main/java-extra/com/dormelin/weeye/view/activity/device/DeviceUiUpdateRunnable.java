package com.dormelin.weeye.view.activity.device;

import android.text.TextUtils;
import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.view.adapter.TimeRecordAdapter;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PlaybackFragment;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import app.callback11.DeviceManager;
import app.state.StringSetStore;
import app.encoding.StringFormatter;
import app.json.SafeJsonArray;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.json.JsonArrayWrapper;
import app.core.GsonUtil;
import app.device.JsonListParser;
import app.bravorio.TestCaseManager;

/**
 * The payloads of {@code DeviceUiUpdateRunnable} (src/main/java) that no file of the program
 * constructs: 7 (a cloud record shown on ControlPlayBackCloudFragmentNew) and the default (a date
 * picked on PlaybackCloudFragmentNew), both through fragment members that don't exist; kept here,
 * outside the build. Same fields and payload switch as the class in src/main/java.
 */
public final class DeviceUiUpdateRunnable implements Runnable {
    public final int payload;
    public final Object type;
    public final Object target;

    public DeviceUiUpdateRunnable(Object type, Object target, int i) {
        this.payload = i;
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.payload) {
            case 7:
                ((ControlPlayBackCloudFragmentNew) this.type).showVideoTimeRecord((VideoTimeRecord) this.target);
                return;
            default: {
                PlaybackCloudFragmentNew playbackCloudFragmentNew = (PlaybackCloudFragmentNew) this.type;
                Date date = (Date) this.target;
                playbackCloudFragmentNew.pendingDate = date;
                playbackCloudFragmentNew.updateDateLabel(date);
                // The selected date is always stored and shown, but records are loaded only when
                // loadOnDateChange is set.
                if (playbackCloudFragmentNew.loadOnDateChange) {
                    playbackCloudFragmentNew.loadCloudRecords(date);
                }
                return;
            }
        }
    }
}
