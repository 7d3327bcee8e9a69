/*
 * Binds MainMsgAlarmFragment's views from the inflated root by id; a missing view fails with a
 * message naming the field or method. Clicks on the edit, complete and help views all go to one
 * listener class, told apart by 0, 1 and 2, and those three views are also kept in final fields.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseRecyclerViewFragment_ViewBinding;

public class MainMsgAlarmFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public final View editV;
    public final View completeV;
    public final View helpV;

    public MainMsgAlarmFragment_ViewBinding(MainMsgAlarmFragment fragments, View view) {
        super(fragments, view);
        View obj = Utils.findRequiredView(view, R.id.v_edit, "field 'editV' and method 'onEditClick'");
        fragments.editV = obj;
        this.editV = obj;
        obj.setOnClickListener(new MainMsgAlarmClickListener(fragments, 0));
        fragments.bottomV = Utils.findRequiredView(view, R.id.rl_bottom, "field 'bottomV'");
        // castView also fails if tv_delete is not a TextView.
        fragments.deleteTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_delete, "field 'deleteTv'"), R.id.tv_delete, "field 'deleteTv'", TextView.class);
        fragments.deleteImg = Utils.findRequiredView(view, R.id.v_delete, "field 'deleteImg'");
        fragments.completeV = Utils.findRequiredView(view, R.id.tv_complete, "field 'completeV' and method 'onEditClick'");
        this.completeV = fragments.completeV;
        this.completeV.setOnClickListener(new MainMsgAlarmClickListener(fragments, 1));
        // The help view has no fragment field; only its click is bound.
        View v3 = Utils.findRequiredView(view, R.id.iv_msg_help, "method 'onMsgHelpClick'");
        this.helpV = v3;
        v3.setOnClickListener(new MainMsgAlarmClickListener(fragments, 2));
    }
}
