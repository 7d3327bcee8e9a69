/*
 * Binds recycler_view from source to target.recyclerView as a RecyclerView; ButterKnife's required
 * lookup throws if the id is missing or the view has another type.
 */
package com.dormelin.weeye.view.activity.setting.ixnelix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LocalRecordingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LocalRecordingActivity_ViewBinding(LocalRecordingActivity target, View source) {
        super(target, source);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }
}
