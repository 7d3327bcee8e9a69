/*
 * Handles taps on the live preview tool bar, picking the behaviour by the action code given at
 * construction and working directly on PreviewToolFragment's fields and views. Code 0 toggles a
 * fish-eye mode and saves it per camera. Codes 1 to 5 each hide one tool panel, codes 6 and 7 step
 * the feed count down and up, and code 8 sends a manual feed. Any other code opens or closes the
 * video type popup. Each feed count change is pushed to the hosting SingleVideoPlayActivity and
 * then to the count label, so the three stay in step.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.util.ArrayList;

import app.device.PreferenceStore;
import app.settings.FlagProvider;
import app.callback11.DeviceManager;
import app.zaldavo.PlayerListener;
import app.util.ConfigUtils;
import app.util.CommonUtils3;

public final class PreviewToolClickListener2 implements View.OnClickListener {
    public final int action;
    public final PreviewToolFragment fragment;

    public PreviewToolClickListener2(PreviewToolFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View var) {
        switch (this.action) {
            case 0: {
                PreviewToolFragment fragment = this.fragment;
                // The flag is flipped, then saved as 1 or 0 under the camera serial plus
                // FISH_EYE_MODE; for example, serial AB12 gives the key AB12FISH_EYE_MODE, so each
                // camera keeps its own setting.
                fragment.fishEyeEnabled ^= true;
                String key = fragment.toolData.getCameraInfo().getSnNum() + "FISH_EYE_MODE";
                PreferenceStore.putInt(fragment.fishEyeEnabled ? 1 : 0, key);
                PreferenceStore.getInt(fragment.toolData.getCameraInfo().getSnNum() + "FISH_EYE_MODE");
                // The button's selected state follows the new flag, and the host listener, when
                // one is set, is told the new value.
                fragment.iv_fish_eye_cal.setSelected(fragment.fishEyeEnabled);
                PlayerListener callback = fragment.host;
                if (callback != null) {
                    callback.onTorchChanged(fragment.fishEyeEnabled);
                }
                return;
            }
            case 1: {
                PreviewToolFragment fragment = this.fragment;
                // Codes 1 to 5 each hide their panel only if it is visible and then set its toggle
                // flag; codes 1 and 2 both set newToolToggle, and a panel that is already hidden
                // or invisible is left untouched.
                if (fragment.ll_tool_l_new.getVisibility() == View.VISIBLE) {
                    fragment.ll_tool_l_new.setVisibility(View.GONE);
                    fragment.newToolToggle = true;
                }
                return;
            }
            case 2: {
                PreviewToolFragment fragment = this.fragment;
                if (fragment.ll_tool_l_las.getVisibility() == View.VISIBLE) {
                    fragment.ll_tool_l_las.setVisibility(View.GONE);
                    fragment.newToolToggle = true;
                }
                return;
            }
            case 3: {
                PreviewToolFragment fragment = this.fragment;
                if (fragment.ll_tool_l_baby.getVisibility() == View.VISIBLE) {
                    fragment.ll_tool_l_baby.setVisibility(View.GONE);
                    fragment.babyToolToggle = true;
                }
                return;
            }
            case 4: {
                PreviewToolFragment fragment = this.fragment;
                if (fragment.ll_tool_l_feed.getVisibility() == View.VISIBLE) {
                    fragment.ll_tool_l_feed.setVisibility(View.GONE);
                    fragment.feedToolToggle = true;
                }
                return;
            }
            case 5: {
                PreviewToolFragment fragment = this.fragment;
                if (fragment.ll_tool_lock.getVisibility() == View.VISIBLE) {
                    fragment.ll_tool_lock.setVisibility(View.GONE);
                    fragment.lockToolToggle = true;
                }
                return;
            }
            case 6: {
                PreviewToolFragment fragment = this.fragment;
                int i = fragment.feedCount;
                // feedCount 1 is the lower bound: at 1 the tap is ignored, otherwise it steps down
                // by one, e.g. 3 becomes 2. The cast assumes the host activity is a
                // SingleVideoPlayActivity.
                if (i != 1) {
                    fragment.feedCount = i - 1;
                    ((SingleVideoPlayActivity) fragment.getActivity()).setFeedCount(fragment.feedCount);
                    fragment.updateFeedCountText();
                }
                return;
            }
            case 7: {
                PreviewToolFragment fragment = this.fragment;
                int i = fragment.feedCount;
                // Mirrors action 6 with maxFeedCount as the upper bound; the equality check relies
                // on feedCount never passing that maximum.
                if (i != fragment.maxFeedCount) {
                    i++;
                    fragment.feedCount = i;
                    ((SingleVideoPlayActivity) fragment.getActivity()).setFeedCount(fragment.feedCount);
                    fragment.updateFeedCountText();
                }
                return;
            }
            case 8: {
                boolean overrideEnabled = ConfigUtils.isRegionTest();
                PreviewToolFragment fragment = this.fragment;
                // The busy check is skipped when the override is on, but the fast-click guard
                // always applies, so quick repeated taps cannot fire several feeds.
                if ((overrideEnabled || !fragment.isSleepModeActive()) && !CommonUtils3.isFastClick()) {
                    int i = fragment.feedCount;
                    // The feed is sent with the current count before it returns to 1, so the
                    // device gets the chosen amount (as the hunt preview's feed button does).
                    DeviceManager.getInstance().manualFeed(i, new FlagProvider(9));
                    // The pulse plays once manualFeed returns, before the count is reset to 1 and
                    // the activity and label are synced.
                    fragment.playPulseAnimation();
                    fragment.feedCount = 1;
                    ((SingleVideoPlayActivity) fragment.getActivity()).setFeedCount(fragment.feedCount);
                    fragment.updateFeedCountText();
                }
                return;
            }
            default: {
                // Any code not matched above toggles the video type popup, and nothing happens
                // while sleep mode is active or no activity is attached.
                PreviewToolFragment fragment = this.fragment;
                if (!fragment.isSleepModeActive()) {
                    View anchor = fragment.modeViewTop;
                    if (fragment.getActivity() != null) {
                        // The popup is built once and reused; this listener sets its stream list
                        // and current stream only at creation, so a popup that already exists
                        // keeps the values it was given then.
                        if (fragment.videoTypePopup == null) {
                            VideoTypePopup popup = fragment.videoTypePopup = new VideoTypePopup(fragment.getActivity(),
                                    fragment.toolData.getCameraInfo(), fragment, R.layout.pop_video_type_down_1);
                            ArrayList list = fragment.videoTypes;
                            popup.setVideoTypes(fragment.currentStreamId, list);
                            // Outside touches are turned off for the popup, and a second tap on
                            // this control closes it through the else branch below.
                            fragment.videoTypePopup.setOutsideTouchable(false);
                        }
                        if (!fragment.videoTypePopup.isShowing()) {
                            VideoTypePopup popup = fragment.videoTypePopup;
                            // Showing is posted to the anchor's queue, so it runs after the
                            // current click handling is finished rather than inside it.
                            anchor.post(() -> popup.showLater(anchor));
                            // videoTypePopupShowing tracks this toggle: it is set true when a show
                            // is requested and false when the popup is dismissed here.
                            fragment.videoTypePopupShowing = true;
                        } else {
                            fragment.videoTypePopupShowing = false;
                            fragment.videoTypePopup.dismiss();
                        }
                    }
                }
                return;
            }
        }
    }
}
