package com.dormelin.weeye.view.fragment;

/**
 * The button method of {@code ControlLiveFragment} (src/main/java) marked as overrides that no
 * supertype declares and that nothing calls (no play-control view names them), with empty bodies;
 * kept here, outside the build.
 */
public class ControlLiveFragment {
    @Override
    public final void onRgbLightClick() {}

    // Nothing calls it either, and the presenter has no night-colour switch (setNightColor).
    @Override
    public final void onNightColorSwitch(boolean z) {
        playController.setNightColor(z);
    }
}
