/*
 * Lists setting options and marks the one whose value equals the value of selectedSetting.
 * selectStyle picks the check icon and decides whether unselected rows still show an icon.
 * displayMode switches between a title-only line and a title with a description. Both are public
 * fields read on every bind, so changing them takes effect when the rows are next rebound.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class ItemSelectAdapter extends BaseQuickAdapter<SettingItemInfo, BaseViewHolder> {
    /**
     * Must be non-null before any row is bound, because its value is compared with every item's
     * value.
     */
    public SettingItemInfo selectedSetting;
    
    /** 
     * 勾选图标的样式：0、1、2 各对应一种图标
     */
    public int selectStyle = 0;
    /** 
     * 0：仅有标题；1：有标题也有描述
     */
    public int displayMode = 0;
    
    public ItemSelectAdapter(Context mContext, SettingItemInfo settingItemInfo) {
        super(R.layout.item_com_setting);
        // Replaces the base adapter's context with the one passed in.
        this.mContext = mContext;
        selectedSetting = settingItemInfo;
    }

    @Override
    public final void convert(BaseViewHolder helper, SettingItemInfo itemInfo) {
        // The cast needs the holder created for this adapter to be an ItemViewHolder.
        ItemViewHolder holder = (ItemViewHolder) helper;
        // The icon is set on every bind, before the value check. A selectStyle outside 0 to 2
        // leaves whatever icon the recycled view had.
        if(selectStyle == 0){
            holder.iv_check.setImageResource(R.drawable.ic_mode_selected);
        }else if(selectStyle == 1){
            holder.iv_check.setImageResource(R.drawable.ic_sumbit_n);
        }else if(selectStyle == 2){
            holder.iv_check.setImageResource(R.drawable.img_home_choice);
        }
        // A displayMode other than 0 or 1 changes only the icon, leaving the text views as the
        // recycled row had them.
        if(displayMode == 0){
            holder.tv_item.setVisibility(View.VISIBLE);
            holder.layoutItemWithDes.setVisibility(View.GONE);

            holder.tv_item.setText(itemInfo.getName());
            // Values are compared with ==. For example, with style 0 and selected value 3, item 3
            // keeps ic_mode_selected visible and item 5 switches to ic_mode_select; with style 1
            // or 2, item 5 hides the icon.
            if (itemInfo.getValue() == selectedSetting.getValue()){
                holder.iv_check.setVisibility(View.VISIBLE);
            } else {
                if(selectStyle == 0){
                    holder.iv_check.setVisibility(View.VISIBLE);
                    holder.iv_check.setImageResource(R.drawable.ic_mode_select);
                } else {
                    holder.iv_check.setVisibility(View.GONE);
                }
            }
        } else if(displayMode == 1){
            holder.tv_item.setVisibility(View.GONE);
            holder.layoutItemWithDes.setVisibility(View.VISIBLE);

            holder.tvItemTitle.setText(itemInfo.getName());
            holder.tvItemDes.setText(itemInfo.getDes());
            if (itemInfo.getValue() == selectedSetting.getValue()){
                holder.iv_check.setVisibility(View.VISIBLE);
            } else {
                if(selectStyle == 0){
                    holder.iv_check.setVisibility(View.VISIBLE);
                    holder.iv_check.setImageResource(R.drawable.ic_mode_select);
                } else {
                    holder.iv_check.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Its fields are filled by ItemSelectAdapter$ItemViewHolder_ViewBinding from the row view.
     */
    public class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_item)
        TextView tv_item;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.layout_item_with_des)
        View layoutItemWithDes;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_item_des)
        TextView tvItemDes;

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
