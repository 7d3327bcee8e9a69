/*
 * Shows devices available for sharing. Each row gets a locally stored thumbnail, the device name,
 * and a round checkbox icon whose pressed or normal image follows isShared.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;

import app.util.StorageManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.FenrofenSharedDevice;
import com.dormelin.weeye.view.viewholder.ShareFriendDeviceHoler;

public class ShareDeviceAdapter extends BaseQuickAdapter {

    public ShareDeviceAdapter() {
        super(R.layout.item_friend_device);

    }

    @Override
    public final void convert(BaseViewHolder viewHolder, Object data) {
        ShareFriendDeviceHoler holder = (ShareFriendDeviceHoler) viewHolder;
        FenrofenSharedDevice item = (FenrofenSharedDevice) data;
        String picPath = StorageManager.getInstance().getImageDir() + item.getSnNum() + ".jpg";
        holder.sdvHeadIcon.setImageURI(Uri.parse("file://" + picPath));
        holder.tvUserAccount.setText(item.getDeviceName());
        if (item.isShared()) {
            holder.ivShare.setImageResource(R.mipmap.ic_checkbox_circle_mid_p);
        } else {
            holder.ivShare.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
        }
        // The item is attached to the icon as its tag, so code handling that view can reach the
        // device it shows.
        holder.ivShare.setTag(item);
    }
}
