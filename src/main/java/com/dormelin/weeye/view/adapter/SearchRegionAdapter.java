/*
 * Lists regions by name. convert casts each item to RegionInfo and the holder to RegionViewHolder,
 * whose textCity field ButterKnife fills through the generated binding when the holder is built.
 * The base adapter must supply RegionViewHolder instances for these rows, or the cast fails.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class SearchRegionAdapter extends BaseQuickAdapter {

    public SearchRegionAdapter(Context mContext) {
        super(R.layout.layout_city);
        // Sets the base adapter's context field from the caller.
        this.mContext = mContext;
    }

    @Override
    public final void convert(BaseViewHolder viewHolder, Object data) {
        RegionViewHolder holder = (RegionViewHolder) viewHolder;
        RegionInfo item = (RegionInfo) data;
        holder.textCity.setText(item.getRegionName());
    }

    public class RegionViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_city)
        public TextView textCity;

        public RegionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
