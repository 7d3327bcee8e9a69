package com.dormelin.weeye.view.fragment;

import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;

/**
 * The method of {@code BabyMrdaFragment} (src/main/java) marked as an override that no supertype
 * declares and that nothing calls (no play-control view names it), which asks the playback
 * activity for a baby tab switch that SingleVideoPlayActivity lacks; kept here, outside the build.
 */
public class BabyMrdaFragment {
    @Override
    public final void onBabyTab() {
        ((SingleVideoPlayActivity) getActivity()).updateBabyTab(1);
    }
}
