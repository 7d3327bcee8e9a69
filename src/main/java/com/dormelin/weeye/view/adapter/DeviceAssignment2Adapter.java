/*
 * Binds one row per family: its name, a formatted count of its own devices placed in a room, and a
 * selection mark shown while the family is checked.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;

import app.text2.MiscUtils;

import java.util.List;

public class DeviceAssignment2Adapter extends BaseQuickAdapter<FenrofenFamily, BaseViewHolder> {
    @Override
    public final void convert(BaseViewHolder helper, FenrofenFamily family) {
        helper.setText(R.id.tvRoomName, family.getFamilyName());

        String string = mContext.getResources().getString(R.string.com_device_how_many);

        // Counts only devices that are not shared in as a friend and have a non-empty room id. A
        // family of three with one friend device and one device without a room counts 1, and a
        // null or empty list counts 0.
        int count = 0;
        List<CameraInfo> family_deviceList = family.getFamilyDeviceList();
        if (family_deviceList != null && family_deviceList.size() > 0) {
            for (CameraInfo cameraInfo : family_deviceList) {
                if (!cameraInfo.isAsFriend() && !TextUtils.isEmpty(cameraInfo.getRoomId())) {
                    count++;
                }
            }
        }
        StringBuilder b = new StringBuilder();
        String next = MiscUtils.appendStringInt(b, "", count);
        // The count text fills the placeholder in the com_device_how_many string resource.
        String format = String.format(string, next);
        helper.setText(R.id.tvDeviceNumber, format);

        helper.setVisible(R.id.iv_select, family.isCheck());
    }

    public DeviceAssignment2Adapter(int resId, List<FenrofenFamily> data) {
        super(resId, data);
    }
}
