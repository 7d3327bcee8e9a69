/*
 * Butterknife binding for JingleUnbindChannelActivity that finds recyclerView and btn_delete in
 * the inflated layout after the base binding runs. Each lookup throws if its id is missing or its
 * view has the wrong type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class JingleUnbindChannelActivity_ViewBinding extends BaseActivity_ViewBinding {
    public JingleUnbindChannelActivity_ViewBinding(JingleUnbindChannelActivity jingleUnbindChannelActivity, View view) {
        super(jingleUnbindChannelActivity, view);
        jingleUnbindChannelActivity.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        jingleUnbindChannelActivity.btn_delete = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.btn_delete, "field 'btn_delete'"), R.id.btn_delete, "field 'btn_delete'", TextView.class);
    }
}
