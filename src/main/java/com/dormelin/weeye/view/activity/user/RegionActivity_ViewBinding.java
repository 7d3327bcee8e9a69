/*
 * Assigns RegionActivity's list, index and search views from the layout, each looked up as
 * required, so a missing id fails during binding. No click listeners are set here; runAfterLoad
 * attaches the index and search listeners once the data exists.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SelectRegionView;

public class RegionActivity_ViewBinding extends BaseActivity_ViewBinding {
    public RegionActivity_ViewBinding(RegionActivity regionActivity, View view) {
        super(regionActivity, view);
        regionActivity.recyclerRegion = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recycler_region, "field 'recyclerRegion'", RecyclerView.class);
        regionActivity.selectRegionView = (SelectRegionView) Utils.castView(Utils.findRequiredView(view, R.id.select_region_view, "field 'selectRegionView'"), R.id.select_region_view, "field 'selectRegionView'", SelectRegionView.class);
        regionActivity.etRegionSearch = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.et_region_search, "field 'etRegionSearch'"), R.id.et_region_search, "field 'etRegionSearch'", EditText.class);
    }
}
