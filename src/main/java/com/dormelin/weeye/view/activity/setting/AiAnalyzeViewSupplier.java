/*
 * Looks up one view of an AiAnalyzeActivityNew screen when asked: the mode given at construction
 * picks which layout id invoke passes to the activity's findViewById, and the view comes back
 * untyped as a Kotlin Function0 result. Each instance serves a single view, so the activity can
 * hold one supplier per widget and resolve each one later. Because findViewById searches the
 * activity's current content, invoke has to run after the layout has been set, or no view is
 * found.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.SwitchButton;

import kotlin.jvm.functions.Function0;

/**
 * Internal init lambda for AiAnalyzeActivityNew.
 */
public final class AiAnalyzeViewSupplier implements Function0 {
    /**
     * Selects the view. The values 0 to 13 each map to a fixed id, and every other value, negative
     * ones included, falls through to the switch_person view.
     */
    private final int mode;
    private final AiAnalyzeActivityNew activity;

    public AiAnalyzeViewSupplier(AiAnalyzeActivityNew activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                // Each cast is checked at runtime, so a layout whose view at this id has a
                // different class throws ClassCastException here instead of returning it.
                return (SwitchButton) activity.findViewById(R.id.switch_packet);
            }
            case 1: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (TextView) activity.findViewById(R.id.tv_cloud_operation);
            }
            case 2: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (TextView) activity.findViewById(R.id.tv_use_guide);
            }
            case 3: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (TextView) activity.findViewById(R.id.tv_total_content);
            }
            case 4: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (TextView) activity.findViewById(R.id.tv_total_buy);
            }
            case 5: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (TextView) activity.findViewById(R.id.tv_tip_content);
            }
            case 6: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (RelativeLayout) activity.findViewById(R.id.rl_total_buy);
            }
            case 7: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (LinearLayout) activity.findViewById(R.id.ll_alpha_people);
            }
            case 8: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (LinearLayout) activity.findViewById(R.id.ll_alpha_pet);
            }
            case 9: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (LinearLayout) activity.findViewById(R.id.ll_alpha_car);
            }
            case 10: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (LinearLayout) activity.findViewById(R.id.ll_alpha_package);
            }
            case 11: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                // The caller gets a plain Object and must cast it to the type that matches the
                // mode. For example, mode 11 must be cast to RecyclerView and mode 7 to
                // LinearLayout.
                return (RecyclerView) activity.findViewById(R.id.rv_ai);
            }
            case 12: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (SwitchButton) activity.findViewById(R.id.switch_car);
            }
            case 13: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (SwitchButton) activity.findViewById(R.id.switch_pet);
            }
            // Any mode outside 0 to 13 lands here, so a wrong mode quietly yields the
            // switch_person view instead of failing.
            default: {
                int value = AiAnalyzeActivityNew.UNUSED_ZERO;
                return (SwitchButton) activity.findViewById(R.id.switch_person);
            }
        }
    }
}
