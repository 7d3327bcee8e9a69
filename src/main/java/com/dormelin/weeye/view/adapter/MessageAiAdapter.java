/*
 * BaseQuickAdapter that binds BaseItemInfo rows into item_message_ai; the item type and its index
 * in the data choose text view, check icon, margins, background and divider. Negative types give a
 * white row without check or divider, and types 0 and 1 a white row with check. Higher types use
 * tv_action, wider margins and, at fixed indexes, top or bottom background drawables. Margins are
 * changed on the existing layout params and then set back on the views so the new values take
 * effect.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrofen.base.util.DisplayUtil;
import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

public class MessageAiAdapter extends BaseQuickAdapter<BaseItemInfo, BaseViewHolder> {

    public MessageAiAdapter() {
        super(R.layout.item_message_ai);
    }

    public MessageAiAdapter(List<BaseItemInfo> data) {
        super(R.layout.item_message_ai, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseItemInfo item) {
        holder.setImageResource(R.id.ivType, item.getIconRes());
        LinearLayout.LayoutParams ivTypeParam = (LinearLayout.LayoutParams) holder.getView(R.id.ivType).getLayoutParams();
        LinearLayout.LayoutParams ivCheckParam = (LinearLayout.LayoutParams) holder.getView(R.id.ivCheck).getLayoutParams();
        RelativeLayout.LayoutParams marginLineParam = (RelativeLayout.LayoutParams) holder.getView(R.id.margin_line).getLayoutParams();
        // Negative type: only ivType's start margin is set; ivCheck and the divider are hidden, so
        // their margins stay as a previous binding left them.
        if (item.getType() < 0) {
            holder.setVisible(R.id.tvContent, true);
            holder.setGone(R.id.tv_action, true);
            holder.setGone(R.id.ivCheck, true);
            holder.setText(R.id.tvContent, item.getContent());
            ivTypeParam.setMarginStart(DisplayUtil.dpToPx(
                    getContext(), 5));
            holder.setBackgroundColor(R.id.layout_ai, getContext().getResources().getColor(R.color.white));
        } else if (item.getType() >= 0 && item.getType() <= 1) {
            holder.setVisible(R.id.tvContent, true);
            holder.setGone(R.id.tv_action, true);
            holder.setVisible(R.id.ivCheck, true);
            holder.setText(R.id.tvContent, item.getContent());
            ivTypeParam.setMarginStart(DisplayUtil.dpToPx(
                    getContext(), 5));
            ivCheckParam.setMarginEnd(DisplayUtil.dpToPx(
                    getContext(), 5));
            marginLineParam.setMarginStart(DisplayUtil.dpToPx(
                    getContext(), 44));
            marginLineParam.setMarginEnd(DisplayUtil.dpToPx(
                    getContext(), 5));
            holder.setBackgroundColor(R.id.layout_ai, getContext().getResources().getColor(R.color.white));
        } else {
            holder.setGone(R.id.tvContent, true);
            holder.setVisible(R.id.tv_action, true);
            holder.setVisible(R.id.ivCheck, true);
            holder.setText(R.id.tv_action, item.getContent());
            ivTypeParam.setMarginStart(DisplayUtil.dpToPx(
                    getContext(), 10));
            ivCheckParam.setMarginEnd(DisplayUtil.dpToPx(
                    getContext(), 10));
            marginLineParam.setMarginStart(DisplayUtil.dpToPx(
                    getContext(), 49));
            marginLineParam.setMarginEnd(DisplayUtil.dpToPx(
                    getContext(), 10));
            // Index 3 or 7 gets the top drawable and 5 or 9 the bottom one; any other index of
            // this type, such as 4, gets the flat bg_color_home colour.
            if (getItemPosition(item) == 3 || getItemPosition(item) == 7) {
                holder.setBackgroundResource(R.id.layout_ai, R.drawable.bg_ai_filter_top);
            } else if (getItemPosition(item) == 5 || getItemPosition(item) == 9) {
                holder.setBackgroundResource(R.id.layout_ai, R.drawable.bg_ai_filter_bottom);
            } else {
                holder.setBackgroundColor(R.id.layout_ai, getContext().getResources().getColor(R.color.bg_color_home));
            }
        }
        // Setting the params back makes the views lay out again with the margins changed above.
        holder.getView(R.id.ivType).setLayoutParams(ivTypeParam);
        holder.getView(R.id.ivCheck).setLayoutParams(ivCheckParam);
        // The divider is hidden on the last row, on any negative-type row and on the row at index
        // 5.
        if (getItemPosition(item) == getItemCount() - 1 || item.getType() < 0 || getItemPosition(item) == 5) {
            holder.setGone(R.id.margin_line, true);
        } else {
            holder.setVisible(R.id.margin_line, true);
        }
        // The icon follows isCheck on every bind, so recycled rows never keep an old state.
        if (item.isCheck()) {
            holder.setImageResource(R.id.ivCheck, R.mipmap.ic_alert_selected_new);
        } else {
            holder.setImageResource(R.id.ivCheck, R.mipmap.ic_alert_no_select_new);
        }
    }
}
