/*
 * Binds one row per shared device, showing its icon, its name and a line listing the accounts it
 * is shared with, or a not-shared message when that list is empty. It also picks a corner-rounded
 * background and a divider for the row from its place in the list, so that the rows together look
 * like one rounded card.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.ShareDeviceInfo;

import java.util.List;

public class DeviceShareAdapter extends BaseQuickAdapter<ShareDeviceInfo, BaseViewHolder>{
    public DeviceShareAdapter(int layoutId, List<ShareDeviceInfo> data) {
        super(layoutId,data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, ShareDeviceInfo deviceInfo) {
        View view=baseViewHolder.getConvertView();
        SimpleDraweeView frescoIv=view.findViewById(R.id.fresco_iv);
        TextView tvName=view.findViewById(R.id.tv_name);
        TextView tvShareDesc=view.findViewById(R.id.tv_share_desc);
        frescoIv.setImageURI(deviceInfo.getDeviceIcon());
        tvName.setText(deviceInfo.getDeviceName());
        List<String> shareUsers = deviceInfo.getShareUserList();
        if (shareUsers.size() > 0) {
            StringBuffer users = new StringBuffer();
            users.append(mContext.getString(R.string.add_shared) + " ");
            for (int i = 0; i < shareUsers.size(); i++) {
                // Each name is prefixed with the Unicode left-to-right mark so it keeps its
                // direction when the label is in a right-to-left language.
                String tag = "\u200E";
                users.append(tag+shareUsers.get(i));
                if (i != (shareUsers.size() - 1)) {
                    users.append(",");
                }
            }
            tvShareDesc.setText(users.toString());
        }
        else{
            tvShareDesc.setText(mContext.getString(R.string.add_device_not_shared));
        }
        // A lone row is rounded on all corners and has no divider. Otherwise the first row is
        // rounded on top, the last is rounded at the bottom with no divider, and middle rows are
        // square with a divider. With three rows, positions 0, 1 and 2 get the top, square and
        // bottom shapes.
        if(getItemCount()==1){
            baseViewHolder.setVisible(R.id.line,false);
            baseViewHolder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_fill_white_some, null));
            return;
        }
        // The divider is reset to visible before the position checks because recycled views may
        // still carry the hidden state from a last or single row.
        baseViewHolder.setVisible(R.id.line,true);
        if(baseViewHolder.getLayoutPosition()==0){
                baseViewHolder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_fill_white_top_some, null));
                return;
        }
        if(baseViewHolder.getLayoutPosition()==(getItemCount()-1)){
            baseViewHolder.setVisible(R.id.line,false);
            baseViewHolder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_fill_white_bottom_some, null));
            return;
        }
        baseViewHolder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner0_fill_white, null));
    }
}
