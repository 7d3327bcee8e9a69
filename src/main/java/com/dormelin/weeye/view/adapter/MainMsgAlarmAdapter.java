/*
 * Shows one row per device with its newest message and supports a multi-select mode. Items are
 * DevicesWithNewestMsgForMultiSelect wrappers whose data field holds a DevicesWithNewestMsg.
 * setSelected, the SelectableItem side, switches multiSelect and redraws all rows; convert reads
 * multiSelect to show checkboxes, turn off swiping and, in region 17, hide the arrow.
 * onCreateDefViewHolder widens each new row outside region 17 and registers the nested views on
 * the holder.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;

import app.core.ChannelUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

import java.util.List;

public class MainMsgAlarmAdapter extends BaseQuickAdapter implements SelectableItem{

    /**
     * Public, so a direct write changes the mode without the full redraw that setSelected
     * triggers.
     */
    public boolean multiSelect;

    public MainMsgAlarmAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final boolean isSelected() {
        return multiSelect;
    }

    @Override
    public final void setSelected(boolean selected) {
        // The list is redrawn only when the mode really changes, so repeated calls with the same
        // value cost nothing.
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


        // Alert type 3 rows show an extra icon: accepted when callbackUser is non-empty, not
        // accepted when it is null or empty; other types hide it.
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
            // An evt of 1 hides the dot whatever hasMsgFlag holds; otherwise it shows only for
            // exactly "Y", and a null flag counts as no.
            holder.setVisible(R.id.v_red_dot, false);
        } else {
            holder.setVisible(R.id.v_red_dot, TextUtils.equals(item.hasMsgFlag, "Y"));
        }


        CommonUtils3.loadDefaultIpc((SimpleDraweeView) holder.getView(R.id.fresco_iv), item.deviceImg);

        //打开抽屉布局的显示
        SwipeLayout swipeLayout = (SwipeLayout)holder.getConvertView();
        // The row view must be a SwipeLayout or this cast throws; swiping is turned off while
        // multiSelect is true and back on otherwise.
        swipeLayout.swipeEnabled = !multiSelect;
        swipeLayout.setTag(multiSelectDevice);

        // Only region 17 ties the arrow to the mode; in other regions convert leaves the arrow as
        // the layout set it.
        if (ConfigUtils.region == 17) {
            holder.setVisible(R.id.v_arrow, !multiSelect);
        }

        // The checked state is restored only in multi-select mode, because outside it the checkbox
        // container is hidden.
        holder.setVisible(R.id.ll_checkbox, multiSelect);
        if (multiSelect) {
            holder.setChecked(R.id.checkbox, multiSelectDevice.isSelected);
            DevicesWithNewestMsg selectedData = (DevicesWithNewestMsg) multiSelectDevice.data;
            // A shared device with evt of 1 or more hides its checkbox, so it cannot be picked. It
            // is shown again for every other row, so a recycled row does not keep it hidden.
            holder.setVisible(R.id.checkbox, !(selectedData.evt >= 1 && selectedData.isShare));
        }

    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Outside region 17 the row is set to screen width minus a margin on each side, e.g. 1080
        // px minus 2 × 24 px gives 1032 px; this runs once per holder, not per bind.
        if (ConfigUtils.region != 17) {
            Context context = parent.getContext();
            int margin = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
            int width = context.getResources().getDisplayMetrics().widthPixels - margin * 2;

            View view = holder.getView(R.id.rl);
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
        // Both ids are registered once when the holder is created, not on each bind.
        holder.setNestView(R.id.ll_checkbox);
        holder.setNestView(R.id.layout);
        return holder;
    }
}
