/*
 * Binds the views of the message search screen to fields of MessageSearchActivity, after the base
 * class has bound the shared views. Each view is looked up in source by its id. The required
 * lookup throws IllegalStateException when an id is missing, and castView throws when the view has
 * an unexpected class, naming the field in the message. No click listeners are attached here.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;

public class MessageSearchActivity_ViewBinding extends BaseActivity_ViewBinding {

    public MessageSearchActivity_ViewBinding(MessageSearchActivity target, View source) {
        // The base binding runs first, so base class fields are set before these screen-specific
        // ones.
        super(target, source);

        // findRequiredViewAsType does the lookup and cast in one call. The other fields nest the
        // two calls, with the same id and description in each.
        target.recyclerViewExample = Utils.findRequiredViewAsType(source, R.id.recyclerView_example, "field 'recyclerViewExample'", RecyclerView.class);
        target.searchEditText = Utils.castView(Utils.findRequiredView(source, R.id.et_ai_search, "field 'searchEditText'"), R.id.et_ai_search, "field 'searchEditText'", AppCompatEditText.class);
        target.searchButton = Utils.castView(Utils.findRequiredView(source, R.id.tv_ai_search_button, "field 'searchButton'"), R.id.tv_ai_search_button, "field 'searchButton'", TextView.class);
        target.ivEdit = Utils.castView(Utils.findRequiredView(source, R.id.edit, "field 'ivEdit'"), R.id.edit, "field 'ivEdit'", ImageView.class);
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        target.ivSelectDevice = Utils.castView(Utils.findRequiredView(source, R.id.iv_select_device, "field 'ivSelectDevice'"), R.id.iv_select_device, "field 'ivSelectDevice'", AppCompatImageView.class);
        target.layoutSearchEmpty = Utils.castView(Utils.findRequiredView(source, R.id.layout_search_empty, "field 'layoutSearchEmpty'"), R.id.layout_search_empty, "field 'layoutSearchEmpty'", ConstraintLayout.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.pullToRefreshRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.pull_to_refresh_view, "field 'pullToRefreshRecyclerView'"), R.id.pull_to_refresh_view, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    }
}
