/*
 * Handles playback Handler messages for a BasePlayBackFragment, acting on the message code
 * according to the type given at construction. Type 0 handles three codes: it stores the
 * time-update flag, shows a no-video toast, or seeks the current controller to a record's start
 * time. Any other type only sets layerVisible on code 4660. handleMessage always returns false, so
 * the Handler's own handleMessage still runs after it.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import android.os.Message;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import app.playback.PlaybackController;

public final class PlayBackHandler implements Handler.Callback {
    public final BasePlayBackFragment fragment;
    public final int type;

    public PlayBackHandler(BasePlayBackFragment base, int type) {
        this.type = type;
        this.fragment = base;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (this.type) {
            case 0:
                BasePlayBackFragment basePlayBackFragment = this.fragment;
                switch (msg.what) {
                    case 4096:
                        basePlayBackFragment.timeUpdatePending = (Boolean) msg.obj;
                        return false;
                    case 4097:
                        // getString needs an attached fragment, so the toast is skipped once the
                        // fragment is removed or detached.
                        if (basePlayBackFragment.isAdded() && !basePlayBackFragment.isDetached()) {
                            basePlayBackFragment.showToast(basePlayBackFragment.getString(R.string.toast_no_video));
                        }
                        return false;
                    case 4098:
                        PlaybackController operator = basePlayBackFragment.playBackState.getController(basePlayBackFragment.currentType);
                        if (operator != null) {
                            VideoTimeRecord record = (VideoTimeRecord) msg.obj;
                            // Sound is enabled and the pending time update cleared before seeking,
                            // so the seek starts from a known view state.
                            operator.setSoundEnabled2(true);
                            basePlayBackFragment.timeUpdatePending = false;
                            basePlayBackFragment.setVideoViewStatus(0);
                            operator.seekTo(record.StartHour, record.StartMinute, record.StartSecond);
                        }
                        return false;
                    default:
                        return false;
                }
            default:
                BasePlayBackFragment basePlayBackFragment2 = this.fragment;
                if (msg.what == 4660) {
                    basePlayBackFragment2.layerVisible = true;
                }
                return false;
        }
    }
}
