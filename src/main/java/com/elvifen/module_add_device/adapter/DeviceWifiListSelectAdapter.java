/*
 * Shows Wi-Fi networks as reported in DeviceWifiListBean items. Each row shows the name, a lock
 * icon chosen by getA, and one of four signal icons chosen by getQ. Rows with an empty getS are
 * hidden entirely.
 */
package com.elvifen.module_add_device.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.sdk.bean.DeviceWifiListBean;

import java.util.List;

public class DeviceWifiListSelectAdapter extends BaseAdapter<DeviceWifiListBean> {

    public DeviceWifiListSelectAdapter(List<DeviceWifiListBean> mListData, int layoutResId) {
        super(mListData, layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, DeviceWifiListBean data, int position) {
        LinearLayout llContent = baseViewHolder.getView(R.id.ll_content);
        TextView tvWifiName = baseViewHolder.getView(R.id.tv_wifi_name);
        ImageView ivS = baseViewHolder.getView(R.id.iv_s);
        ImageView ivLock = baseViewHolder.getView(R.id.iv_lock);
        // The lock icon is hidden only when getA returns 0. Any other value shows it.
        if (data.getA() == 0) {
            ivLock.setVisibility(View.GONE);
        } else {
            ivLock.setVisibility(View.VISIBLE);
        }
        // An empty or null name hides the whole content layout, so that entry takes up no visible
        // space.
        if (!TextUtils.isEmpty(data.getS())) {
            tvWifiName.setText(data.getS());
            llContent.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.GONE);
        }

        // Picks the first threshold that getQ exceeds. For example, 90 selects the full icon, 70
        // selects wifi1, 50 selects wifi2, and 40 or less selects wifi3. The bounds are strict, so
        // exactly 85 falls to wifi1.
        if (data.getQ() > 85) {
            ivS.setImageResource(R.drawable.ic_add_device_set_wifi_wifi);
        } else if (data.getQ() > 60) {
            ivS.setImageResource(R.drawable.ic_add_device_set_wifi_wifi1);
        } else if (data.getQ() > 40) {
            ivS.setImageResource(R.drawable.ic_add_device_set_wifi_wifi2);
        } else {
            ivS.setImageResource(R.drawable.ic_add_device_set_wifi_wifi3);
        }
    }
}
