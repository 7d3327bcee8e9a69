/*
 * Binds traffic-package offers to rows of a list used to pick one package. Each row shows an
 * unlimited label or a quantity with a GB/MB unit, the price with its currency symbol, and a
 * validity text with a period suffix chosen from the meal type. The row whose position equals the
 * stored index gets the highlighted background and check icon, and every other row gets the grey
 * outline. The setters replace the base adapter's mListData and the selection, then redraw all
 * rows.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrafficPacketSlectAdapter extends BaseAdapter<TrafficPacketBean.PackageListDTO> {

    /**
     * Position of the selected row, compared with adapter positions. Starting at 0 marks the first
     * row as selected before any setter runs.
     */
    private int index = 0;

    public TrafficPacketSlectAdapter(int layoutId) {
        this(new ArrayList<>(), layoutId);
    }

    public TrafficPacketSlectAdapter(List<TrafficPacketBean.PackageListDTO> dataList, int layoutId) {
        super(dataList, layoutId);
    }

    /**
     * The index is kept, so after a new list the same position stays selected even if a different
     * package now sits there.
     */
    public void setData(List<TrafficPacketBean.PackageListDTO> dataList) {
        this.mListData = dataList;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public void setDataAndIndex(List<TrafficPacketBean.PackageListDTO> dataList, int index) {
        this.mListData = dataList;
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, TrafficPacketBean.PackageListDTO item, int position) {
        View rl_container = holder.getView(R.id.rl_container);
        TextView tv_traffic_packet_number = (TextView) holder.getView(R.id.tv_traffic_packet_number);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_price_unit = (TextView) holder.getView(R.id.tv_price_unit);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        ImageView iv_selected_v = (ImageView) holder.getView(R.id.iv_selected_v);

        // The else branch restores visibility because a recycled holder may have been collapsed by
        // an earlier type "0" row.
        if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("0")) {
            rl_container.setVisibility(View.GONE);
        } else {
            rl_container.setVisibility(View.VISIBLE);
        }

        if (index == position) {
            rl_container.setBackgroundResource(R.drawable.bg_btn_line_and_middle_main_color_radius10);
            iv_selected_v.setVisibility(View.VISIBLE);
        }else {
            rl_container.setBackgroundResource(R.drawable.bg_btn_line_gray_a_radius10);
            iv_selected_v.setVisibility(View.GONE);
        }

        // When unlimited is 1 the fixed label is shown. Otherwise the quantity is joined to a
        // unit: for example, quantity 500 with trafficPackage "m" gives "500MB", and with "G"
        // gives "500GB".
        if (item.getUnlimited() == 1) {
            tv_traffic_packet_number.setText(mContext.getString(R.string.traffic_lots_of));
        }else {
            tv_traffic_packet_number.setText(item.getQuantity() + getTrafficUnit(item.getTrafficPackage()));
        }

        tv_price_unit.setText(item.getCurrencySymbol());
        tv_price.setText(item.getMoney().toString());

        //mealType：套餐周期：s=季度，x=半年，y=一年，w=一周，其他=一个月
        if (item.getMealType().equalsIgnoreCase("s")) {
            // Each branch fills the validity template with a day count passed as a string: 90,
            // 180, 365, 7, or 30 for any other code.
            tv_date.setText(String.format(Locale.CHINA, mContext.getString(R.string.com_validity_m), "90"));
            tv_time.setText(mContext.getString(R.string.device_cloud_season_unit));
        } else if (item.getMealType().equalsIgnoreCase("x")) {
            tv_date.setText(String.format(Locale.CHINA, mContext.getString(R.string.com_validity_m), "180"));
            tv_time.setText(mContext.getString(R.string.device_cloud_half_year_unit));
        } else if (item.getMealType().equalsIgnoreCase("y")) {
            tv_date.setText(String.format(Locale.CHINA, mContext.getString(R.string.com_validity_m), "365"));
            tv_time.setText(mContext.getString(R.string.device_cloud_year_unit));
        } else if (item.getMealType().equalsIgnoreCase("w")) {
            tv_date.setText(String.format(Locale.CHINA, mContext.getString(R.string.com_validity_m), "7"));
            // Unlike the other branches, the weekly suffix is built here by prefixing "/" to the
            // days text formatted with the integer 7.
            tv_time.setText("/" + String.format(Locale.CHINA, mContext.getString(R.string.cloud_service_days), 7));
        } else {
            tv_date.setText(String.format(Locale.CHINA, mContext.getString(R.string.com_validity_m), "30"));
            tv_time.setText(mContext.getString(R.string.device_cloud_month_unit));
        }
    }

    /**
     * Only "g", in either case, gives "GB"; every other value gives "MB".
     */
    private String getTrafficUnit(String trafficPackage) {
        if (trafficPackage.equalsIgnoreCase("g")) {
            return "GB";
        }else {
            return "MB";
        }
    }

}
