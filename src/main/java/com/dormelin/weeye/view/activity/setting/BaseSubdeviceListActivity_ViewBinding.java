/*
 * Binds the recyclerView of BaseSubdeviceListActivity as a required view, so binding fails with an
 * error naming the field if the layout lacks it.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class BaseSubdeviceListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public BaseSubdeviceListActivity_ViewBinding(BaseSubdeviceListActivity target, View source) {
        super(target, source);

        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
