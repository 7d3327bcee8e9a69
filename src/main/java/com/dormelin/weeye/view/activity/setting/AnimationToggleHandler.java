/*
 * Drives a banner loop on two settings screens. The int given at construction picks the type the
 * BaseActivity is cast to: 0 for CameraSettingActivity, anything else for
 * CameraSettingNewActivity. Each message with what 65537 swaps which of rl_ai and rl_experience is
 * shown, flips the activity's bannerIndex and queues the next 65537 message 3000 ms later.
 * bannerIndex lives on the activity, so the handler keeps no state of its own between ticks.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import com.fenrofen.base.base.activity.BaseActivity;

// Alternates the AI and experience banners, rescheduling itself every 3 seconds.
public final class AnimationToggleHandler extends Handler {
    /**
     * Selects the branch and so the cast in handleMessage; a value that does not match the actual
     * activity type fails with ClassCastException.
     */
    public final int i;
    public final BaseActivity baseActivity;

    public AnimationToggleHandler(BaseActivity baseActivity, int i) {
        super();
        this.i = i;
        this.baseActivity = baseActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(this.i) {
            case 0:
                CameraSettingActivity cameraSettingActivity = (CameraSettingActivity)
                this.baseActivity;
                // Other message codes are ignored and queue nothing, so only a 65537 message keeps
                // the loop going.
                if (message.what == 65537) {
                    // Trace: bannerIndex 0 shows rl_ai, hides rl_experience and sets 1; the next
                    // tick takes the else branch, shows rl_experience and sets 0 again.
                    if (cameraSettingActivity.bannerIndex == 0) {
                        // makeInAnimation with true slides the incoming view in from the left;
                        // makeOutAnimation with false slides the outgoing view out to the left.
                        cameraSettingActivity.rl_ai.setAnimation(AnimationUtils.makeInAnimation(cameraSettingActivity, true));
                        // 0 is View.VISIBLE and 8 is View.GONE.
                        cameraSettingActivity.rl_ai.setVisibility(0);
                        cameraSettingActivity.rl_experience.setVisibility(8);
                        cameraSettingActivity.rl_experience.setAnimation(AnimationUtils.makeOutAnimation(cameraSettingActivity, false));
                        cameraSettingActivity.bannerIndex = 1;
                    } else {
                        cameraSettingActivity.rl_ai.setVisibility(8);
                        cameraSettingActivity.rl_ai.setAnimation(AnimationUtils.makeOutAnimation(cameraSettingActivity, false));
                        cameraSettingActivity.rl_experience.setAnimation(AnimationUtils.makeInAnimation(cameraSettingActivity, true));
                        cameraSettingActivity.rl_experience.setVisibility(0);
                        cameraSettingActivity.bannerIndex = 0;
                    }

                    // Reposts through the activity's animationToggleHandler, not this. The loop runs only
                    // while that field refers to this handler, and stops once pending messages are
                    // removed.
                    cameraSettingActivity.animationToggleHandler.sendEmptyMessageDelayed(65537, 3000L);
                }
                break;
            // Every selector other than 0 lands here; the steps match case 0, applied to the newer
            // settings screen.
            default:
                CameraSettingNewActivity cameraSettingNewActivity = (CameraSettingNewActivity)
                this.baseActivity;
                if (message.what == 65537) {
                    if (cameraSettingNewActivity.bannerIndex == 0) {
                        cameraSettingNewActivity.rl_ai.setAnimation(AnimationUtils.makeInAnimation(cameraSettingNewActivity, true));
                        cameraSettingNewActivity.rl_ai.setVisibility(0);
                        cameraSettingNewActivity.rl_experience.setVisibility(8);
                        cameraSettingNewActivity.rl_experience
                                .setAnimation(
                                        AnimationUtils.makeOutAnimation(cameraSettingNewActivity, false));
                        cameraSettingNewActivity.bannerIndex = 1;
                    } else {
                        cameraSettingNewActivity.rl_ai.setVisibility(8);
                        cameraSettingNewActivity.rl_ai.setAnimation(AnimationUtils.makeOutAnimation(cameraSettingNewActivity, false));
                        cameraSettingNewActivity.rl_experience
                                .setAnimation(
                                        AnimationUtils.makeInAnimation(cameraSettingNewActivity, true));
                        cameraSettingNewActivity.rl_experience.setVisibility(0);
                        cameraSettingNewActivity.bannerIndex = 0;
                    }

                    cameraSettingNewActivity.animationToggleHandler.sendEmptyMessageDelayed(65537, 3000L);
                }
        }
    }
}
