/*
 * Reacts to ViewPager page changes for one of three hosts chosen by mode. In mode 0 it stores the
 * selected page as HuntingPlayActivity's channel index, and in mode 1 it tells the playback
 * fragment at that page to initialise its tab. In any other mode it switches a
 * SingleVideoPlayActivity to the play state for the page, then pushes that choice to its tools,
 * layout, capture items and play controller. Scroll and scroll-state callbacks do nothing in any
 * mode.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Handler;

import com.dormelin.weeye.view.adapter.PlayBackPagerAdapter;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.PreviewToolFragment;

import java.util.ArrayList;

import app.device.CameraInfoUtils;
import androidx.viewpager.widget.ViewPager;
import app.playback.MediaCaptureBase;

public final class CalendarCallback implements ViewPager.OnPageChangeListener {
    /**
     * Selects the branch in every callback and fixes the runtime type that target must have; a
     * mismatched pair fails with ClassCastException on the first page selection.
     */
    public final int mode;
    public final Object target;

    public CalendarCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (mode) {
            case 0:
                ((HuntingPlayActivity) target).channelIndex = position;
                break;
            case 1:
                ((BasePlayBackFragment) ((PlayBackPagerAdapter) target).getItem(position)).initChangeTabFragment(position);
                break;
            default:
                SingleVideoPlayActivity activity = (SingleVideoPlayActivity) target;

                boolean isSdNotNeeded = CameraInfoUtils.isSdNotNeeded(activity.playController.cameraInfo);
                if (isSdNotNeeded) {
                    activity.playState = position;
                } else {
                    // When the camera needs an SD card, page 1 is shifted to play state 2, so
                    // pages 0, 1 and 2 give states 0, 2 and 2; otherwise the page number is used
                    // unchanged.
                    activity.playState = position != 1 ? position : position + 1;
                }
                if (!activity.isRecording) {
                    activity.updateToolsEnabled(false);
                }
                activity.applyPlayMode(activity.playState);
                activity.hideToolsAndBabyTop();
                Handler handler = activity.handler36;
                if (handler != null) {
                    handler.removeMessages(4098);
                }
                activity.updateVideoLayout(activity.orientation);
                // Stays -1 for any page past 2, and that value still reaches every capture item
                // below.
                int torch = -1;
                if (position == 0) {
                    boolean hasFey = CameraInfoUtils.hasFey(activity.playController.cameraInfo);
                    if (hasFey) {
                        BasePlayToolFragment fragment = activity.previewToolFragment;
                        if (fragment != null) {
                            boolean isPreviewToolFragment = fragment instanceof PreviewToolFragment;
                            if (isPreviewToolFragment) {
                                activity.onTorchChanged(((PreviewToolFragment) fragment).fishEyeEnabled);
                            }
                        }
                    }
                    torch = 0;
                } else if (position == 1) {
                    activity.onTorchChanged(false);
                    torch = 1;
                } else if (position == 2) {
                    torch = 2;
                }
                ArrayList<MediaCaptureBase> videoViews = (ArrayList<MediaCaptureBase>) activity.playController.modeList;
                for (MediaCaptureBase item : videoViews) {
                    item.onProgress(torch);
                }
                // Remaps the page to the controller's index order after all uses of the original
                // value above: 0 becomes 1, 1 becomes 2, and 2 or anything else becomes 0.
                position = position == 0 ? 1 : position == 1 ? 2 : 0;
                activity.playController.setSelectedIndex(position);
                break;
        }
    }
}
