/*
 * Drives a three-step setup guide. A listener built with mode 0 closes the screen. Any other mode
 * advances the activity's shared step counter and redraws the radio indicators, guide image,
 * description and button label for the new step.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;

public final class BootstrapClickListener implements View.OnClickListener {
    /**
     * Mode 0 finishes the activity; any other value advances the guide.
     */
    public final int mode;
    public final SetupBootstrapActivity activity;

    public BootstrapClickListener(SetupBootstrapActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                SetupBootstrapActivity activity = this.activity;
                // The counter lives on the activity, so every advancing listener shares it. A
                // counter at 1 becomes 2 and shows the second page, the next click gives 3 and the
                // last page, and the one after gives 4 and finishes. Any other result only updates
                // the counter.
                int step = activity.mode + 1;
                activity.mode = step;
                if (step != 2) {
                    if (step != 3) {
                        if (step == 4) {
                            activity.finish();
                        }
                    } else {
                        activity.option1Radio.setChecked(false);
                        activity.option2Radio.setChecked(false);
                        activity.option3Radio.setChecked(true);
                        activity.guideImage.setImageResource(R.mipmap.ic_parcel_3);
                        activity.powerOnDesText.setText(activity.getString(R.string.ai_service_use_guide3));
                        // Only the last page relabels the button as done; the second page leaves
                        // the label as it was.
                        activity.nextButton.setText(activity.getString(R.string.com_done));
                    }
                } else {
                    activity.option1Radio.setChecked(false);
                    activity.option2Radio.setChecked(true);
                    activity.option3Radio.setChecked(false);
                    activity.guideImage.setImageResource(R.mipmap.ic_parcel_2);
                    activity.powerOnDesText.setText(activity.getString(R.string.ai_service_use_guide2));
                }
                break;
            }
        }
    }
}
