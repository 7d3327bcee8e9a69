package com.dormelin.weeye.view.fragment;

/**
 * The live tool bar's starting state that the play screen hands its presenter when it builds it
 * (CameraPlayActivity.onCreate passes 0 and 0); the two values are kept as given.
 */
public final class LiveToolState {
    public final int state;
    public final byte flags;

    public LiveToolState(int state, byte flags) {
        this.state = state;
        this.flags = flags;
    }
}
