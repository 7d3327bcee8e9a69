/*
 * Looks up one view of a HumanDetectionActivity each time invoke runs, chosen by the type given at
 * construction, so the lookup can be passed wherever a Function0 is expected. Types 0 to 5 give,
 * in order, the multi-level layout, the level seek bar, the level-number layout, an image view,
 * the level text and the multi-level description. Any other value gives the general description
 * text view.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import kotlin.jvm.functions.Function0;

public final class HumanDetectionViewSupplier implements Function0 {
    public final int type;
    public final HumanDetectionActivity activity;

    public HumanDetectionViewSupplier(HumanDetectionActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        androidx.appcompat.app.AppCompatActivity hostActivity = this.activity;
        switch (i) {
            case 0:
                {
                    int defaultValue = HumanDetectionActivity.DEFAULT_VALUE;
                    return (LinearLayout) hostActivity.findViewById(R.id.layout_multi_level_human);
                }
            case 1:
                {
                    int defaultValue = HumanDetectionActivity.DEFAULT_VALUE;
                    return (SeekBar) hostActivity.findViewById(R.id.seek_bar_pir_level);
                }
            case 2:
                {
                    int defaultValue = HumanDetectionActivity.DEFAULT_VALUE;
                    return (LinearLayout) hostActivity.findViewById(R.id.layout_level_number);
                }
            case 3:
                {
                    int defaultValue = HumanDetectionActivity.DEFAULT_VALUE;
                    return (ImageView) hostActivity.findViewById(R.id.iv_plv_img);
                }
            case 4:
                {
                    int defaultValue = HumanDetectionActivity.DEFAULT_VALUE;
                    return (TextView) hostActivity.findViewById(R.id.tv_seek_level);
                }
            case 5:
                {
                    int defaultValue = HumanDetectionActivity.DEFAULT_VALUE;
                    return (TextView) hostActivity.findViewById(R.id.tv_multi_pir_des);
                }
            // Any unmatched type, including a negative one, returns tv_des, so a wrong type yields
            // a real view instead of failing.
            default:
                {
                    int defaultValue = HumanDetectionActivity.DEFAULT_VALUE;
                    return (TextView) hostActivity.findViewById(R.id.tv_des);
                }
        }
    }
}
