/*
 * Base for tool panels of the hunting playback screen; subclasses supply hideToolView,
 * activationView and dealToolsView, while the speed and screen-switch hooks do nothing unless
 * overridden. onAttach stores the host as the view contract when it implements NoOpListener, then
 * takes the presenter from its deviceController, so the host must be a HuntingPlayActivity.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dormelin.weeye.view.activity.device.HuntingPlayActivity;
import app.zaldavo.HuntingRecorder;
import app.zaldavo.NoOpListener;

public abstract class BaseHuntPlayToolFragment extends Fragment {
    public int playMode;
    private HuntingRecorder playPresenter;
    private NoOpListener viewContract;

    public HuntingRecorder getPlayPresenter() {
        return this.playPresenter;
    }

    public void setPlayPresenter(HuntingRecorder playPresenter) {
        this.playPresenter = playPresenter;
    }

    public NoOpListener getViewContract() {
        return this.viewContract;
    }

    public void setViewContract(NoOpListener viewContract) {
        this.viewContract = viewContract;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NoOpListener) {
            setViewContract((NoOpListener) context);
        }
        setPlayPresenter(((HuntingPlayActivity) getViewContract()).deviceController);
    }

    public abstract void hideToolView();

    public abstract void activationView();

    public void showHideChangeScreenBtn(boolean show){}

    public abstract void dealToolsView();

    public void updateSpeedView(double rate) {
    }

    public void showSpeedView(boolean show) {
    }
}
