/*
 * Shows Wi-Fi scan results as rows with the SSID, a lock icon for secured networks, and a 5G tag
 * for networks in the 5 GHz band. When the adapter is built with isSupport5G true, 5 GHz rows keep
 * the tag text but are drawn with the normal title colour and no tag background. Rows whose SSID
 * is empty are hidden.
 */
package com.elvifen.module_add_device.adapter;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.base.adapter.BaseViewHolder;

import java.util.List;

public class WifiListSelectAdapter extends BaseAdapter<ScanResult> {

    /**
     * Defaults to false with the two-argument constructor, so 5 GHz rows are then drawn with the
     * lighter font and a tag background.
     */
    private boolean isSupport5G;

    public WifiListSelectAdapter(List<ScanResult> mListData, int layoutResId) {
        super(mListData, layoutResId);
    }

    public WifiListSelectAdapter(List<ScanResult> mListData, int layoutResId,boolean isSupport5G) {
        super(mListData, layoutResId);
        this.isSupport5G = isSupport5G;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, ScanResult data, int position) {
        LinearLayout llContent = baseViewHolder.getView(R.id.ll_content);
        TextView tv5g = baseViewHolder.getView(R.id.tv_5g);
        TextView tvWifiName = baseViewHolder.getView(R.id.tv_wifi_name);
        ImageView ivLock = baseViewHolder.getView(R.id.iv_lock);
        String capabilities = data.capabilities;
        // The lock is shown when the capabilities string contains WEP, PSK or EAP. When
        // capabilities is empty, the lock's visibility is left as it was.
        if (!TextUtils.isEmpty(capabilities)) {
            if (capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP")) {
                ivLock.setVisibility(View.VISIBLE);
            } else {
                ivLock.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(data.SSID)) {
            tvWifiName.setText(data.SSID);
            llContent.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.GONE);
        }
        int freq = data.frequency;

        // ScanResult.frequency is in MHz, and the bounds are exclusive. For example, 5180 gets the
        // "5G" tag and the light font, while 2437 gets an empty tag and the title colour.
        if ((freq > 4900) && (freq < 5900)){
            tv5g.setText("5G");
            tv5g.setBackground(mContext.getDrawable(R.drawable.bg_btn_line_gray_a_radius5));
            tvWifiName.setTextColor(mContext.getResources().getColor(R.color.font_light));
        }else {
            tv5g.setText("");
            tv5g.setBackground(null);
            tvWifiName.setTextColor(mContext.getResources().getColor(R.color.text_title));
        }

        // Applied after the band check, this overrides only the background and the text colour. A
        // 5180 MHz row therefore still reads "5G", but with no background.
        if (isSupport5G){
            tv5g.setBackground(null);
            tvWifiName.setTextColor(mContext.getResources().getColor(R.color.text_title));
        }
    }
}
