/*
 * Binds share messages to list rows: each row shows the message date and a description formatted
 * from the share name and device name. The wording, the enabled state and the arrow are chosen by
 * the message's state string. A row's layout forwards clicks, with the bound ShareMessage, to an
 * optional OnItemClickListener set through setOnItemClickListener.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.ShareMessage;
import com.dormelin.weeye.R;

import java.util.ArrayList;

public class DeviceAcceptAdapter extends BaseQuickAdapter<ShareMessage, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;

    public DeviceAcceptAdapter(int layoutResId, ArrayList<ShareMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShareMessage item) {
        View view = helper.getConvertView();
        ViewGroup layout = view.findViewById(R.id.layout_item);
        TextView date = view.findViewById(R.id.tv_accept_date);
        TextView desc = view.findViewById(R.id.tv_accept_desc);
        ImageView arrow = view.findViewById(R.id.iv_deal_arrow);
        date.setText(item.getDate());
        // States "1" and "0" disable the layout and hide the arrow, while "2" and "3" enable it
        // and show the arrow. Any other state still updates the date but leaves the layout, arrow
        // and description as this recycled view last had them.
        switch (item.getState()) {
            case "1":
                layout.setEnabled(false);
                arrow.setVisibility(View.GONE);
                desc.setText(String.format(mContext.getString(R.string.msg_share_accept),
                        item.getShareName(), item.getDeviceName()));
                break;
            case "0":
                layout.setEnabled(false);
                arrow.setVisibility(View.GONE);
                desc.setText(String.format(mContext.getString(R.string.msg_share_reject),
                        item.getShareName(), item.getDeviceName()));
                break;
            case "3":
                layout.setEnabled(true);
                arrow.setVisibility(View.VISIBLE);
                desc.setText(String.format(mContext.getString(R.string.msg_share_request_him),
                        item.getShareName(), item.getDeviceName()));
                break;
            case "2":
                layout.setEnabled(true);
                arrow.setVisibility(View.VISIBLE);
                desc.setText(String.format(mContext.getString(R.string.msg_share_request_you),
                        item.getShareName(), item.getDeviceName()));
                break;
        }
        view.setTag(item);
        // A new listener is attached on each bind, so the captured item always matches the row now
        // shown. A disabled layout does not perform clicks, so only rows in state "2" or "3" reach
        // the listener, and none do while it is null.
        layout.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ShareMessage item);
    }
}
