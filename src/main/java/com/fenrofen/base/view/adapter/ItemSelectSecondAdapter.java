/*
 * Shows a list of setting options and marks the one whose value matches selectedItem. For each
 * row, convert sets the option's name, then picks the background and text color by whether the row
 * is the selected one. The three public resource fields let callers replace the selected
 * background and both text colors. Zero keeps the built-in defaults. These fields are read only at
 * bind time, so a change shows only on rows bound after it.
 */
package com.fenrofen.base.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.tencent.mm.opensdk.channel.OooO00o_2;

public class ItemSelectSecondAdapter extends BaseQuickAdapter<SettingItemInfo, ItemSelectSecondAdapter.ItemViewHolder> {

    public int selectedBackgroundRes = 0;
    public int selectedTextColorRes = 0;
    public int unselectedTextColorRes = 0;

    /**
     * May be null, in which case no row is highlighted.
     */
    public SettingItemInfo selectedItem;

    public ItemSelectSecondAdapter(Context context, SettingItemInfo itemInfo) {
        super(R.layout.item_com_setting_second);
        mContext = context;
        selectedItem = itemInfo;
    }

    @Override
    public final void convert(ItemViewHolder holder, SettingItemInfo itemInfo) {
        holder.tv_item.setText(itemInfo.getName());
        // A null selectedItem sends every row down this unselected branch, so the list can be
        // shown before any choice exists.
        if (selectedItem == null || itemInfo.getValue() != selectedItem.getValue()) {
            holder.rl_content.setBackground(mContext.getDrawable(R.drawable.bg_btn_white_radius10));
            // A nonzero id is resolved through the adapter's Context; zero falls back to the
            // default color resource passed to OooO00o_2.OooOOo0.
            if (unselectedTextColorRes != 0) {
                holder.tv_item.setTextColor(mContext.getResources().getColor(unselectedTextColorRes));
            } else {
                OooO00o_2.OooOOo0(mContext, R.color.font_new_dark, holder.tv_item);
            }
        } else {
            // Only the background of the selected row can be replaced; unselected rows always use
            // the white background.
            if (selectedBackgroundRes != 0) {
                holder.rl_content.setBackground(mContext.getDrawable(selectedBackgroundRes));
            } else {
                holder.rl_content.setBackground(mContext.getDrawable(R.drawable.bg_btn_middle_tink_main_color_radius10));
            }
            if (selectedTextColorRes != 0) {
                holder.tv_item.setTextColor(mContext.getResources().getColor(selectedTextColorRes));
            } else {
                OooO00o_2.OooOOo0(mContext, R.color.color_main, holder.tv_item);
            }
        }
    }

    public class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.rl_content)
        View rl_content;
        @BindView(R.id.tv_item)
        TextView tv_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
