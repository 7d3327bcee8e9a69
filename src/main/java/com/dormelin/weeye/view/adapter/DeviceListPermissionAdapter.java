/*
 * Binds device rows with a name, an icon and a label for the device's permission level. The
 * divider is hidden on the last row, and the tip icon shows only while tipMode is 0.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;

import app.util.CommonUtils3;

import java.util.List;

public class DeviceListPermissionAdapter extends BaseQuickAdapter<CameraInfo, BaseViewHolder> {
    /**
     * Set by the owner before binding. 0 shows the tip icon on each row, and any other value hides
     * it.
     */
    public int tipMode;

    @Override
    public final void convert(BaseViewHolder helper, CameraInfo cameraInfo) {
        helper.setText(R.id.tv_name, cameraInfo.getDeviceName());
        int permission = cameraInfo.getPermission();

        // Levels 0 to 3 map to view only, view and control, unavailable, and permission settings.
        if (permission == 0) {
            helper.setText(R.id.tv_desc, R.string.set_share_view_only);
        } else if (permission == 1) {
            helper.setText(R.id.tv_desc, R.string.set_share_view_and_control);
        } else if (permission == 2) {
            helper.setText(R.id.tv_desc, R.string.com_unavailable);
        } else if (permission == 3) {
            helper.setText(R.id.tv_desc, R.string.device_permissions_setting);
        }

        // The last row has no divider below it. With five items, position 4 gives 4 + 1 == 5 and
        // the line is hidden.
        boolean isLastData = helper.getLayoutPosition() + 1 == getItemCount();
        helper.setVisible(R.id.tv_line, !isLastData);

        helper.setVisible(R.id.iv_tip, tipMode == 0);

        String deviceIcon = cameraInfo.getDeviceIcon();
        ImageView devicePic = helper.getView(R.id.iv_icon);
        CommonUtils3.loadDefaultIpc(devicePic, deviceIcon);
    }

    public DeviceListPermissionAdapter(int layoutResId, List<CameraInfo> data) {
        super(layoutResId, data);
    }
}
