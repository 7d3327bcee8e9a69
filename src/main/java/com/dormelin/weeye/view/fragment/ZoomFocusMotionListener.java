/*
 * Sends zoom and focus settings while a motion control is dragged, and collapses an expandable
 * layout when the drag stops. The mode picks the target. Mode 0 sends "focus" and collapses
 * expand_zoom_layout. Mode 1 sends "scale" and collapses expand_focus_layout_preset. Any other
 * mode sends "focus" and collapses expand_zoom_layout_preset. Settings go through the static
 * PlayVideoControlMode.sendIntSetting.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.view.widget.MotionStateListener;

import app.zaldavo.PlayVideoControlMode;

public final class ZoomFocusMotionListener implements MotionStateListener {
    public final int mode;
    public final ControlLiveFragment fragment;

    public ZoomFocusMotionListener(ControlLiveFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onStart2() {
        // Every mode sends the same "stop" setting with the value 1 when a drag starts.
        switch (mode) {
            case 0:
                // getClass() throws NullPointerException when playController is null, so no
                // setting is sent in that case.
                this.fragment.playController.getClass();
                PlayVideoControlMode.sendIntSetting(1, "stop");
                return;
            case 1:
                this.fragment.playController.getClass();
                PlayVideoControlMode.sendIntSetting(1, "stop");
                return;
            default:
                this.fragment.playController.getClass();
                PlayVideoControlMode.sendIntSetting(1, "stop");
                return;
        }
    }

    @Override
    public final void onStop3() {
        switch (mode) {
            case 0:
                this.fragment.expand_zoom_layout.collapse();
                return;
            case 1:
                this.fragment.expand_focus_layout_preset.collapse();
                return;
            default:
                this.fragment.expand_zoom_layout_preset.collapse();
                return;
        }
    }

    @Override
    public final void onProgress(int i) {
        // The current progress value is sent unchanged as the setting's integer.
        switch (mode) {
            case 0:
                this.fragment.playController.getClass();
                PlayVideoControlMode.sendIntSetting(i, "focus");
                return;
            case 1:
                this.fragment.playController.getClass();
                PlayVideoControlMode.sendIntSetting(i, "scale");
                return;
            default:
                this.fragment.playController.getClass();
                PlayVideoControlMode.sendIntSetting(i, "focus");
                return;
        }
    }
}
