/*
 * Renders a daily forecast from JSON objects, one row per day with a date, a weather icon, minimum
 * and maximum temperatures, and a bar drawn by WeatherTempView. updateData swaps in new items and
 * finds the lowest minimum and highest maximum across them. bindItem uses that range to place each
 * day's bar on a shared scale, so updateData must run before rows are bound. Temperatures arrive
 * in Kelvin and are shown in Celsius unless unit holds the Fahrenheit sign.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.WeatherTempView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import app.util.CommonUtils;
import app.json.SafeJsonObject;

import org.json.JSONObject;

public final class WeatherAdapter extends BaseListAdapter {

    public int minTemp = Integer.MAX_VALUE;
    public int maxTemp = Integer.MIN_VALUE;

    public String unit = "℃";

    public WeatherAdapter(ArrayList items) {
        super(R.layout.item_weather, items);
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object item, int position) {
        SafeJsonObject dataItem = (SafeJsonObject) item;

        TextView tvDate = holder.getView(R.id.tv_dt);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvMin = holder.getView(R.id.tv_min);
        TextView tvMax = holder.getView(R.id.tv_max);
        View vDivider = holder.getView(R.id.v_divider);
        WeatherTempView viewTX = holder.getView(R.id.v_wtv);

        // The first row is labelled today and hides its divider. Other rows treat dt as seconds
        // and format it as month/day.
        if (position == 0) {
            tvDate.setText(R.string.com_camera_setting_battery_management_today);
            vDivider.setVisibility(View.GONE);
        } else {
            long millis = dataItem.optLong("dt") * 1000L;
            tvDate.setText(CommonUtils.formatEpochMillisWithPattern(millis, "MM/dd"));
        }
        // Only the first entry of the weather array picks the icon. A code not listed below leaves
        // res at 0.
        JSONObject weather = dataItem.optSafeJSONArray("weather").getJSONObject(0);
        String status = weather.optString("icon");
        int res = 0;
        switch (status) {
            case "01":
                res = R.drawable.ic_weather_clear;
                break;

            case "02":
                res = R.drawable.ic_weather_cloud;
                break;

            case "03":
                res = R.drawable.ic_weather_clouds;
                break;

            case "04":
                res = R.drawable.ic_weather_overcast;
                break;

            case "09":
                res = R.drawable.ic_weather_shower;
                break;

            case "10":
                res = R.drawable.ic_weather_rain;
                break;

            case "11":
                res = R.drawable.ic_weather_thunderstorm;
                break;

            case "13":
                res = R.drawable.ic_weather_snow;
                break;

            case "50":
                res = R.drawable.ic_weather_fog;
                break;
        }
        ivIcon.setImageResource(res);
        JSONObject temp = dataItem.optSafeJSONObject("temp");
        // Kelvin to Celsius
        int min = (int) Math.round(temp.optDouble("min") - 273.15);
        int max = (int) Math.round(temp.optDouble("max") - 273.15);
        // This compares contents, so any string equal to this literal matches. The Fahrenheit
        // value is derived from the already rounded Celsius value and then
        // truncated, so 21 becomes 69.
        if ("℉".equals(unit)) {
            tvMin.setText((int) (min * 9.0 / 5.0 + 32.0) + "℉");
            tvMax.setText((int) (max * 9.0 / 5.0 + 32.0) + "℉");
        } else {
            tvMin.setText(min + "℃");
            tvMax.setText(max + "℃");
        }
        // The bar values are offsets from the list minimum, always in Celsius. Example: a list
        // range of 12 to 26 and a day of 15 to 22 give start 3, end 10 and total 14.
        viewTX.startValue = min - minTemp;
        viewTX.endValue = max - minTemp;
        viewTX.totalValue = maxTemp - minTemp;
        viewTX.invalidate();
    }

    /**
     * An empty list is ignored, and the current items and range are kept. Otherwise the range is
     * rebuilt with the same Kelvin conversion and rounding as bindItem, so the bars match the
     * displayed Celsius values.
     */
    public final void updateData(List items) {
        if (items.isEmpty()) {
            return;
        }
        this.items = items;
        minTemp = Integer.MAX_VALUE;
        maxTemp = Integer.MIN_VALUE;
        for (int i = 0; i < this.items.size(); i++) {
            SafeJsonObject item = (SafeJsonObject) this.items.get(i);
            JSONObject temp = item.optSafeJSONObject("temp");
            long min = Math.round(temp.optDouble("min") - 273.15);
            long max = Math.round(temp.optDouble("max") - 273.15);
            // The range is recomputed from the current items only.
            minTemp = Math.min(minTemp, (int) min);
            maxTemp = Math.max(maxTemp, (int) max);
        }
        notifyDataSetChanged();
    }
}
