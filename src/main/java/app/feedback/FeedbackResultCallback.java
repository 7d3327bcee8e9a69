/*
 * Receives the result of a feedback submission and closes the loading indicator in every case.
 * Type 0 logs failures and, on success, logs the response, toasts and finishes. Any other type
 * toasts and finishes with an OK result instead of logging.
 */
package app.feedback;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;

import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.util.CommonUtils2;

public final class FeedbackResultCallback implements TextCallback {
    public final int type;
    public final ProblemFeedbackActivity activity;

    public FeedbackResultCallback(ProblemFeedbackActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        switch (type) {
            case 0: {
                ProblemFeedbackActivity activity = this.activity;
                // Only type 0 records the failure message in the log; other types just stop
                // loading.
                FileLogger.logInfo("feedback-----5", errorMessage);
                activity.dismissLoading();
                return;
            }

            default:
                activity.dismissLoading();
        }
    }

    @Override
    public final void onSuccess(String json) {
        switch (type) {
            case 0:
                ProblemFeedbackActivity activity = this.activity;
                activity.dismissLoading();
                FileLogger.logInfo("feedback-----6", json);
                CommonUtils2.showToast(activity.getString(R.string.toast_feedback_success), true);
                activity.finish();
                return;

            default:
                ProblemFeedbackActivity activity1 = this.activity;
                activity1.dismissLoading();
                CommonUtils2.showToast(activity1.getString(R.string.toast_feedback_success), true);
                // -1 is RESULT_OK, so the launching screen can tell this submission succeeded.
                activity1.setResult(-1);
                activity1.finish();
        }
    }
}
