/*
 * Returns one view from CameraCustomActivity's layout each time invoke() is called, chosen by a
 * caseIndex fixed at construction. 0 returns the multi-level human layout, 1 the PIR level seek
 * bar, 2 the level-number row, 3 the plv image, 4 the seek-level text, and any other value the
 * multi-PIR description text. It implements Kotlin's Function0, so callers receive the view as
 * Object and cast it back. Each call does a fresh findViewById, so it returns null while the
 * activity's layout lacks that id.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class CameraCustomViewProvider implements Function0 {
    public final int caseIndex;
    public final CameraCustomActivity activity;

    public CameraCustomViewProvider(CameraCustomActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Out-of-range indexes such as 6 or -1 fall to default and return tv_multi_pir_des.
        switch (caseIndex) {
            case 0:
                return findMultiLevelHumanLayout(activity);
            case 1:
                return findPirLevelSeekBar(activity);
            case 2:
                return findLevelNumberLayout(activity);
            case 3:
                return findPlvImage(activity);
            case 4:
                return findSeekLevelText(activity);
            default:
                return findMultiPirDescText(activity);
        }
    }

    private static LinearLayout findMultiLevelHumanLayout(CameraCustomActivity activity) {
        int i = CameraCustomActivity.defaultMode;
        return (LinearLayout) activity.findViewById(com.velrizo.smarteye.R.id.layout_multi_level_human);
    }

    /**
     * Cast to SeekBar, so if seek_bar_pir_level becomes another widget in the layout, this throws
     * ClassCastException when invoke() runs.
     */
    private static SeekBar findPirLevelSeekBar(CameraCustomActivity activity) {
        int i = CameraCustomActivity.defaultMode;
        return (SeekBar) activity.findViewById(com.velrizo.smarteye.R.id.seek_bar_pir_level);
    }

    private static LinearLayout findLevelNumberLayout(CameraCustomActivity activity) {
        int i = CameraCustomActivity.defaultMode;
        return (LinearLayout) activity.findViewById(com.velrizo.smarteye.R.id.layout_level_number);
    }

    private static ImageView findPlvImage(CameraCustomActivity activity) {
        int i = CameraCustomActivity.defaultMode;
        return (ImageView) activity.findViewById(com.velrizo.smarteye.R.id.iv_plv_img);
    }

    private static TextView findSeekLevelText(CameraCustomActivity activity) {
        int i = CameraCustomActivity.defaultMode;
        return (TextView) activity.findViewById(com.velrizo.smarteye.R.id.tv_seek_level);
    }

    private static TextView findMultiPirDescText(CameraCustomActivity activity) {
        int i = CameraCustomActivity.defaultMode;
        return (TextView) activity.findViewById(com.velrizo.smarteye.R.id.tv_multi_pir_des);
    }
}
