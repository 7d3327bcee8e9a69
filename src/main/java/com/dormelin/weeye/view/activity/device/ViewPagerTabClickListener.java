/*
 * Selects the tapped tab's page in one of several pager screens. For kinds 0, 1 and 2, and for any
 * value other than 3, owner is treated as a TabNavigatorAdapter whose context is the screen, and
 * only setCurrentItem is called. Kind 3 treats owner as a PagerIndicatorAdapter whose target is a
 * SingleVideoPlayActivity. There a tap may also close the live page's cloud control panel and log
 * a page event with the device ID.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.dormelin.weeye.view.adapter.PlayFragmentAdapter;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;

import app.cache2.EventReporter;
import app.playcontrol.adapter.ItemAdapter;

/**
 * Tab title click listener: selects the clicked page in the owning activity's pager.
 * Kinds 0, 1, 2 and default are the health, life report, pet report and sleep monitor screens;
 * kind 3 is SingleVideoPlayActivity, which also switches live mode, closes the cloud control panel
 * on the live page and reports an analytics event.
 */
public final class ViewPagerTabClickListener implements View.OnClickListener {

    /**
     * The kind fixes which cast of owner is valid: kind 3 needs a PagerIndicatorAdapter, all
     * others a TabNavigatorAdapter.
     */
    public final int kind;
    public final ItemAdapter owner;
    public final int position;

    public ViewPagerTabClickListener(ItemAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((HealthMonitorActivity) ((TabNavigatorAdapter) owner).getContext()).viewPager2.setCurrentItem(position);
                break;
            case 1:
                ((LifeReportActivity) ((TabNavigatorAdapter) owner).getContext()).viewPager2.setCurrentItem(position);
                break;
            case 2:
                ((PetReportActivity) ((TabNavigatorAdapter) owner).getContext()).viewPager2.setCurrentItem(position);
                break;
            case 3: {
                SingleVideoPlayActivity activity = ((SingleVideoPlayActivity) ((PagerIndicatorAdapter) owner).getTarget());
                boolean isLive = position == 0;
                // Live mode follows the tapped position before the lock check, so it changes even
                // when the page switch below is refused.
                activity.setLiveMode(isLive);
                // While the activity is locked or busy, the pager, the panel and the events are
                // all left untouched.
                if (activity.isLocked || SingleVideoPlayActivity.isBusy()) {
                    return;
                }
                activity.vp_single_play.setCurrentItem(position);
                if (position == 0) {
                    PlayFragmentAdapter fragmentAdapter = activity.playController.pagerAdapter;
                    if (fragmentAdapter != null) {
                        BasePlayFragment playFragment = fragmentAdapter.getPlayFragment(position);
                        // Only a LiveFragment at position 0 is inspected, and its cloud control
                        // panel is hidden only when the panel is present and visible.
                        if (playFragment != null && (playFragment instanceof LiveFragment)) {
                            LiveFragment liveFragment = (LiveFragment) playFragment;
                            if (liveFragment.rl_cloud_control != null && liveFragment.rl_cloud_control.getVisibility() == View.VISIBLE) {
                                liveFragment.setCloudControlVisible(false);
                            }
                        }
                    }
                }
                // Position 0 sends PREVIEW_EVENT and position 2 sends CLOUD_PLAYBACK_EVENT, each
                // with the device ID under the key devid; position 1 and any other position send
                // nothing.
                if (position == 0) {
                    com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.PREVIEW_EVENT, "devid", activity.playController.cameraInfo.getDeviceID());
                    return;
                } else if (position == 1) {
                    return;
                } else {
                    if (position != 2) {
                        return;
                    }
                    com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.CLOUD_PLAYBACK_EVENT, "devid", activity.playController.cameraInfo.getDeviceID());
                    return;
                }
            }
            default:
                ((SleepMonitorActivity) ((TabNavigatorAdapter) owner).getContext()).viewPager2.setCurrentItem(position);
                break;
        }
    }
}
