/*
 * Switches the ZaldaVoPresenter audio mode on clicks, or in the default mode asks the presenter's
 * callView to perform an action with a new ZaldaVoImageListener. Every branch ignores clicks for
 * which CommonUtils3.isFastClick returns true.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import app.zaldavo.ZaldaVoImageListener;
import app.zaldavo.ZaldaVoPresenter;
import app.util.CommonUtils3;

public final class ZaldaVoModeListener implements View.OnClickListener {
    public final int mode;
    public final ZaldaVoActivity activity;

    public ZaldaVoModeListener(ZaldaVoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    ZaldaVoPresenter presenter = activity.presenter;
                    // A click on the mode already active does nothing. Otherwise currentMode is
                    // set before setAudioMode runs and before updateModeView reads it back, so the
                    // view shows the new value.
                    if (presenter.currentMode != 0) {
                        presenter.currentMode = 0;
                        presenter.setAudioMode(0);
                        activity.updateModeView(activity.presenter.currentMode);
                    }
                }
                break;
            // Listener modes do not match presenter modes one to one: listener mode 1 selects
            // presenter mode 2, and listener mode 2 selects presenter mode 1.
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    ZaldaVoPresenter presenter = activity.presenter;
                    if (presenter.currentMode != 2) {
                        presenter.currentMode = 2;
                        presenter.setAudioMode(2);
                        activity.updateModeView(activity.presenter.currentMode);
                    }
                }
                break;
            case 2:
                if (!CommonUtils3.isFastClick()) {
                    ZaldaVoPresenter presenter = activity.presenter;
                    if (presenter.currentMode != 1) {
                        presenter.currentMode = 1;
                        presenter.setAudioMode(1);
                        activity.updateModeView(activity.presenter.currentMode);
                    }
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    ZaldaVoPresenter presenter = activity.presenter;
                    // There is no current-mode check here, so each accepted click performs the
                    // action again.
                    presenter.callView.perform(new ZaldaVoImageListener(presenter));
                }
                break;
        }
    }
}
