/*
 * Reacts to page changes in a guide ViewPager, with kind choosing which of three activities the
 * BaseActivity is cast to. Only page selection does work; scrolling and scroll-state events do
 * nothing. Kind 0 shows the selected step's title and text on the bell-install guide, swaps the
 * next button for the step indicator after the first page, and switches the step sound. Kind 1 and
 * the default kind set reset instructions that depend on the page and the device type.
 */
package com.elvifen.module_add_device.view;

import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import app.adddevice.InstallBellSoundLoader;
import app.util.CommonUtils;

public final class GuideStepListener implements OnPageChangeListener {

    public final BaseActivity activity;
    /**
     * The activity passed in must be the type this kind casts to, or onPageSelected throws
     * ClassCastException.
     */
    public final int kind;

    public GuideStepListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void scrollPlaceholderA(int position, float positionOffset, int positionOffsetPixels) {}

    private final void scrollPlaceholderB(int position, float positionOffset, int positionOffsetPixels) {}

    private final void scrollPlaceholderC(int position, float positionOffset, int positionOffsetPixels) {}

    private final void selectPlaceholderA(int position) {}

    private final void selectPlaceholderB(int position) {}

    private final void selectPlaceholderC(int position) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int kind = this.kind;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int kind = this.kind;
    }

    @Override
    public final void onPageSelected(int position) {
        int var3 = this.kind;
        switch(var3) {
            case 0:
                GuideInstallBellActivity router = (GuideInstallBellActivity) this.activity;
                // The titles and contents arrays must have an entry for every page, since position
                // indexes them directly.
                router.currentStep = position;
                TextView titleView = router.tv_des_title;
                titleView.setText(router.titles[position]);
                TextView descView = router.tv_des_content;
                descView.setText(router.contents[position]);
                // The first page shows the next button and hides the step indicator, and later
                // pages do the reverse.
                if (position == 0) {
                    router.next.setVisibility(View.VISIBLE);
                    router.step_view.setVisibility(View.GONE);
                    // In a three-step guide the first page shows only the title.
                    if (router.stepCount == 3) {
                        router.tv_des_content.setVisibility(View.GONE);
                    }
                } else {
                    router.next.setVisibility(View.GONE);
                    router.step_view.setVisibility(View.VISIBLE);
                    router.tv_des_content.setVisibility(View.VISIBLE);
                }

                InstallBellSoundLoader loader = router.presenter;
                int playSoundIndex = position;
                // The sound list must hold an Integer id for each page position.
                loader.firstSoundId = (Integer) loader.loadedIds.get(playSoundIndex);
                // stop the sound of the previous step before playing this one
                if (loader.playOnLoad) {
                    SoundPool pool = loader.soundPool;
                    if (pool != null && loader.soundCount != 0) {
                        pool.stop(loader.soundCount);
                    }
                }

                if (loader.playOnLoad) {
                    // Plays at full volume on both channels with priority 0, no loop and normal
                    // rate, and keeps the stream id for the next stop.
                    loader.soundCount = loader.soundPool.play(loader.firstSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                break;
            case 1:
                ResetDevHuntActivity resetDevActivity = (ResetDevHuntActivity) this.activity;
                if (position == 0) {
                    // Device type 4 gets the second text on every page, while other types get the
                    // first text on page 0 and the second text after it.
                    if (resetDevActivity.deviceType == 4) {
                        resetDevActivity.tv_des_title.setText(resetDevActivity.getString(R.string.add_reset_des_title));
                        resetDevActivity.tv_des.setText(resetDevActivity.getString(R.string.add_reset_des_2));
                    } else {
                        resetDevActivity.tv_des_title.setText(resetDevActivity.getString(R.string.add_reset_des_title));
                        resetDevActivity.tv_des.setText(resetDevActivity.getString(R.string.add_reset_des_1));
                    }
                } else {
                    resetDevActivity.tv_des_title.setText(resetDevActivity.getString(R.string.add_reset_des_title));
                    resetDevActivity.tv_des.setText(resetDevActivity.getString(R.string.add_reset_des_2));
                }
                break;
            default:
                ResetDeviceActivity resetDeviceActivity = (ResetDeviceActivity) this.activity;
                // Same choice as kind 1, except that the text goes through stripBullets before it
                // is shown.
                if (position == 0 && resetDeviceActivity.deviceType != 4) {
                    resetDeviceActivity.tv_des_title.setText(resetDeviceActivity.getString(R.string.add_reset_des_title));
                    resetDeviceActivity.tv_des.setText(CommonUtils.stripBullets(resetDeviceActivity.getString(R.string.add_reset_des_1)));
                } else {
                    resetDeviceActivity.tv_des_title.setText(resetDeviceActivity.getString(R.string.add_reset_des_title));
                    resetDeviceActivity.tv_des.setText(CommonUtils.stripBullets(resetDeviceActivity.getString(R.string.add_reset_des_2)));
                }
                break;
        }

    }
}
