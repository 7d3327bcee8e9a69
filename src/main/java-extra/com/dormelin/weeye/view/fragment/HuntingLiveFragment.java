package com.dormelin.weeye.view.fragment;

import sdk.DeviceRequestManager;

/**
 * The button methods of {@code HuntingLiveFragment} (src/main/java) marked as overrides that no
 * supertype declares and that nothing calls (no play-control view names them), with empty bodies,
 * and its uncalled device data request; kept here, outside the build.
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

    // Also marked as an override that overrides nothing and called by nothing: the device data
    // request through sdk.DeviceRequestManager (which the tree lacks) answered by a FragmentCallback
    // kind that class does not have.
    @Override
    public final void requestDeviceData() {
        DeviceRequestManager.getInstance().requestDeviceData(new FragmentCallback(this, 20));
    }
}
