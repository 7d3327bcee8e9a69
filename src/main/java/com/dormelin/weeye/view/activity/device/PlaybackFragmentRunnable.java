/*
 * Forwards one int to one of several UI targets, chosen by caseId. Cases 0 to 5 cast target to a
 * specific fragment and call its scroll-offset, hide-tool or play-offset method. Any other caseId
 * treats target as MyLockInfoActivity and calls showLockGuide. All three fields are fixed at
 * construction, so each instance performs a single call.
 */
package com.dormelin.weeye.view.activity.device;

import com.dormelin.weeye.view.fragment.CameraLiveToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackToolFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;

public final class PlaybackFragmentRunnable implements Runnable {

    public final int caseId;
    public final Object target;
    public final int value;

    public PlaybackFragmentRunnable(Object target, int value, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // caseId and target must agree, or the cast throws ClassCastException. For example, caseId
        // 4 with a CameraPlaybackToolFragment and value 2 calls hideBottomTool(2), while caseId 6
        // with the same fragment fails.
        switch (caseId) {
            case 0:
                ControlPlayBackCloudFragmentNew cpbcfn =
                        (ControlPlayBackCloudFragmentNew) target;
                cpbcfn.applyScrollOffset(value);
                break;
            case 1:
                ControlPlaybackSdFragment cpsf =
                        (ControlPlaybackSdFragment) target;
                cpsf.applyScrollOffset(value);
                break;
            case 2:
                CameraLiveToolFragment clf =
                        (CameraLiveToolFragment) target;
                clf.hideToolIfVisible(value);
                break;
            case 3:
                CameraPlaybackCloudToolFragment cpbctf =
                        (CameraPlaybackCloudToolFragment) target;
                cpbctf.hideToolBar(value);
                break;
            case 4:
                CameraPlaybackToolFragment cptf =
                        (CameraPlaybackToolFragment) target;
                cptf.hideBottomTool(value);
                break;
            case 5:
                ControlLiveFragment controlLive =
                        (ControlLiveFragment) target;
                controlLive.onPlayOffsetChanged(value);
                break;
            // Any caseId outside 0 to 5, including negatives, reaches this branch.
            default:
                MyLockInfoActivity mlia =
                        (MyLockInfoActivity) target;
                int defaultIndex = MyLockInfoActivity.DEFAULT_INDEX;
                mlia.showLockGuide(value);
                break;
        }
    }
}
