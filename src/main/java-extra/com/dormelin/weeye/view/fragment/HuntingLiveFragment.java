package com.dormelin.weeye.view.fragment;

/**
 * The button methods of {@code HuntingLiveFragment} (src/main/java) marked as overrides that no
 * supertype declares and that nothing calls (no play-control view names them), with empty bodies;
 * kept here, outside the build.
 */
public class HuntingLiveFragment {
    @Override
    public final void onTamperAlarmClick() {}

    @Override
    public final void onCloseCameraChanged(boolean z) {}

    @Override
    public final void onRgbLightChanged(boolean z) {}

    @Override
    public final void onBellIntercomClick() {}

    @Override
    public final void onFullScreenChanged(boolean z) {}
}
