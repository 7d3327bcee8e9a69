/*
 * Handles the confirm button of two cloud playback dialogs, selected by mode, and dismisses the
 * dialog first in both. Mode 0 flips the cloud version held in payload and reloads the month and
 * day. Any other mode treats payload as a start and end index pair and deletes that span of cloud
 * video on the selected date. listener is cast to the fragment in mode 0 and to a
 * PlaybackDeleteClickListener otherwise, so mode, listener and payload must be supplied together
 * consistently.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.dormelin.weeye.view.playcontrol.SwitchCloudVersionView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.zaldavo.PlayVideoControlMode;
import app.callback11.DeviceManager;
import app.playback.PlaybackCloudControlMode;
import app.text2.MiscUtils;

public final class PlaybackDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    /**
     * A PlaybackCloudFragmentNew in mode 0, and a PlaybackDeleteClickListener that holds the
     * fragment in any other mode.
     */
    public final View.OnClickListener listener;
    /**
     * A PlaybackCloudControlMode in mode 0, and an int array whose first two items are the start
     * and end indexes in any other mode.
     */
    public final Object payload;

    public PlaybackDialogClickListener(View.OnClickListener listener, Object payload, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.mode;
        Object owner = this.listener;
        switch (i) {
            default:
                {
                    dialog.dismiss();
                    PlaybackDeleteClickListener dc = (PlaybackDeleteClickListener) owner;
                    PlaybackCloudFragmentNew frag = dc.fragment;
                    Date sel = frag.pendingDate;
                    // Each index is turned into a time string by formatDuration and appended to
                    // the pendingDate formatted as yyyyMMdd, so both keys share the same day
                    // prefix and differ only in the time part.
                    int[] range = (int[]) this.payload;
                    int startIdx = range[0];
                    int endIdx = range[1];
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    String datePart = sdf.format(sel);
                    StringBuilder b1 = MiscUtils.newBuilderOf(datePart);
                    String startTime = PlaybackCloudFragmentNew.formatDuration(startIdx, "");
                    b1.append(startTime);
                    String startKey = b1.toString();
                    StringBuilder b2 = MiscUtils.newBuilderOf(datePart);
                    String endTime = PlaybackCloudFragmentNew.formatDuration(endIdx, "");
                    b2.append(endTime);
                    String endKey = b2.toString();
                    PlaybackCloudControlMode mode = (PlaybackCloudControlMode) frag.playManager.getPlayModeAt(2);
                    // With 20-minute segments the range goes to the same part delete (the one
                    // range delete the server offers); the answer refreshes the alarm list in the
                    // mode that is20MinSegments picks. Otherwise the plain delete is used.
                    if (mode.is20MinSegments) {
                        DeviceManager.getInstance().removeCloudVideoPart(
                            frag.playManager.getCameraInfo().getDeviceID(),
                            startKey,
                            endKey,
                            new PlaybackCloudDeleteCallback(frag, sel, 0)
                        );
                    } else {
                        DeviceManager.getInstance().removeCloudVideoPart(
                            frag.playManager.getCameraInfo().getDeviceID(),
                            startKey,
                            endKey,
                            new PlaybackCloudDeleteCallback(frag, sel, 0)
                        );
                    }
                    return;
                }
            case 0:
                {
                    dialog.dismiss();
                    PlaybackCloudControlMode mode2 = (PlaybackCloudControlMode) this.payload;
                    boolean wasAp = mode2.is20MinSegments;
                    // Toggles the version flag on the payload control mode; for example, false
                    // becomes true, which the version view then shows as 2.
                    mode2.is20MinSegments = !wasAp;
                    PlaybackCloudFragmentNew frag2 = (PlaybackCloudFragmentNew) owner;
                    SwitchCloudVersionView vv = frag2.cloudVersionView;
                    // The version view may be absent, so it is updated only when present: 2 when
                    // is20MinSegments is true, and 1 otherwise.
                    if (vv != null) {
                        int ver = mode2.is20MinSegments ? 2 : 1;
                        vv.setVersion(ver);
                    }
                    PlayVideoControlMode root = frag2.playManager;
                    int cloudMode = 2;
                    PlaybackCloudControlMode cloudCtl = (PlaybackCloudControlMode) root.getPlayModeAt(cloudMode);
                    // Speed is set to 0, then the month named by playManager's year and month is
                    // reloaded.
                    cloudCtl.setSpeed(0);
                    PlayVideoControlMode root2 = frag2.playManager;
                    int yr = root2.year;
                    int mon = root2.month;
                    cloudCtl.loadMonth(yr, mon);
                    frag2.isRefreshPending = true;
                    // Without a chosen date, one is built from playManager's year, month and day.
                    // The month is stored 1-based there, so 1 is subtracted for Calendar's 0-based
                    // MONTH; for example, month 3 becomes Calendar value 2. The hour and minute
                    // stay those of the current time, since only date fields are set.
                    if (frag2.pendingDate == null) {
                        Calendar cal = Calendar.getInstance();
                        PlayVideoControlMode root3 = frag2.playManager;
                        int y = root3.year;
                        int field = Calendar.YEAR;
                        cal.set(field, y);
                        PlayVideoControlMode root4 = frag2.playManager;
                        int m = root4.month - 1;
                        field = Calendar.MONTH;
                        cal.set(field, m);
                        PlayVideoControlMode root5 = frag2.playManager;
                        int d = root5.day;
                        field = Calendar.DAY_OF_MONTH;
                        cal.set(field, d);
                        frag2.pendingDate = cal.getTime();
                    }
                    // Seeks to pendingDate, which is either the earlier selection or the date just
                    // built.
                    cloudCtl.seekToDate(frag2.pendingDate);
                    // setCloudControlsEnabled(false) runs first, and then the version switch and
                    // delete views are explicitly re-enabled for the user.
                    frag2.setCloudControlsEnabled(false);
                    SwitchCloudVersionView vv2 = frag2.cloudVersionView;
                    vv2.setUserEnable(true);
                    frag2.deleteControlView.setUserEnable(true);
                    return;
                }
        }
    }
}
