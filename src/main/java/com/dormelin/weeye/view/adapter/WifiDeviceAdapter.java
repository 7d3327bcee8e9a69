package com.dormelin.weeye.view.adapter;

import android.net.wifi.ScanResult;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.CommonUtils3;

/**
 * BaseQuickAdapter whose binding is fixed by the viewType passed at construction. Type 0 binds
 * BaseItemInfo option rows, type 1 binds CameraInfo device rows, and any other type binds Wi-Fi
 * ScanResult rows showing the SSID. Items are cast to the type for the adapter's mode, so each
 * adapter must hold only that kind of object.
 */
public final class WifiDeviceAdapter extends BaseQuickAdapter {
    public final int viewType;

    public WifiDeviceAdapter(int home_adapter_device, int typeCustomize, List customize) {
        super(home_adapter_device, customize);
        viewType = typeCustomize;
    }

    /**
     * The no-argument form uses the item_wifi_device layout and type 2, which falls to the
     * ScanResult branch, and starts with a null list.
     */
    public WifiDeviceAdapter() {
        super(R.layout.item_wifi_device, null);
        viewType = 2;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object object) {
        switch (viewType) {
            case 0:
                BaseItemInfo itemInfo1 = (BaseItemInfo) object;
                holder.setImageResource(R.id.ivType, itemInfo1.getIconRes());
                // Type 0 shows the content text and the check, type 1 shows the content text
                // without the check, and any other item type shows the AI text and the check
                // instead of the content text.
                if (itemInfo1.getType() == 0) {
                    holder.setVisible(R.id.tvContent, true);
                    holder.setGone(R.id.tvAi, true);
                    holder.setVisible(R.id.ivCheck, true);
                    holder.setText(R.id.tvContent, itemInfo1.getContent());
                } else if (itemInfo1.getType() == 1) {
                    holder.setVisible(R.id.tvContent, true);
                    holder.setGone(R.id.tvAi, true);
                    holder.setGone(R.id.ivCheck, true);
                    holder.setText(R.id.tvContent, itemInfo1.getContent());
                } else {
                    holder.setGone(R.id.tvContent, true);
                    holder.setVisible(R.id.tvAi, true);
                    holder.setVisible(R.id.ivCheck, true);
                    holder.setText(R.id.tvAi, itemInfo1.getContent());
                }
                // The check drawable is set on every bind regardless of visibility, so recycled
                // rows never keep a stale checked state.
                if (itemInfo1.isCheck()) {
                    holder.setImageResource(R.id.ivCheck, R.drawable.ic_mode_selected);
                } else {
                    holder.setImageResource(R.id.ivCheck, R.drawable.ic_mode_select);
                }
                break;
            case 1:
                CameraInfo cameraInfo = (CameraInfo) object;
                holder.setText(R.id.tv_name, cameraInfo.getDeviceName());
                ImageView ivPic = holder.getView(R.id.iv_pic);
                String deviceIcon = cameraInfo.getDeviceIcon();
                // CommonUtils3.loadImageWithDefault receives the device icon string as returned by
                // getDeviceIcon.
                CommonUtils3.loadImageWithDefault(ivPic, deviceIcon);
                break;
            default:
                // Every viewType other than 0 and 1 reaches this branch, not only 2.
                ScanResult contentView = (ScanResult) object;
                ((TextView) holder.getView(R.id.tv_content)).setText(contentView.SSID);
                break;
        }
    }
}
