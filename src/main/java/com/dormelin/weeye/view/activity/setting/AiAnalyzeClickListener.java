/*
 * Shows a prompt on the AI analysis screen when a guide callback fires. onClick does the same
 * thing whatever index the listener was built with: it calls the activity's showToastMessage with
 * the com_please_open_ai string and returns. Cases 0, 1, 2 and default are identical, so no index
 * value changes the outcome.
 */
package com.dormelin.weeye.view.activity.setting;

import app.guide.OnClickCallback;

import com.velrizo.smarteye.R;

public final class AiAnalyzeClickListener implements OnClickCallback {
    public final int index;
    public final AiAnalyzeActivity activity;
    public AiAnalyzeClickListener(AiAnalyzeActivity aianalyzeactivity, int i) {
        this.index = i;
        activity = aianalyzeactivity;
    }

    @Override
    public final void onClick() {
        switch (this.index) {
            case 0: {
                AiAnalyzeActivity activity = this.activity;
                int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
                // getString is called on the activity itself, so the text is resolved through that
                // activity's resources and configuration.
                activity.showToastMessage(activity.getString(R.string.com_please_open_ai));
                return;
            }
            case 1: {
                AiAnalyzeActivity activity = this.activity;
                int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
                activity.showToastMessage(activity.getString(R.string.com_please_open_ai));
                return;
            }
            case 2: {
                AiAnalyzeActivity activity = this.activity;
                int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
                activity.showToastMessage(activity.getString(R.string.com_please_open_ai));
                return;
            }
            default: {
                AiAnalyzeActivity activity = this.activity;
                int i = AiAnalyzeActivity.DEFAULT_ACTIVITY_INDEX;
                activity.showToastMessage(activity.getString(R.string.com_please_open_ai));
                return;
            }
        }
    }
}
