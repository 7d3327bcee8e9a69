/*
 * Turns drags on the PIR test seek bars into level or sensitivity requests. While dragging, the
 * indicator follows the thumb; on release the progress is snapped to one of levelCount equal
 * steps. Action 0 drives levelSeekBar and sends the step number. Any other action drives
 * sensitivitySeekBar and sends the value of the matching pirItems entry from the presenter.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.SeekBar;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;

public final class PirTestSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    public final PirTestActivity activity;

    public PirTestSeekBarListener(PirTestActivity pirTestActivity, int i) {
        this.action = i;
        this.activity = pirTestActivity;
    }

    private void ignoreSeekBar(SeekBar seekBar) {
    }

    private void ignoreSeekBarAlt(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.action) {
            case 0:
                this.activity.moveIndicator(progress);
                return;
            default:
                this.activity.moveIndicator(progress);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
        switch (this.action) {
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        switch (this.action) {
            case 0: {
                int progress = seekbar.getProgress();
                // Snap to the first level whose share of the bar covers the progress
                int level = 0;
                // With levelCount 4 the limits are 25, 50, 75 and 100, so a release at 60 gives
                // level 3 and a release at 0 gives level 1.
                for (int step = 1; step < this.activity.levelCount + 1; step++) {
                    if (progress <= (step * 100) / this.activity.levelCount) {
                        level = step;
                        break;
                    }
                }
                // Level stays 0 only when progress is above every limit, and then nothing is sent.
                if (level == 0) {
                    return;
                }
                // levelCount must be at least 2, because the step width 100 / (levelCount - 1)
                // divides by it.
                com.google.android.gms.common.internal.OooOo00.OooOOO(level, 1, 100 / (this.activity.levelCount - 1), this.activity.levelSeekBar);
                this.activity.setLoadingVisible(true);
                this.activity.checkOnlineAndSetLevel(level);
                return;
            }
            default: {
                int progress2 = seekbar.getProgress();
                int level = 0;
                for (int step = 1; step < this.activity.levelCount + 1; step++) {
                    if (progress2 <= (step * 100) / this.activity.levelCount) {
                        level = step;
                        break;
                    }
                }
                if (level == 0) {
                    return;
                }
                com.google.android.gms.common.internal.OooOo00.OooOOO(level, 1, 100 / (this.activity.levelCount - 1), this.activity.sensitivitySeekBar);
                // Maps the snapped bar position back to an index into pirItems; the bound
                // check stops a read past the list.
                int progress3 = (this.activity.sensitivitySeekBar.getProgress() * (this.activity.levelCount - 1)) / 100;
                // With levelCount 4, a bar at 100 maps to index 3 and a bar at 33 maps to index 0.
                if (progress3 < this.activity.levelCount) {
                    this.activity.setLoadingVisible(true);
                    this.activity.checkOnlineAndSetSensitivity(((SettingItemInfo) this.activity.presenter.pirItems.get(progress3)).getValue());
                }
                return;
            }
        }
    }
}
