/*
 * Shows history entries of traffic packages, each with a title built from the price and a billing
 * period, plus total, remaining and used amounts. An entry with unlimited equal to 1 hides the
 * remaining and used rows and shows a fixed text as its total. Other entries show their quantity
 * as both total and remaining, with 0 used, each given a GB or MB unit. The list field mListData
 * and mContext come from BaseAdapter, and setData swaps the list and refreshes it.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.app_bean.TrafficNumberBean;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrafficPacketHistoryAdapter extends BaseAdapter<TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO> {

    public TrafficPacketHistoryAdapter(List<TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO> dayinfolist, int itemLayoutId) {
        super(dayinfolist, itemLayoutId);
    }

    /**
     * Starts with an empty list, so nothing shows until setData is called.
     */
    public TrafficPacketHistoryAdapter(int itemLayoutId) {
        super(new ArrayList<>(), itemLayoutId);
    }

    public void setData(List<TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO> dayinfolist) {
        mListData = dayinfolist;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO preActivePackageList, int position) {
        RelativeLayout rlCnShow = (RelativeLayout) holder.getView(R.id.rl_cn_show);//上半部分信息
        TextView tvPacketName = (TextView) holder.getView(R.id.tv_packet_name);//流量包
        LinearLayout llNoUseRemain = (LinearLayout) holder.getView(R.id.ll_no_use_remain);//总流量
        LinearLayout llNoUseIng = (LinearLayout) holder.getView(R.id.ll_no_use_ing);//已使用
        TextView tvNoUseTotalNumber = (TextView) holder.getView(R.id.tv_no_use_total_number);//总流量
        TextView tvNoUseSurplus = (TextView) holder.getView(R.id.tv_no_use_surplus);//剩余流量
        TextView tvNoUseUsed = (TextView) holder.getView(R.id.tv_no_use_used);//已使用流量
        rlCnShow.setVisibility(View.VISIBLE);
        // For example, money 30 with mealType "y" gives "¥30" followed by the year-unit string.
        tvPacketName.setText("¥" + preActivePackageList.getMoney() + getDataToPacket(preActivePackageList.getMealType()));
        // Only the value 1 counts as unlimited; any other value takes the limited branch.
        if (preActivePackageList.getUnlimited() == 1) {
            llNoUseRemain.setVisibility(View.GONE);
            llNoUseIng.setVisibility(View.GONE);
            tvNoUseTotalNumber.setText(mContext.getString(R.string.traffic_lots_of));
        } else {
            llNoUseRemain.setVisibility(View.VISIBLE);
            llNoUseIng.setVisibility(View.VISIBLE);
            // Total and remaining both take the full quantity and used is fixed at 0; for example,
            // quantity 5 with package "g" shows 5GB, 5GB and 0GB.
            tvNoUseTotalNumber.setText(preActivePackageList.getQuantity() + getTrafficUnit(preActivePackageList.getTrafficPackage()));
            tvNoUseSurplus.setText(preActivePackageList.getQuantity() + getTrafficUnit(preActivePackageList.getTrafficPackage()));
            tvNoUseUsed.setText("0" + getTrafficUnit(preActivePackageList.getTrafficPackage()));
        }
    }

    /**
     * Only "g", in any case, maps to GB; every other value falls back to MB, and a null argument
     * throws.
     */
    private String getTrafficUnit(String Traffic) {
        if (Traffic.equalsIgnoreCase("g")) {
            return "GB";
        }
        return "MB";
    }

    /**
     * Maps the period codes s, x, y and w case-insensitively, falling back to the month unit for
     * any other code; a null argument throws.
     */
    private String getDataToPacket(String text) {
        if (text.equalsIgnoreCase("s")) {
            return mContext.getString(R.string.device_cloud_season_unit);
        } else if (text.equalsIgnoreCase("x")) {
            return mContext.getString(R.string.device_cloud_half_year_unit);
        } else if (text.equalsIgnoreCase("y")) {
            return mContext.getString(R.string.device_cloud_year_unit);
        } else if (text.equalsIgnoreCase("w")) {
            // The weekly code formats the days string with 7 using Locale.CHINA, so the number's
            // formatting does not depend on the device locale.
            return "/" + String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_days), 7);
        }
        return mContext.getString(R.string.device_cloud_month_unit);
    }

}
