/*
 * Forwards taps on PetVlogActivity controls to methods of that activity, chosen by the mode fixed
 * at construction.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

/**
 * 合并的点击监听器 - PetVlogActivity（宠物Vlog）
 * mode 0/1: switchVlogMode()
 * 其他: vlogButton 的 tag 非 null 且已启用时 → confirmVlogChange()
 */
public final class PetVlogClickListener implements View.OnClickListener {
    public final int mode;
    public final PetVlogActivity activity;

    public PetVlogClickListener(PetVlogActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PetVlogActivity instance = PetVlogActivity.instance;
                activity.switchVlogMode();
                break;
            }
            case 1: {
                PetVlogActivity instance = PetVlogActivity.instance;
                activity.switchVlogMode();
                break;
            }
            default:
                // Both checks must pass. A null tag or a disabled vlogButton makes the tap do
                // nothing, so confirmVlogChange runs only for a button that carries a tag and is
                // enabled.
                if (activity.vlogButton.getTag() != null && activity.vlogButton.isEnabled()) {
                    activity.confirmVlogChange();
                }
                break;
        }
    }
}
