/*
 * A base for playback tool-bar fragments. On attach it takes the hosting context as a
 * PlayerListener and gets the controller into toolData for subclasses. Subclasses must implement
 * the view-state hooks, while the optional hooks default to doing nothing or returning null.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dormelin.weeye.view.pop.VideoTypePopup;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

public abstract class BasePlayToolFragment extends Fragment {
    public int curVideoId;
    public PlayVideoControlMode toolData;
    public PlayerListener host;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement PlayerListener; otherwise host stays null on a first attach
        // and the next line throws a NullPointerException.
        if (context instanceof PlayerListener) {
            host = (PlayerListener) context;
        }
        toolData = host.getController();
    }

    public abstract void activationView();//激活或置灰控件显示

    public abstract void setVoiceTalkView(boolean speak, boolean isRecording);

    public abstract void showRecordView(boolean isRecording, boolean isLocal);

    /**
     * Does nothing by default; panels with a speed display override it.
     */
    public void updateSpeedView(double speed) {

    }

    public abstract int getCurVideoId();

    public abstract void onVoiceClick();

    public abstract void hideToolView();//隐藏控制栏

    public abstract void dealToolsView();//处理控制栏显示

    /**
     * The video-type (mode) button of the portrait and of the landscape tool bar; null by default,
     * meaning the panel has none.
     */
    public View getModeView() {
        return null;
    }

    public View getLandModeView() {
        return null;
    }

    public void setChangeScreenVisible(boolean visible) {

    }

    public void setSpeedVisible(boolean visible) {

    }

    /**
     * Null means the panel has no video-type popup.
     */
    public VideoTypePopup getVideoTypePopup() {
        return null;
    }

    public void hideDialog() {

    }

    public void showHideChangeScreenBtn(boolean hide) {

    }

    public void resetTools() {

    }

    public void showSpeedView(boolean show) {
    }
}
