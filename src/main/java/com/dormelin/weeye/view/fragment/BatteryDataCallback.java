/*
 * Takes one page of timestamped battery records and sorts them into the fragment's dataLists
 * buckets: hourly when dataIndex is 0, otherwise daily across seven days from startTime. A page of
 * exactly 256 records increments fragment.page and calls requestData again, so buckets fill up
 * over several pages. Only a shorter page ends the chain. Each non-empty bucket is then averaged
 * into battery, wifi and recharge entries, and these are handed to the fragment's chart setup
 * methods.
 */
package com.dormelin.weeye.view.fragment;

import com.github.mikephil.charting.data.Entry;
import com.fenrofen.sdk.bean.BatteryManagerInfoBean;
import com.fenrofen.sdk.bean.BatteryManagerItemInfoBean;

import java.util.ArrayList;
import java.util.List;

import api.config.ApiConfig;
import app.core.GsonUtil;
import app.callback.device.ObjectCallback;
import app.util.AppUtils;

public final class BatteryDataCallback implements ObjectCallback {
    public final BatteryManagerFragment fragment;
    /**
     * Bucket edges are startTime plus multiples of 3600 or 86400, so it must share units with the
     * records' getT values.
     */
    public final long startTime;

    public BatteryDataCallback(BatteryManagerFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public final void onError2(int unused, String unused2) {
    }

    @Override
    public final void onData(Object o) {
        BatteryManagerInfoBean batteryManagerInfoBean = (BatteryManagerInfoBean) o;
        BatteryManagerFragment fragment = this.fragment;
        ArrayList dataLists = fragment.dataLists;
        if (batteryManagerInfoBean != null
                && batteryManagerInfoBean.get$204() != null
                && batteryManagerInfoBean.get$204().size() > 0) {
            for (BatteryManagerInfoBean._$204DTO timedValueDTO : batteryManagerInfoBean.get$204()) {
                int dataIndex = fragment.dataIndex;
                long start = this.startTime;
                // The hourly path tests the parsed item's own getT. The daily path tests the DTO's
                // getT.
                if (dataIndex == 0) {
                    // hourly buckets
                    int hour = 0;
                    // hour runs from 0 to 24 inclusive, which is 25 buckets. Example: with start
                    // 1000 and t 8300, hour 2 matches because 8200 <= 8300 < 11800. A record
                    // outside every bucket is dropped, and dataLists needs a list at each index
                    // that can match.
                    while (hour <= 24) {
                        BatteryManagerItemInfoBean batteryManagerItemInfoBean = (BatteryManagerItemInfoBean)
                                GsonUtil.fromJson(BatteryManagerItemInfoBean.class, timedValueDTO.getValue());
                        if (((hour * 60) * 60) + start <= batteryManagerItemInfoBean.getT()
                                && batteryManagerItemInfoBean.getT() < (((hour + 1) * 60) * 60) + start) {
                            List list = (List) dataLists.get(hour);
                            list.add(batteryManagerItemInfoBean);
                            dataLists.set(hour, list);
                            break;
                        }
                        hour++;
                    }
                } else {
                    // daily buckets over one week
                    int day = 0;
                    while (day < 7) {
                        // Example: t equal to start + 90000 fails day 0 and lands in day 1, since
                        // 86400 <= 90000 < 172800.
                        if ((day * 86400) + start > timedValueDTO.getT() || timedValueDTO.getT() >= (86400 * (day + 1)) + start) {
                            day++;
                        } else {
                            BatteryManagerItemInfoBean batteryManagerItemInfoBean2 = (BatteryManagerItemInfoBean)
                                    GsonUtil.fromJson(BatteryManagerItemInfoBean.class, timedValueDTO.getValue());
                            List list2 = (List) dataLists.get(day);
                            list2.add(batteryManagerItemInfoBean2);
                            dataLists.set(day, list2);
                            break;
                        }
                    }
                }
            }
        } else if (fragment.page == 1) {
            fragment.batteryLayout.setVisibility(8);
            fragment.wifiLayout.setVisibility(8);
        }
        if (batteryManagerInfoBean != null && batteryManagerInfoBean.get$204() != null) {
            // a full page means more data may follow
            if (batteryManagerInfoBean.get$204().size() == 256) {
                fragment.page++;
                fragment.requestData();
                return;
            }
            ArrayList batteryEntries = new ArrayList();
            ArrayList wifiEntries = new ArrayList();
            ArrayList rechargeEntries = new ArrayList();
            // Empty buckets add no entry, so x indices can have gaps.
            for (int index = 0; index < dataLists.size(); index++) {
                List list4 = (List) dataLists.get(index);
                int count = list4.size();
                if (count > 0) {
                    int batterySum = 0;
                    int rechargeSum = 0;
                    int wifiSum = 0;
                    for (int itemIndex = 0; itemIndex < count; itemIndex++) {
                        // Sums are ints and the averages below use integer division. For example,
                        // battery values totalling 250 over 3 items plot as 83.
                        batterySum += ((BatteryManagerItemInfoBean) list4.get(itemIndex)).getBt();
                        int wifi = ((BatteryManagerItemInfoBean) list4.get(itemIndex)).getWifi();
                        rechargeSum += ((BatteryManagerItemInfoBean) list4.get(itemIndex)).getCr();
                        if (ApiConfig.isSpecialDeviceType(fragment.cameraInfo.getDevTypeID())) {
                            // For special device types, wifi is rescaled from a 0–32 range: 16
                            // becomes 50.
                            wifi = (wifi * 100) / 32;
                        }
                        wifiSum += wifi;
                    }
                    batteryEntries.add(new Entry((float) index, (float) (batterySum / count)));
                    wifiEntries.add(new Entry((float) index, (float) (wifiSum / count)));
                    // Recharge goes through AppUtils.divideDecimal as strings, and the result is
                    // parsed back to a float.
                    rechargeEntries.add(new Entry((float) index,
                            Float.parseFloat(AppUtils.divideDecimal(0, rechargeSum + "", 4, count + ""))));
                }
            }
            // Views are only touched while the fragment is attached, because this callback can
            // arrive after it has gone.
            if (fragment.isAdded() && !fragment.isDetached()) {
                // chartType 1 draws only the recharge chart as series 3. Otherwise the battery
                // chart is drawn as series 1 and the wifi chart as series 2.
                if (fragment.chartType == 1) {
                    fragment.styleChart(fragment.rechargeChart);
                    fragment.setupXAxis(fragment.rechargeChart);
                    fragment.setupAxes(fragment.rechargeChart);
                    fragment.setupLineChart(fragment.rechargeChart, rechargeEntries, 3);
                    return;
                }
                fragment.styleChart(fragment.batteryChart);
                fragment.setupXAxis(fragment.batteryChart);
                fragment.setupAxes(fragment.batteryChart);
                fragment.setupLineChart(fragment.batteryChart, batteryEntries, 1);
                fragment.styleChart(fragment.wifiChart);
                fragment.setupXAxis(fragment.wifiChart);
                fragment.setupAxes(fragment.wifiChart);
                fragment.setupLineChart(fragment.wifiChart, wifiEntries, 2);
            }
        }
    }
}
