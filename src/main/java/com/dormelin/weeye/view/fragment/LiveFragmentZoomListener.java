/*
 * MotionStateListener for LiveFragment's zoom and focus progress controls; the mode picks which
 * expandable layout collapses on stop and which setting name carries progress values. Every mode
 * sends the "stop" setting with value 1 on start. Mode 0 collapses expand_zoom_layout and sends
 * "focus"; mode 1 collapses expand_focus_layout_preset and sends "scale"; any other mode collapses
 * expand_zoom_layout_preset and sends "focus".
 */
package com.dormelin.weeye.view.fragment;

import app.zaldavo.PlayVideoControlMode;

import com.fenrofen.base.view.widget.MotionStateListener;

public final class LiveFragmentZoomListener implements MotionStateListener {
    public final int mode;
    public final LiveFragment liveFragment;

    public LiveFragmentZoomListener(LiveFragment liveFragment, int n) {
        this.mode = n;
        this.liveFragment = liveFragment;
    }

    @Override
    public final void onStart2() {
        switch (this.mode) {
            default:
                this.liveFragment.presenter.getClass();
                PlayVideoControlMode.sendIntSetting(1, "stop");
                return;
            case 1: 
                this.liveFragment.presenter.getClass();
                PlayVideoControlMode.sendIntSetting(1, "stop");
                return;
            case 0: 
        }
        this.liveFragment.presenter.getClass();
        PlayVideoControlMode.sendIntSetting(1, "stop");
    }

    @Override
    public final void onStop3() {
        switch (this.mode) {
            default:
                this.liveFragment.expand_zoom_layout_preset.collapse();
                return;
            case 1: 
                this.liveFragment.expand_focus_layout_preset.collapse();
                return;
            case 0: 
        }
        this.liveFragment.expand_zoom_layout.collapse();
    }

    @Override
    public final void onProgress(int n) {
        switch (this.mode) {
            default:
                this.liveFragment.presenter.getClass();
                // The progress n is passed unchanged as the setting value, so a control at 40
                // sends 40 under "focus".
                PlayVideoControlMode.sendIntSetting(n, "focus");
                return;
            case 1: 
                this.liveFragment.presenter.getClass();
                PlayVideoControlMode.sendIntSetting(n, "scale");
                return;
            case 0: 
        }
        this.liveFragment.presenter.getClass();
        PlayVideoControlMode.sendIntSetting(n, "focus");
    }
}
