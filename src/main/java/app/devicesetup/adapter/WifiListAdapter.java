/*
 * Binds Wi-Fi scan results to rows. Each row shows the network name, a lock when the capabilities
 * string contains WEP, PSK or EAP, and a "5G" tag when the frequency falls in the 5 GHz band. Rows
 * with an empty SSID hide their content. darkMode is applied last and overrides the tag background
 * and name color set from the frequency.
 */
package app.devicesetup.adapter;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

public final class WifiListAdapter extends BaseListAdapter {
    /**
     * When true, each row ends with no tag background and the text_title color, whatever the band.
     */
    public boolean darkMode;

    public WifiListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void bindItem(SparseViewHolder sparseViewHolder, Object obj, int i) {
        ScanResult scanResult = (ScanResult) obj;

        LinearLayout llContent = (LinearLayout) sparseViewHolder.getView(R.id.ll_content);
        TextView tv5g = (TextView) sparseViewHolder.getView(R.id.tv_5g);
        TextView tvWifiName = (TextView) sparseViewHolder.getView(R.id.tv_wifi_name);
        ImageView ivLock = (ImageView) sparseViewHolder.getView(R.id.iv_lock);

        String capabilities = scanResult.capabilities;
        // The lock only changes when capabilities is non-empty. For example,
        // "[WPA2-PSK-CCMP][ESS]" contains "PSK" and shows the lock, while "[ESS]" hides it.
        if (!TextUtils.isEmpty(capabilities)) {
            if (capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP")) {
                ivLock.setVisibility(View.VISIBLE);
            } else {
                ivLock.setVisibility(View.GONE);
            }
        }

        // A hidden network reports an empty SSID, so its whole content area is hidden instead of
        // showing a blank name.
        if (!TextUtils.isEmpty(scanResult.SSID)) {
            tvWifiName.setText(scanResult.SSID);
            llContent.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.GONE);
        }

        int i2 = scanResult.frequency;
        // Frequency is in MHz, and only values strictly between 4900 and 5900 count as 5G. For
        // example, 5180 shows "5G" and 2437 shows no tag.
        if (i2 <= 4900 || i2 >= 5900) {
            tv5g.setText("");
            tv5g.setBackground(null);
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(context, R.color.text_title, tvWifiName);
        } else {
            tv5g.setText("5G");
            tv5g.setBackground(context.getDrawable(R.drawable.bg_btn_line_gray_a_radius5));
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(context, R.color.font_light, tvWifiName);
        }

        if (darkMode) {
            tv5g.setBackground(null);
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo0(context, R.color.text_title, tvWifiName);
        }
    }
}
