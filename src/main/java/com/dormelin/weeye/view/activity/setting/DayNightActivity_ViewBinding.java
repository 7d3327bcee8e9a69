/*
 * Binds DayNightActivity's mode list and description text from the source view after the base
 * binding runs; both lookups are required, so a layout missing either id makes the constructor
 * throw.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class DayNightActivity_ViewBinding extends BaseActivity_ViewBinding {
    public DayNightActivity_ViewBinding(DayNightActivity target, View source) {
        super(target, source);

        target.recyclerView = Utils.findRequiredViewAsType(source, (int) R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tv_des = (TextView) Utils.castView(Utils.findRequiredView(source, (int) R.id.tv_des, "field 'tv_des'"), (int) R.id.tv_des, "field 'tv_des'", TextView.class);
    }
}
