/*
 * Rebuilds the RegionActivity region list as the search field changes: an emptied field restores
 * the full list, and any other text filters RegionInfo entries by name. Only onTextChanged acts;
 * the before and after callbacks are empty.
 */
package com.dormelin.weeye.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.dormelin.weeye.view.adapter.SearchRegionAdapter;

import java.util.ArrayList;

/**
 * Text watcher for RegionActivity search field
 */
public final class RegionSearchWatcher implements TextWatcher {

    public final RegionActivity activity;

    public RegionSearchWatcher(RegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RegionActivity r = activity;

        // The whole field's length decides the branch, so only clearing the field takes it,
        // not deleting part of the text.
        if (s.length() == 0) {
            // Search field cleared — show all regions
            if (r.regionModel.getCurLanguage().equals("en")
                    || r.regionModel.getCurLanguage().equals("zh")) {
                // For "en" or "zh" the activity's own adapter and selectRegionView come back;
                // other languages get a fresh SearchRegionAdapter holding every region, with
                // selectRegionView hidden.
                r.recyclerRegion.setAdapter(r.adapter);
                r.selectRegionView.setVisibility(View.VISIBLE);
            } else {
                SearchRegionAdapter a = new SearchRegionAdapter(r);
                a.setNewData((ArrayList) r.regionModel.getRegions());
                // Item listener type 0 marks the unfiltered list, while filtered results use type
                // 1.
                a.setOnItemClickListener(new RegionItemClickListener(this, 0));
                r.recyclerRegion.setAdapter(a);
                r.selectRegionView.setVisibility(View.GONE);
            }
        } else {
            // Filter regions based on search query
            SearchRegionAdapter a = new SearchRegionAdapter(r);
            // The query is read from etRegionSearch rather than s, then trimmed and lower-cased;
            // text of only spaces gives an empty query, which every name contains, so all regions
            // are listed.
            String query = r.etRegionSearch.getText().toString().trim().toLowerCase();

            ArrayList<RegionInfo> filtered = new ArrayList<>();
            for (RegionInfo info : (ArrayList<RegionInfo>) r.regionModel.getRegions()) {
                // Matching is a case-insensitive substring test on either name, so the query "Ger"
                // keeps both "Germany" and "Nigeria".
                if (info.getRegionName().toLowerCase().contains(query)
                        || info.getRegionDisplayName().toLowerCase().contains(query)) {
                    filtered.add(info);
                }
            }

            a.setNewData(filtered);
            a.setOnItemClickListener(new RegionItemClickListener(this, 1));
            r.recyclerRegion.setAdapter(a);
            r.selectRegionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
