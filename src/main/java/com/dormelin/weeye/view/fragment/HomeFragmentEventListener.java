/*
 * Receives player events for HomeFragment and acts on a few of them. It shows or hides the
 * fragment's speech volume dialog, checks the network when controls are requested, marks a talk
 * request as pending, and answers a failed stream with a toast and a delayed FragmentTaskRunnable.
 * Many other callbacks have empty bodies, and the query methods answer with fixed defaults. The
 * state these handlers touch lives on the fragment, in speechVolumeDialog and talkPending.
 */
package com.dormelin.weeye.view.fragment;

import android.net.Uri;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.widget.media.IjkVideoView;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import app.util.CommonUtils;
import app.util.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragmentEventListener implements PlayerListener {
    public final HomeFragment fragment;

    public HomeFragmentEventListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * The dialog is created on first use and then kept on the fragment, so later toggles reuse the
     * same instance.
     */
    @Override
    public final void onSoundToggled(boolean enabled) {
        HomeFragment fragment = this.fragment;
        if (fragment.speechVolumeDialog == null) {
            fragment.speechVolumeDialog = new SpeechVolumeDialog(fragment.getActivity());
        }
        if (enabled) {
            // Showing is skipped when the dialog is already up, so repeated enable events do not
            // stack calls to show.
            if (!fragment.speechVolumeDialog.isShowing()) {
                fragment.speechVolumeDialog.show();
            }
        } else {
            fragment.speechVolumeDialog.dismiss();
        }
    }

    @Override
    public final void onShowControls() {
        Fragment fragment = this.fragment;
        // Without a network connection the user gets a toast and nothing else happens.
        if (!CommonUtils.isNetworkConnected(fragment.getActivity())) {
            CommonUtils2.showToastRes(R.string.toast_network_error);
            return;
        }
        fragment.getClass();
        throw null;
    }

    @Override
    public final void onTalkModeChanged(int mode) {
        // talkPending is the flag that the state 4 branch of onStreamChanged reads.
        fragment.talkPending = true;
        throw null;
    }

    @Override
    public final void onAutoChanged(boolean enabled) {
        if (enabled) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void onStreamChanged(int state) {
        // State -1 is the failure path. Of the other values, 0, 2, 3 and 4 have branches, and any
        // other value, such as 1 or 5, returns without doing anything.
        if (state != -1) {
            if (state == 0) {
                throw null;
            }
            if (state == 2) {
                throw null;
            }
            if (state == 3) {
                throw null;
            }
            if (state != 4) {
                return;
            }
            if (!fragment.talkPending) {
                throw null;
            }
            throw null;
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the runnable fires 150 ms after the toast is requested.
        new Handler().postDelayed(new FragmentTaskRunnable(this, 10), 150L);
        CommonUtils2.showToastRes(R.string.toast_video_fail);
    }

    /**
     * The callbacks with empty bodies below ignore their events, so the fragment is not updated
     * for them.
     */
    @Override
    public void onUrlChanged(String url) {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onPlayCommand() {
    }

    @Override
    public void onStartCapture() {
    }

    @Override
    public void onPauseRequested() {
    }

    @Override
    public void onDurationChanged(int count) {
    }

    @Override
    public void onMotionChanged(boolean active) {
    }

    @Override
    public void onOptionChanged(int id, boolean selected) {
    }

    @Override
    public final void onResultReceived(int resultCode, String resultMessage) {
    }

    @Override
    public final void onErrorReceived(int errorCode) {
    }

    @Override
    public void onQualitySwitched(int quality, boolean switchToHd) {
    }

    @Override
    public void onCodeReceived(int code, String payload) {
    }

    @Override
    public final void onScaleChanged(float scale) {
    }

    @Override
    public final void onCameraChanged(boolean front, boolean lowPower) {
    }

    @Override
    public final void onProgressSet(int progress) {
    }

    @Override
    public final void onTrackChanged(int index, boolean hd, boolean auto) {
    }

    @Override
    public final void onStatusUpdated(boolean value) {
    }

    @Override
    public final void onAlertShown() {
    }

    @Override
    public void onRequestTimeout(int timeoutSeconds) {
    }

    @Override
    public void onModeToggled(boolean listening, boolean manual) {
    }

    @Override
    public void onVolumeSet(int volume) {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onEndCapture() {
    }

    @Override
    public void onRegionChanged(int left, int top, int right, int bottom) {
    }

    @Override
    public final void onTextChanged(String text, boolean refresh) {
        throw null;
    }

    /**
     * The queries here answer with fixed values (position 0, false, or null), so a caller gets
     * null for the video view, the tool fragment and the controller.
     */
    @Override
    public final int getCurrentPosition() {
        return 0;
    }

    @Override
    public final boolean isControlsShown() {
        return false;
    }

    @Override
    public final IjkVideoView getVideoView() {
        return null;
    }

    @Override
    public final BasePlayToolFragment getToolFragment() {
        return null;
    }

    @Override
    public final boolean isItemSelected(int index) {
        return false;
    }

    @Override
    public final boolean isShowing() {
        return false;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final PlayVideoControlMode getController() {
        return null;
    }

    @Override
    public final void onRecordSelected(VideoTimeRecord record) {
    }

    public final void onRecordsLoaded(int type, ArrayList list) {
    }

    @Override
    public final void onStopRequested() {
    }

    @Override
    public final void onRefreshRequested() {
    }

    @Override
    public final void onIndexChanged(int index) {
    }

    public final void onLevelChanged(int level) {
    }

    public final void onResumeRequested() {
    }

    @Override
    public final void onMuteChanged(boolean muted) {
    }

    public final void onReleaseRequested() {
    }

    @Override
    public final void onFullScreenChanged(boolean fullScreen) {
    }

    @Override
    public final void onChannelChanged(int channel, boolean enabled) {
    }

    public final void onRecordListLoaded(ArrayList list) {
    }

    public final void onTimeListLoaded(List list, boolean append) {
    }

    public final void onSwitchChanged(boolean on, boolean animate) {
    }

    public final void onFlagsChanged(boolean first, boolean second) {
    }

    @Override
    public final void onRecordingChanged(boolean recording) {
    }

    @Override
    public final void onMessageReceived(String message) {
        fragment.getClass();
        throw null;
    }

    public final void onVisibilityChanged(boolean visible) {
    }

    public final void onRetryRequested() {
    }

    @Override
    public final void onTalkingChanged(boolean talking) {
    }

    public final void onCloseRequested() {
    }

    public final void onResetRequested() {
    }

    public final void onPlayRequested() {
        fragment.getClass();
        throw null;
    }

    @Override
    public final void onMediaSaved(Uri uri, int type) {
        throw null;
    }

    @Override
    public final void onTitleChanged(String title) {
    }

    public final void onPlayingChanged(boolean playing) {
    }

    /**
     * resId is ignored; this class raises its own toasts through CommonUtils2.showToastRes
     * instead.
     */
    @Override
    public final void showToast(int resId) {
    }
}
