/*
 * Binds H265Activity's views. After the base binding runs, it looks up the RecyclerView by ID and
 * assigns it to the activity's recyclerView field; the lookup throws if the view is missing or of
 * another type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class H265Activity_ViewBinding extends BaseActivity_ViewBinding {
    public H265Activity_ViewBinding(H265Activity h265Activity, View view) {
        super(h265Activity, view);
        h265Activity.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }
}
