/*
 * BaseQuickAdapter that binds BaseItemInfo rows into item_message_event, showing an icon, text and
 * a check icon that follows isCheck. Every row except the last shows a divider.
 */
package com.dormelin.weeye.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

public class MessageEventAdapter extends BaseQuickAdapter<BaseItemInfo, BaseViewHolder> {

    public MessageEventAdapter() {
        super(R.layout.item_message_event);
    }

    public MessageEventAdapter(List<BaseItemInfo> data) {
        super(R.layout.item_message_event, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseItemInfo item) {
        holder.setImageResource(R.id.ivType, item.getIconRes());
        holder.setText(R.id.tvContent, item.getContent());
        // The last row is found by comparing the item's index in the data with getItemCount() - 1;
        // only that row hides its divider.
        if (getItemPosition(item) == getItemCount() - 1) {
            holder.setGone(R.id.margin_line, true);
        } else {
            holder.setVisible(R.id.margin_line, true);
        }
        if (item.isCheck()) {
            holder.setImageResource(R.id.ivCheck, R.mipmap.ic_alert_selected_new);
        } else {
            holder.setImageResource(R.id.ivCheck, R.mipmap.ic_alert_no_select_new);
        }
    }
}
