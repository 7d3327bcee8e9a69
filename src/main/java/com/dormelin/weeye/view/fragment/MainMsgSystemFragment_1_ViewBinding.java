/*
 * Binds the four views that MainMsgSystemFragment_1 reads by id, after the base binding has run.
 * It uses Butter Knife's required lookups, which throw when a view is missing from the layout. No
 * click listeners are attached here; the bottom bar's click is set in initView.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseRecyclerViewFragment_ViewBinding;

import butterknife.internal.Utils;

public class MainMsgSystemFragment_1_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {

    public MainMsgSystemFragment_1_ViewBinding(MainMsgSystemFragment_1 mainMsgSystemFragment_1, View view) {
        super(mainMsgSystemFragment_1, view);
        mainMsgSystemFragment_1.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        mainMsgSystemFragment_1.bottomV = Utils.findRequiredView(view, R.id.rl_bottom, "field 'bottomV'");
        // castView checks that the view is a TextView and names the field in the error if it is
        // not.
        mainMsgSystemFragment_1.deleteTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_delete, "field 'deleteTv'"), R.id.tv_delete, "field 'deleteTv'", TextView.class);
        mainMsgSystemFragment_1.deleteImg = Utils.findRequiredView(view, R.id.v_delete, "field 'deleteImg'");
    }
}
