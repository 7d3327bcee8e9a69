/*
 * Shows the jump-to-bottom view while the newest chat record is scrolled out of sight and hides it
 * once the last record is visible. The check runs on every scroll callback.
 */
package app.feedback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

public final class CustomerServiceScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final CustomerServiceActivity activity;

    public CustomerServiceScrollListener(CustomerServiceActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dX, int dY) {
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // With 10 records, a last visible position of 7 is less than 9, so the view shows; at
        // position 9 it hides. An empty list gives NO_POSITION, which is -1. Since -1 is not less
        // than -1, the view is hidden.
        if (lastVisibleItem < activity.adapter.records.size() - 1) {
            activity.toBottomView.setVisibility(View.VISIBLE);
        } else {
            activity.toBottomView.setVisibility(View.GONE);
        }
    }
}
