package com.dormelin.weeye.view.fragment;

import com.dormelin.weeye.view.activity.setting.setup.SetupAction;

/**
 * The members of {@code ControlPlayBackCloudFragmentNew} (src/main/java) that nothing uses:
 * playbackControlHost (its control-view switch is the live fragment's onPageSwitched, reached
 * through the callback that ControlLiveFragment hands in), and settingsHelper and featureCallback,
 * built with lone kinds of a SetupAction and a FeatureCallback that the tree lacks and read by
 * nothing; kept here, outside the build.
 */
public class ControlPlayBackCloudFragmentNew {
    public PlaybackControlHost playbackControlHost;
    public final SetupAction settingsHelper;
    public final FeatureCallback featureCallback;

    public ControlPlayBackCloudFragmentNew() {
        // The SetupAction argument is passed through as given.
        settingsHelper = new SetupAction(26);
        featureCallback = new FeatureCallback(1, this);
    }

    // Marked as an override that no supertype declares; nothing calls it; empty body.
    @Override
    public final void onRulerSwitched() {}
}
