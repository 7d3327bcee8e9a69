/*
 * Binds the same device-with-newest-message rows as MainMsgAlarmAdapter, with a different checkbox
 * and arrow rule and without a swipe layout, region checks or row resizing. setSelected switches
 * multiSelect and redraws every row; convert then decides per row whether a checkbox or an arrow
 * is shown.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;

import app.core.ChannelUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

import java.util.List;

public class MainMsgAlarmAdapter_1 extends BaseQuickAdapter implements SelectableItem{

    /**
     * Public, so a direct write changes the mode without the redraw that setSelected triggers.
     */
    public boolean multiSelect;

    public MainMsgAlarmAdapter_1(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final boolean isSelected() {
        return multiSelect;
    }

    @Override
    public final void setSelected(boolean selected) {
        // The list is redrawn only when the mode really changes.
        if (selected != multiSelect) {
            multiSelect = selected;
            notifyDataSetChanged();
        }
    }

    @Override
    public final void convert(final BaseViewHolder holder,final Object o) {
        final BaseMultiSelectBean multiSelectDevice = (DevicesWithNewestMsgForMultiSelect) o;
        holder.getConvertView().setTag(multiSelectDevice);
        final DevicesWithNewestMsg item= (DevicesWithNewestMsg) multiSelectDevice.data;
        //显示设备名称
        holder.setText(R.id.tv_device_name, CommonUtils2.getMessageDeviceName(holder.convertView.getContext(), item));

        //显示消息类型
        TextView msgTypeTV = holder.getView(R.id.tv_msg_type);
        ChannelUtils.INSTANCE.bindAlarmView(item.imageAlertType, null, msgTypeTV, true, mContext, 0, 0, "", "");

        // 显示消息时间
        holder.setText(R.id.tv_msg_time, item.devLocalTime);


        // Alert type 3 rows show an accepted icon when callbackUser is non-empty and a
        // not-accepted icon otherwise; other types hide it.
        if (item.imageAlertType == 3) {
            if(!TextUtils.isEmpty(item.callbackUser)){
                holder.setImageResource(R.id.iv_msg_extra, R.drawable.ic_call_accepted);
            }else{
                holder.setImageResource(R.id.iv_msg_extra, R.drawable.ic_call_not_accepted);
            }
            holder.setVisible(R.id.iv_msg_extra, true);
        } else {
            holder.setVisible(R.id.iv_msg_extra, false);
        }


        //未读消息，选中 小红点
        if (item.evt == 1) {
            // An evt of 1 always hides the dot; other rows show it only when hasMsgFlag is exactly
            // "Y".
            holder.setVisible(R.id.v_red_dot, false);
        } else {
            holder.setVisible(R.id.v_red_dot, TextUtils.equals(item.hasMsgFlag, "Y"));
        }


        CommonUtils3.loadDefaultIpc((SimpleDraweeView) holder.getView(R.id.fresco_iv), item.deviceImg);


        // Same object as item, since both come from multiSelectDevice.data.
        DevicesWithNewestMsg selectedData = (DevicesWithNewestMsg) multiSelectDevice.data;
            // A shared device with evt of 1 or more never shows a checkbox and always shows the
            // arrow, in either mode. E.g. evt 2 with isShare true in multi-select shows the arrow
            // only; evt 0 shows the checkbox in multi-select and the arrow otherwise.
            if (selectedData.evt >= 1 && selectedData.isShare) {
                holder.setVisible(R.id.checkbox, false);
                holder.setVisible(R.id.v_arrow, true);
            } else {
                holder.setVisible(R.id.checkbox, multiSelect);
                holder.setVisible(R.id.v_arrow, !multiSelect);
                if (multiSelect) {
                    // The checked state is restored only in multi-select, since the checkbox is
                    // hidden outside it.
                    holder.setChecked(R.id.checkbox, multiSelectDevice.isSelected);
                }
            }
        // Asks for a new layout of the message type view after bindAlarmView and the visibility
        // changes above.
        holder.getView(R.id.tv_msg_type).requestLayout();
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Unlike MainMsgAlarmAdapter, the row keeps its layout width; only the nested views are
        // registered.
        holder.setNestView(R.id.ll_checkbox);
        holder.setNestView(R.id.layout);
        return holder;
    }
}
