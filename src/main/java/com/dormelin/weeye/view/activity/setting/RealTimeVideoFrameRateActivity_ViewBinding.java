/*
 * Binds the frame rate screen's list and description text onto the activity after the base
 * binding; each lookup throws if its id is absent from the layout or the view has another type.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class RealTimeVideoFrameRateActivity_ViewBinding extends BaseActivity_ViewBinding {
    public RealTimeVideoFrameRateActivity_ViewBinding(RealTimeVideoFrameRateActivity target, View source) {
        super(target, source);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tv_des = Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'tv_des'"), R.id.tv_des, "field 'tv_des'", TextView.class);
    }
}
