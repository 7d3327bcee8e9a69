/*
 * Binds customer-service message rows in a list. Each row shows the device icon, the device name,
 * a content line chosen by message type, a relative time and a red dot, with swipe turned off. The
 * adapter's own multiSelectMode, switched through the SelectableItem methods, decides whether rows
 * show a check box. While that mode is on, each box is ticked from the item's isSelected flag.
 * onCreateDefViewHolder sizes each new row's card to the screen once, and convert then fills the
 * row on every bind.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.dormelin.weeye.bean.CustomerMsgForMultiSelect;

import app.util.CommonUtils;
import app.util.CommonUtils3;

import java.util.List;

public class CustomerMsgAdapter extends BaseQuickAdapter<CustomerMsgForMultiSelect, BaseViewHolder> implements SelectableItem {
    /**
     * Adapter-wide multi-select flag. convert reads it on every bind, so changing it needs a full
     * redraw, which setSelected does.
     */
    public boolean multiSelectMode;

    @Override
    public final boolean isSelected() {
        return multiSelectMode;
    }

    @Override
    public final void setSelected(boolean selected) {
        // Redraws only on a real change, so repeated calls with the same value cost nothing.
        if (selected != multiSelectMode) {
            multiSelectMode = selected;
            notifyDataSetChanged();
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, CustomerMsgForMultiSelect multiSelect) {
        CustomerMessage msg = multiSelect.data;

        ImageView iconView = holder.getView(R.id.fresco_iv);
        CommonUtils3.loadDefaultIpc(iconView, multiSelect.data.getDeviceIcon());
        holder.setText(R.id.tv_title, msg.getDeviceName());

        TextView contentTv = holder.getView(R.id.tv_content);
        // With an empty message, the content text is cleared, so a reused row does not show the
        // previous item's text.
        if (!TextUtils.isEmpty(msg.getMessage())) {
            // Image and promote_image messages show a photo label and video messages a video label
            // instead of their raw text. Other types show the message text itself.
            switch (msg.getMsgType()) {
                case image:
                case promote_image:
                    contentTv.setText(mContext.getString(R.string.com_customer_photo));
                    break;
                case video:
                    contentTv.setText(mContext.getString(R.string.com_customer_video));
                    break;
                default:
                    contentTv.setText(msg.getMessage());
                    break;
            }
        } else {
            contentTv.setText("");
        }


        long time = msg.getTime();
        // A time of 0 means no time, so the row's time text is set to null instead of a formatted
        // relative date.
        String timeStr = time == 0 ? null : CommonUtils.formatRelativeDate(mContext, time);
        holder.setText(R.id.tv_time, timeStr);

        holder.setVisible(R.id.ll_checkbox, multiSelect.isSelected);
        holder.setVisible(R.id.v_red_dot, multiSelect.data.isShowRedDot());
        SwipeLayout swipeLayout = (SwipeLayout) holder.getConvertView();
        // 禁止滑动菜单的使用
        swipeLayout.swipeEnabled = false;
        // The row's root view carries the bound item as its tag, so code that only has the view
        // can reach the item.
        swipeLayout.setTag(multiSelect);

        // 多选模式处理
        holder.setVisible(R.id.ll_checkbox, multiSelectMode);
        // The check box column finally follows multiSelectMode, and the box's checked state is
        // only set while that mode is on.
        if (multiSelectMode) {
            holder.setChecked(R.id.checkbox, multiSelect.isSelected);
        }
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // 调整卡片的宽度，让其显示全
        View cardView = holder.getView(R.id.layout);
        Context context = parent.getContext();
        int pageMargin = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
        // The card spans the screen width less one page margin on each side. A 1080 px screen with
        // a 40 px margin gives 1000 px.
        int cardWidth = context.getResources().getDisplayMetrics().widthPixels - 2 * pageMargin;
        cardView.getLayoutParams().width = cardWidth;
        cardView.requestLayout();

        // Both the check box area and the card are registered on the holder with setNestView.
        holder.setNestView(R.id.ll_checkbox);
        holder.setNestView(R.id.layout);

        return holder;
    }


    public CustomerMsgAdapter(int layoutResId, List<CustomerMsgForMultiSelect> data) {
        super(layoutResId, data);
    }
}
