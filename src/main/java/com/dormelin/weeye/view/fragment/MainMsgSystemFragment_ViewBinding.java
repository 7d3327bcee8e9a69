/*
 * Binds the views MainMsgSystemFragment reads by id and attaches click listeners to the edit and
 * complete buttons, passing 0 and 1 to MessageSystemEditClickListener. The two clickable views are
 * also kept in final fields. Required lookups throw when a view is missing from the layout.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseRecyclerViewFragment_ViewBinding;

import butterknife.internal.Utils;

public class MainMsgSystemFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    /**
     * Holds the same view as the fragment's editV field; completeViewRef does the same for
     * completeV.
     */
    public final View editViewRef;
    public final View completeViewRef;

    public MainMsgSystemFragment_ViewBinding(MainMsgSystemFragment fragment, View view) {
        super(fragment, view);
        fragment.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The chained assignment stores one view in both the fragment field and editViewRef before
        // its listener is set.
        editViewRef = fragment.editV = Utils.findRequiredView(view, R.id.v_edit, "field 'editV' and method 'onEditClick'");
        editViewRef.setOnClickListener(new MessageSystemEditClickListener(fragment, 0));
        fragment.bottomV = Utils.findRequiredView(view, R.id.rl_bottom, "field 'bottomV'");
        fragment.deleteTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_delete, "field 'deleteTv'"), R.id.tv_delete, "field 'deleteTv'", TextView.class);
        fragment.deleteImg = Utils.findRequiredView(view, R.id.v_delete, "field 'deleteImg'");
        completeViewRef = fragment.completeV = Utils.findRequiredView(view, R.id.tv_complete, "field 'completeV' and method 'onEditClick'");
        completeViewRef.setOnClickListener(new MessageSystemEditClickListener(fragment, 1));
    }
}
