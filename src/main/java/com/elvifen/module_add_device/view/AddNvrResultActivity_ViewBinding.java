/*
 * Binds the NVR result screen: the base binding runs first, then the required pull-to-refresh list
 * is assigned to the activity. The back-home view gets a click listener built from the activity
 * and index 0.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import butterknife.internal.Utils;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;

public class AddNvrResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    
    public final View backHomeView;

    public AddNvrResultActivity_ViewBinding(AddNvrResultActivity activity, View view) {
        super(activity, view);
        activity.ptrRecyclerView = (PullToRefreshRecyclerView) Utils.findRequiredViewAsType(view, R.id.ptr_recycler_view, "field 'ptrRecyclerView'",
         PullToRefreshRecyclerView.class);
    
        // The failure text names goBackHome, the handler this view's clicks are meant for.
        backHomeView = Utils.findRequiredView(view,R.id.tv_back_home,"method 'goBackHome'");
        backHomeView.setOnClickListener(new ActivityClickDispatcher(activity,0));
    }
    
    
}
