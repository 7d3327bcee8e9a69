/*
 * Holds two callbacks for the customer service chat screen. One takes the result of an activity
 * launch and passes a non-null Uri to the activity. The other handles a pull-to-refresh gesture by
 * loading an older page of messages. Refresh reads and updates the paging state in the activity's
 * CustomerPageHolder (hasMore, lastTime, pageNo). MsgPageLoadCallback receives the server reply
 * with that same holder.
 */
package app.feedback;

import android.net.Uri;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

import app.result.ActivityResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.callback11.IotCloudManager;
import app.customer.CustomerPageHolder;
import app.customer.MsgPageLoadCallback;

public final class CustomerServiceCallbacks implements ActivityResultListener, SwipeRefreshLayout.OnRefreshListener {

    public final CustomerServiceActivity activity;

    public CustomerServiceCallbacks(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object activityResultData) {
        // The result is cast straight to Uri. A null result does nothing.
        Uri uri = (Uri) activityResultData;
        int unused = CustomerServiceActivity.NO_REQUEST;
        if (uri != null) {
            activity.handleSelectedUri(uri);
        }
    }

    @Override
    public void onRefresh() {
        CustomerPageHolder ph = activity.pageHolder;
        CustomerServiceActivity ctx = ph.activity;
        // No request is made on this branch, so the refresh indicator has to be stopped here;
        // nothing else would end it.
        if (!ph.hasMore) {
            ctx.showToast(R.string.com_no_more_data_label);
            ctx.stopRefreshing();
        } else {
            // A lastTime of 0 means no cursor has been set yet. The time of the first record in
            // the adapter becomes the cursor, so a first record at time 1500 gives lastTime 1500.
            // With no records the cursor stays 0.
            if (ph.lastTime == 0L) {
                CustomerServiceActivity rvActivity = ph.activity;
                if (rvActivity.adapter.records.size() > 0) {
                    ph.lastTime = ((CustomerRecord) rvActivity.adapter.records.get(0)).getTime();
                }
            }
            // Asks for page pageNo older than lastTime (the server picks the page size).
            // MsgPageLoadCallback handles the result and updates the holder.
            IotCloudManager.getInstance().pullCustomerMsg(ph.sessionId, ph.brand, CustomerPullMsg.getPullMsgByPage(ph.workOrderNo, ph.pageNo, ph.lastTime), new MsgPageLoadCallback(ph));
        }
    }

}
