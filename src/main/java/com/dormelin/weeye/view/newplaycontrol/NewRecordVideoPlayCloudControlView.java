/*
 * Record button for the newer cloud control bar. It shows the recording icon and label, sends
 * clicks through ClickDispatcher with code 20, and answers Command queries as an ItemFilter.
 * Callers read the recording flag through type 0 and push the recording state through type 1. Type
 * 1 needs the layout to be inflated first, because it touches containerView.
 */
package com.dormelin.weeye.view.newplaycontrol;

import controlmessage.Command;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

import app.baby.ClickDispatcher;

import app.filter.ItemFilter;

public class NewRecordVideoPlayCloudControlView extends BaseNewPlayCloudControlView implements ItemFilter {

    /**
     * Mirrors the selected state last set by a type 1 command; it starts false and type 0 reports
     * it.
     */
    public boolean selected;

    public NewRecordVideoPlayCloudControlView(Context context, String mode, PlayMode viewStyleType, PlayControlCallback callback) {
        super(context, mode, viewStyleType, callback);
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new ClickDispatcher(this, 20);
    }

    @Override
    public int getDrawableResId() {
        return R.drawable.btn_record_new;
    }

    @Override
    public int getTextResId() {
        return R.string.com_recording;
    }

    @Override
    public final Boolean test(Command info) {
        // Any type other than 0 or 1 falls through and returns null without changing state.
        int type = info.type;
        Object[] args = info.args;
        // type 0 queries the selected state, type 1 updates enabled and selected state
        if (type == 0) {
            return selected;
        }
        else if (type == 1) {
            // Both arguments are unboxed from the array, so type 1 needs at least two non-null
            // Boolean entries; anything else throws.
            boolean canRecord = (boolean) args[0];
            boolean isRecording = (boolean) args[1];
            if (canRecord) {
                // showNormalState applies userEnabled rather than forcing true, so canRecord true
                // does not re-enable a button the user disabled.
                showNormalState();
            } else {
                showDisabledState();
            }
            this.selected = isRecording;
            // Setting the container's selected state lets the button's drawable and text pick up
            // their selected look, for example while recording is true.
            containerView.setSelected(isRecording);
        }
        return null;
    }
}
