/*
 * Butter Knife binding for WakeUpTimeActivity: after the base binding runs, it looks up
 * recycler_view under the given root view and assigns it to target.recyclerView. The lookup fails
 * if the view is missing or is not a RecyclerView.
 */
package com.dormelin.weeye.view.activity.setting.ixnelix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class WakeUpTimeActivity_ViewBinding extends BaseActivity_ViewBinding {

    public WakeUpTimeActivity_ViewBinding(WakeUpTimeActivity target, View view) {
        super(target, view);

        target.recyclerView = (RecyclerView)Utils.findRequiredViewAsType(view, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
    }
}
