/*
 * Handles the two clickable parts of the problem feedback list. Position 0 shows the loading view
 * and asks DeviceManager whether the user may leave a new request for the activity's serial number
 * and customer type. Any other position switches the list between two states through pageStart,
 * updates the label text and color to match, and reloads from the first page.
 */
package app.feedback;

import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity;

import app.callback11.DeviceManager;
import app.dispatch6.CallbackDispatcher;
import app.util.CommonUtils3;

public final class ProblemFeedBackListClickListener implements View.OnClickListener {
    public final int position;
    public final ProblemFeedBackListActivity activity;

    public ProblemFeedBackListClickListener(ProblemFeedBackListActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (position == 0) {
            int unused = ProblemFeedBackListActivity.DEFAULT_VALUE;
            // The loading view shows until the judge request returns through dispatcher code 21.
            activity.setLoadingVisible(true);
            // The serial number and customer type are read from the activity at click time.
            DeviceManager.getInstance().getCustomerLeaveJudge(activity.serialNumber, activity.customerType, new CallbackDispatcher(activity, 21));
        } else {
            // Only the filter toggle is guarded against quick repeated taps; the judge request
            // runs on every tap.
            if (CommonUtils3.isFastClick()) {
                return;
            }
            // pageStart moves between 0 and 1. From 0 it becomes 1 and the label shows "completed"
            // in the dark font color. From 1 it goes back to 0 and shows "to be processed" in the
            // main color.
            if (activity.pageStart == 0) {
                activity.pageStart = 1;
                activity.rightText.setText(activity.getResources().getString(R.string.com_customer_completed));
                activity.rightText.setTextColor(activity.getResources().getColor(R.color.font_dark));
            } else {
                activity.pageStart = 0;
                activity.rightText.setText(activity.getResources().getString(R.string.com_customer_to_processed));
                activity.rightText.setTextColor(activity.getResources().getColor(R.color.color_main));
            }
            // The page is reset before onBeforeLoad so the reload starts at page 1 of the newly
            // chosen list, not the page reached under the previous one.
            activity.currentPage = 1;
            activity.onBeforeLoad();
        }
    }

}
