package feedback;

import android.view.View;

import com.dormelin.weeye.view.CommonWebViewActivity;

import app.callback11.DeviceManager;
import app.dispatch6.CallbackDispatcher;
import app.util.CommonUtils3;

/**
 * Click listener of CommonWebViewActivity. Kind 7 is the feedback button of the feedback web page:
 * it asks whether the customer may leave feedback for the page's device, and dispatcher type 10
 * opens the new-feedback form or the feedback list with the answer.
 */
public final class ClickListener implements View.OnClickListener {
    public final CommonWebViewActivity activity;
    public final int kind;

    public ClickListener(CommonWebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 7) {
            if (CommonUtils3.isFastClick()) {
                return;
            }
            // The loading view shows until the judge request returns through dispatcher type 10,
            // which dismisses it.
            activity.setLoadingVisible(true);
            DeviceManager.getInstance().getCustomerLeaveJudge(activity.deviceSn, activity.deviceTp, new CallbackDispatcher(activity, 10));
        }
    }
}
