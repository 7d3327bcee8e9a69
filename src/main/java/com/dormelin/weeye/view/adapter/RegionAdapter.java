/*
 * Shows regions grouped under letter headers as one flat list. Each group takes one header row,
 * followed by one row per region in that group. getItemCount, getItemViewType and onBindViewHolder
 * all walk the groups in the same order with a running position, so each position maps to the same
 * header or region in all three. A region row gets its RegionInfo as the layout tag and a shared
 * click listener.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.RegionGroup;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.dormelin.weeye.view.activity.user.RegionActivity;

import java.util.List;

public final class RegionAdapter extends RecyclerView.Adapter {
    public RegionActivity activity;
    public RegionActivity pickerActivity;
    public List<RegionGroup> groups;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        // 1 is a header row and 2 a region row, matching the values getItemViewType returns.
        switch (viewType) {
            case 1:
                convertView = LayoutInflater.from(activity).inflate(R.layout.layout_word, parent, false);
                WordHolder wordHolder = new WordHolder(convertView);
                wordHolder.wordText = (TextView) convertView.findViewById(R.id.tv_word);
                return wordHolder;
            case 2:
                convertView = LayoutInflater.from(activity).inflate(R.layout.layout_city, parent, false);
                CityHolder cityHolder = new CityHolder(convertView);
                cityHolder.cityText = (TextView) convertView.findViewById(R.id.tv_city);
                cityHolder.cityLayout = (LinearLayout) convertView.findViewById(R.id.city_layout);
                return cityHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Starts at -1 so the first header lands on position 0, and each header and each region
        // advance it by one. The walk costs time linear in the row count on every bind.
        int itemPosition = -1;

        for (int i = 0; i < groups.size(); i++) {
            itemPosition++;

            if (position == itemPosition) {
                WordHolder wordHolder = (WordHolder) viewHolder;
                RegionGroup group = groups.get(i);
                wordHolder.wordText.setText(group.getFirstLetter());
            }
            List<RegionInfo> regions = groups.get(i).getRegions();

            for (int j = 0; j < regions.size(); j++) {
                itemPosition++;

                if (position == itemPosition) {
                    CityHolder cityHolder = (CityHolder) viewHolder;
                    RegionInfo region = regions.get(j);
                    // The region is stored on the layout's tag so the tapped region can be read
                    // back from the clicked view.
                    cityHolder.cityLayout.setTag(region);
                    cityHolder.cityText.setText(region.getRegionName());
                    cityHolder.cityLayout.setOnClickListener(new ClickActionListener(this, 17));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty groups yield zero rows. RecyclerView then calls neither getItemViewType
        // nor onBindViewHolder, and neither of those checks groups for null.
        if (groups == null || groups.size() == 0) {
            return 0;
        }
        // Example: groups with 2 and 1 regions give 2 headers plus 3 regions, 5 rows. Position 0
        // is a header, 1 and 2 are regions, 3 is a header and 4 is a region.
        int size = groups.size();
        for (RegionGroup group : groups) {
            size += group.getRegions().size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int itemPosition = -1;

        for (int i = 0; i < groups.size(); i++) {
            itemPosition++;
            if (position == itemPosition) {
                return 1;
            }
            List<RegionInfo> regions = groups.get(i).getRegions();
            for (int j = 0; j < regions.size(); j++) {
                itemPosition++;
                if (position == itemPosition) {
                    return 2;
                }
            }
        }
        // Reached only for a position beyond the last row. The default type there matches no case
        // in onCreateViewHolder.
        return super.getItemViewType(position);
    }
}
