/*
 * Binds ChimeSDManageActivity's three option rows to click listeners. Each row gets a
 * ChimeSDManageClickHandler of its own kind: 0 for base info, 1 for record and 2 for format. The
 * binding names onClick for all three. Each view is required and kept in a field.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import app.view.listener.ChimeSDManageClickHandler;

public class ChimeSDManageActivity_ViewBinding extends BaseActivity_ViewBinding {

    public final View baseInfoView;
    public final View recordView;
    public final View formatView;

    public ChimeSDManageActivity_ViewBinding(ChimeSDManageActivity chimeSDManageActivity, View view) {
        super(chimeSDManageActivity, view);
        View view1 = Utils.findRequiredView(view, R.id.rl_baseinfo, "method 'onClick'");
        baseInfoView = view1;
        // Kind 0 belongs to the base-info row, which onClick maps to the format screen.
        view1.setOnClickListener(new ChimeSDManageClickHandler(chimeSDManageActivity, 0));
        View view2 = Utils.findRequiredView(view, R.id.rl_record, "method 'onClick'");
        recordView = view2;
        view2.setOnClickListener(new ChimeSDManageClickHandler(chimeSDManageActivity, 1));
        View view3 = Utils.findRequiredView(view, R.id.rl_format, "method 'onClick'");
        formatView = view3;
        // Kind 2 is the format row's listener; onClick itself has no branch for rl_format.
        view3.setOnClickListener(new ChimeSDManageClickHandler(chimeSDManageActivity, 2));
    }

}
