/*
 * Record button for the older cloud control bar. It chooses its icon from the view style and sends
 * clicks through ClickDispatcher with code 25. As an ItemFilter it reports the selected flag on
 * type 0 and takes the recording state on type 1, which needs containerView to be set by inflation
 * first.
 */
package com.dormelin.weeye.view.playcontrol;

import controlmessage.Command;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;

import app.control.view.PlayMode;

import app.baby.ClickDispatcher;

import app.filter.ItemFilter;

public class RecordVideoPlayCloudControlView extends BasePlayCloudControlView implements ItemFilter {
    /**
     * Tracks only what the last type 1 command set; taps on the button do not change it here.
     */
    public boolean selected = false;

    public RecordVideoPlayCloudControlView(Context context, PlayMode mode, PlaybackSdFragment callback) {
        super(context, "RecordVideoView", mode, callback);
    }

    @Override
    public int getDrawableResId() {
        return getViewStyleType() == PlayMode.NORMAL ? R.drawable.btn_record : R.drawable.btn_baby_record;
    }

    @Override
    public final Boolean test(Command info) {
        int type = info.type;
        // Commands of any type other than 0 or 1 are ignored and return null.
        Object[] args = info.args;
        // type 0 queries the selected state, type 1 updates enabled and selected state
        if (type == 0) {
            return selected;
        }
        else if (type == 1) {
            // The casts unbox the first two arguments, so a missing, null or non-Boolean entry
            // throws.
            boolean canRecord = (boolean) args[0];
            boolean isRecording = (boolean) args[1];
            if (canRecord) {
                // When canRecord is true the user's own disable still holds, because
                // showNormalState reapplies userEnabled.
                showNormalState();
            } else {
                showDisabledState();
            }
            this.selected = isRecording;
            // Selection is set on the container, so a drawable with a selected state follows the
            // recording flag.
            containerView.setSelected(isRecording);
        }
        return null;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new ClickDispatcher(this, 25);
    }
}
