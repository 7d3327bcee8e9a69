/*
 * Maps a fixed index to one view of AiAnalyzeActivity's layout, as a Kotlin Function0 whose
 * invoke() returns that view as Object. The index is set at construction, so an instance always
 * does the same lookup. 0 returns switch_total, 1 con_project, 2 to 5 the packet, car, pet and
 * person switches, 6 tv_cloud_operation, 7 tv_ai_status, 8 layout_ai, and any other value
 * rl_total_switch. Every call runs findViewById again on the activity, so the activity's content
 * view must already be set when invoke() runs.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrofen.base.view.SwitchButton;

import kotlin.jvm.functions.Function0;

public final class AiAnalyzeViewProvider implements Function0 {
    public final int caseIndex;
    public final AiAnalyzeActivity activity;

    public AiAnalyzeViewProvider(AiAnalyzeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Index 9, a negative index or any other out-of-range value falls to default, so a wrong
        // index returns the rl_total_switch row instead of failing.
        switch (caseIndex) {
            case 0:
                return findSwitchTotal(activity);
            case 1:
                return findProjectLayout(activity);
            case 2:
                return findSwitchPacket(activity);
            case 3:
                return findSwitchCar(activity);
            case 4:
                return findSwitchPet(activity);
            case 5:
                return findSwitchPerson(activity);
            case 6:
                return findCloudOperationText(activity);
            case 7:
                return findAiStatusText(activity);
            case 8:
                return findAiLayout(activity);
            default:
                return findTotalSwitchLayout(activity);
        }
    }

    /**
     * Each finder casts the findViewById result to the type the layout is expected to hold there.
     * A view of another type throws ClassCastException, and an id missing from the current layout
     * gives null.
     */
    private static SwitchButton findSwitchTotal(AiAnalyzeActivity activity) {
        int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
        return (SwitchButton) activity.findViewById(com.velrizo.smarteye.R.id.switch_total);
    }

    private static ConstraintLayout findProjectLayout(AiAnalyzeActivity activity) {
        int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
        return (ConstraintLayout) activity.findViewById(com.velrizo.smarteye.R.id.con_project);
    }

    private static SwitchButton findSwitchPacket(AiAnalyzeActivity activity) {
        int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
        return (SwitchButton) activity.findViewById(com.velrizo.smarteye.R.id.switch_packet);
    }

    private static SwitchButton findSwitchCar(AiAnalyzeActivity activity) {
        int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
        return (SwitchButton) activity.findViewById(com.velrizo.smarteye.R.id.switch_car);
    }

    private static SwitchButton findSwitchPet(AiAnalyzeActivity activity) {
        int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
        return (SwitchButton) activity.findViewById(com.velrizo.smarteye.R.id.switch_pet);
    }

    private static SwitchButton findSwitchPerson(AiAnalyzeActivity activity) {
        int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
        return (SwitchButton) activity.findViewById(com.velrizo.smarteye.R.id.switch_person);
    }

    private static TextView findCloudOperationText(AiAnalyzeActivity activity) {
        int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
        return (TextView) activity.findViewById(com.velrizo.smarteye.R.id.tv_cloud_operation);
    }

    private static TextView findAiStatusText(AiAnalyzeActivity activity) {
        int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
        return (TextView) activity.findViewById(com.velrizo.smarteye.R.id.tv_ai_status);
    }

    /**
     * layout_ai and rl_total_switch are read as RelativeLayout, unlike the ConstraintLayout in
     * findProjectLayout, so changing their container type in the layout needs a matching change
     * here.
     */
    private static RelativeLayout findAiLayout(AiAnalyzeActivity activity) {
        int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
        return (RelativeLayout) activity.findViewById(com.velrizo.smarteye.R.id.layout_ai);
    }

    private static RelativeLayout findTotalSwitchLayout(AiAnalyzeActivity activity) {
        int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
        return (RelativeLayout) activity.findViewById(com.velrizo.smarteye.R.id.rl_total_switch);
    }
}
