/*
 * Binds SearchDeviceActivity's list, progress view and back-home button, and wires that button's
 * click through an ActivityClickDispatcher built with the activity.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;

public class SearchDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the back-home button after its listener is set.
     */
    public final View backHomeView;

    public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity searchDeviceActivity, View view) {
        super(searchDeviceActivity, view);
        int i = View.NO_ID;
        // searchProgress and pullToRefreshRecyclerView are found with plain findViewById instead
        // of findRequiredView, so a layout without these ids is not rejected here; only
        // pps_back_home is required.
        searchDeviceActivity.searchProgress = (RoundProgressBar) Utils.castView(view.findViewById(R.id.search_progress), R.id.search_progress, "field 'searchProgress'", RoundProgressBar.class);
        searchDeviceActivity.pullToRefreshRecyclerView = (PullToRefreshRecyclerView) Utils.castView(view.findViewById(R.id.rv_device_list), R.id.rv_device_list, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        // The description names both the pps_back_home field and goBackHome, since this view is
        // assigned and clickable.
        View backHome = Utils.findRequiredView(view, R.id.pps_back_home, "field 'pps_back_home' and method 'goBackHome'");
        searchDeviceActivity.pps_back_home = (TextView) Utils.castView(backHome, R.id.pps_back_home, "field 'pps_back_home'", TextView.class);
        this.backHomeView = backHome;
        // Index 2 selects which activity handler ActivityClickDispatcher calls for this button.
        backHome.setOnClickListener(new ActivityClickDispatcher(searchDeviceActivity, 2));
    }
}
