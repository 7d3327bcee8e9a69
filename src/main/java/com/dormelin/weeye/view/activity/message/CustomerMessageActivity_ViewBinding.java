/*
 * Binds the three view fields of CustomerMessageActivity from the inflated layout after the base
 * class binds its own. The findRequired calls fail with the quoted field name when an id is absent
 * from the layout.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class CustomerMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CustomerMessageActivity_ViewBinding(CustomerMessageActivity target, View source) {
        super(target, source);

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_alarm, "field 'recyclerView'"), R.id.rv_alarm, "field 'recyclerView'", RecyclerView.class);
        // failedView is declared as a plain View, so unlike the two fields above it needs no cast.
        target.failedView = Utils.findRequiredView(source, R.id.layout_load_failed, "field 'failedView'");
    }
}
