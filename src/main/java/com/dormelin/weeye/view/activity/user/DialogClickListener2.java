/*
 * Handles the confirm button of three dialogs, chosen by clickType, with first and second holding
 * the objects each case needs. Case 0 removes an account from a LoginActivity's saved login list.
 * Case 1 flips a cloud playback mode between 20-minute segments and the other layout, then reloads
 * the current month and seeks to a date. Any other value builds start and end time strings from a
 * minute range and asks DeviceManager to delete that cloud video part. Every branch dismisses the
 * dialog first.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.DialogInterface;

import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.dormelin.weeye.view.adapter.AccountAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.alarm.ui.CloudDeleteClickListener;
import app.alarm.ui.DeleteResultCallback;
import app.zaldavo.PlayVideoControlMode;
import app.playback.PlaybackCloudControlMode;
import app.session.BlePacketHeader;
import app.text2.MiscUtils;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    public final int clickType;
    public final Object first;
    public final Object second;

    public DialogClickListener2(int clickType, Object first, Object second) {
        this.clickType = clickType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (clickType) {

            // Here first is the LoginActivity and second is the UserInfo to remove. Entries are
            // compared by getUserAccount, so every entry with that account is dropped, not just
            // the first one.
            case 0:
                dialog.dismiss();
                LoginActivity activity = (LoginActivity) this.first;
                ArrayList accounts = (ArrayList) activity.loginPresenter.headerBytes;
                ArrayList remaining = new ArrayList();
                Iterator iterator = accounts.iterator();

                // drop the account that was chosen for removal
                while (iterator.hasNext()) {
                    UserInfo info = (UserInfo) iterator.next();
                    if (!info.getUserAccount().equals(((UserInfo) this.second).getUserAccount())) {
                        remaining.add(info);
                    }
                }

                // The filtered list replaces headerBytes and is saved. A new AccountAdapter is
                // then set after the drop-down closes, so the account field stops offering the
                // removed entry.
                BlePacketHeader presenter = activity.loginPresenter;
                presenter.headerBytes = remaining;
                presenter.saveAccounts(remaining);
                activity.etAccount.dismissDropDown();
                AccountAdapter adapter = new AccountAdapter(activity
                        , (ArrayList) activity.loginPresenter.headerBytes);
                activity.etAccount.setAdapter(adapter);
                break;
            // Here first is the fragment and second is its cloud play mode. preIs20 keeps the old
            // value, so the version view shows 2 after switching to 20-minute segments and 1 after
            // switching away.
            case 1:
                dialog.dismiss();
                PlaybackCloudControlMode player = (PlaybackCloudControlMode) this.second;
                boolean preIs20 = player.is20MinSegments;
                player.is20MinSegments = !preIs20;
                PlaybackCloudNewBlackFragment fragment = (PlaybackCloudNewBlackFragment) this.first;
                if (fragment.switchVersionView != null) {
                    fragment.switchVersionView.setVersion(!preIs20 ? 2 : 1);
                }

                // The mode at index 2 of playManager is the one reloaded: its speed is set to 0,
                // and the month for playManager's year and month is loaded again.
                PlaybackCloudControlMode cloudPlayer = (PlaybackCloudControlMode) fragment.playManager.getPlayModeAt(2);
                cloudPlayer.setSpeed(0);
                PlayVideoControlMode controlMode = fragment.playManager;
                int year = controlMode.year;
                int month = controlMode.month;
                cloudPlayer.loadMonth(year, month);
                fragment.pendingCloudRefresh = true;
                // With no remembered date, the seek target is built from playManager's year, month
                // and day, and the time of day stays as Calendar.getInstance set it. Calendar
                // months count from 0, so a stored month of 3 becomes index 2.
                if (fragment.lastAlarmDate == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, fragment.playManager.year);
                    calendar.set(Calendar.MONTH, fragment.playManager.month - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, fragment.playManager.day);
                    fragment.lastAlarmDate = calendar.getTime();
                }
                cloudPlayer.seekToDate(fragment.lastAlarmDate);
                // General controls are disabled after the reload starts, while the version switch
                // and the delete control are both set user-enabled.
                fragment.setControlsEnabled(false);
                fragment.switchVersionView.setUserEnable(true);
                fragment.deleteVideoControl.setUserEnable(true);
                break;
            // Here first is a CloudDeleteClickListener whose fragment supplies lastAlarmDate, and
            // second is an int array whose entries 0 and 1 are the start and end minutes.
            default:
                dialog.dismiss();
                PlaybackCloudNewBlackFragment fragmentCloud = ((CloudDeleteClickListener) this.first).fragment;
                Date date = fragmentCloud.lastAlarmDate;

                int[] range = (int[]) this.second;
                int startMinute = range[0];
                range = (int[]) this.second;
                int endMinute = range[1];
                // Each time string is the date as yyyyMMdd followed by formatDuration's text for
                // one minute value, so both ends share the day of lastAlarmDate.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                String dateText = format.format(date);
                StringBuilder builder = MiscUtils.newBuilderOf(dateText);
                String startSuffix = PlaybackCloudFragmentNew.formatDuration(startMinute, "");
                StringBuilder appended = builder.append(startSuffix);
                String startTime = appended.toString();
                appended = MiscUtils.newBuilderOf(dateText);
                dateText = PlaybackCloudFragmentNew.formatDuration(endMinute, "");
                builder = appended.append(dateText);
                String endTime = builder.toString();
                PlaybackCloudControlMode cloudPlayer2 = (PlaybackCloudControlMode) fragmentCloud.playManager.getPlayModeAt(2);
                // With 20-minute segments the range goes to the same part delete (the one range
                // delete the server offers, as PlaybackDialogClickListener does); the answer
                // refreshes the alarm list in the mode that is20MinSegments picks.
                if (cloudPlayer2.is20MinSegments) {
                    DeviceManager.getInstance().removeCloudVideoPart(fragmentCloud.playManager.getCameraInfo().getDeviceID(), startTime, endTime, new DeleteResultCallback(fragmentCloud, date, 0));
                } else {
                    DeviceManager.getInstance().removeCloudVideoPart(fragmentCloud.playManager.getCameraInfo().getDeviceID(), startTime, endTime, new DeleteResultCallback(fragmentCloud, date, 0));
                }
        }
    }
}
