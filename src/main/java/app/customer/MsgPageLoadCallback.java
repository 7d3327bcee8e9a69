/*
 * Handles the result of a message-page pull for the customer-service screen: a failure shows a
 * toast and hides loading, a success advances the page counter, and a non-empty page is handed to
 * a new background thread together with the holder, while an empty page clears hasMore.
 */
package app.customer;

import androidx.camera.camera2.internal.o00O000_2;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

import java.util.List;

import app.callback.device.ObjectCallback;

/**
 * Loads the next page of messages; an empty page ends paging.
 */
public final class MsgPageLoadCallback implements ObjectCallback {

    public final CustomerPageHolder presenter;

    public MsgPageLoadCallback(CustomerPageHolder presenter) {
        this.presenter = presenter;
    }

    /**
     * pageNo is not changed on an error, so the next pull asks for the same page again.
     */
    @Override
    public final void onError2(int code, String message) {
        CustomerServiceActivity host = this.presenter.activity;
        host.showToast(R.string.device_get_data_failed);
        host.dismissLoading();
    }

    @Override
    public final void onData(Object value) {
        CustomerPullMsgResponse response = (CustomerPullMsgResponse) value;
        CustomerPageHolder p = this.presenter;
        int pageNo = p.pageNo;
        CustomerServiceActivity host = p.activity;
        if (pageNo == 1) {
            response.params.data.size();   // result is not used
        }
        // The counter advances on every successful response, empty or not; for example pageNo 1
        // becomes 2 before the size check.
        p.pageNo++;
        host.dismissLoading();
        if (response.params.data.size() == 0) {
            p.hasMore = false;
            host.showToast(R.string.com_no_more_data_label);
            host.dismissLoading();
        } else {
            List<CustomerPullResponse> data = response.params.data;
            // the page is processed on a background thread
            new Thread(new o00O000_2(1, p, data, false)).start();
        }
    }
}
