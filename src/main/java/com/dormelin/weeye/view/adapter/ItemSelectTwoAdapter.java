/*
 * Binds SettingItemInfo entries into item_com_setting2 rows and marks the entry whose value
 * matches selectedItem. The constructor stores the activity as context and the preselected item.
 * convert fills each holder, setting every view it touches on each bind, so a recycled row does
 * not carry over an earlier row's texts, icons or visibility.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class ItemSelectTwoAdapter extends BaseQuickAdapter<SettingItemInfo, ItemSelectTwoAdapter.ItemViewHolder> {

    /**
     * Read by convert on every bind and must be non-null by then, since getValue is called on it;
     * a new value shows only in rows bound afterwards.
     */
    public SettingItemInfo selectedItem;

    public ItemSelectTwoAdapter(BaseActivity mContext, SettingItemInfo selectedItem) {
        super(R.layout.item_com_setting2);
        this.mContext = mContext;
        this.selectedItem = selectedItem;
    }

    public class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_item)
        TextView tv_item;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        @BindView(R.id.layout_item_with_des)
        View layoutItemWithDes;
        @BindView(R.id.tv_item_des)
        TextView tvItemDes;

        @BindView(R.id.tv_item_des2)
        TextView tv_item_des2;

        @BindView(R.id.iv_light)
        ImageView iv_light;


        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public final void convert(ItemViewHolder item, SettingItemInfo info) {
        // Starts with the selected image; non-matching rows switch to ic_mode_select below, so the
        // check icon is visible on every row and only its image tells the selected one.
        item.iv_check.setImageResource(R.drawable.ic_mode_selected);
        item.tv_item.setText(info.getName());
        // When the description is empty the text view is cleared, so a recycled row does not
        // keep an earlier row's description.
        if (!TextUtils.isEmpty(info.getDes())) {
            item.tvItemDes.setText(info.getDes());
        } else {
            item.tvItemDes.setText("");
        }

        // The second description is hidden with GONE when empty, so it takes no space in the row.
        if (!TextUtils.isEmpty(info.getDes2())) {
            item.tv_item_des2.setVisibility(View.VISIBLE);
            item.tv_item_des2.setText(info.getDes2());
        } else {
            item.tv_item_des2.setVisibility(View.GONE);
        }
        // The match uses getValue, not the name, so two entries with equal values would both show
        // the selected image.
        if (info.getValue()==selectedItem.getValue()) {
            item.iv_check.setVisibility(View.VISIBLE);
        } else {
            item.iv_check.setVisibility(View.VISIBLE);
            item.iv_check.setImageResource(R.drawable.ic_mode_select);
        }
        // The light icon appears only on the row whose name equals the night-vision string in the
        // current locale; getName must not return null here.
        if(info.getName().equals(mContext.getString(R.string.device_black_night_vision_shimmer))){
            item.iv_light.setVisibility(View.VISIBLE);
        }else{
            item.iv_light.setVisibility(View.GONE);
        }
    }

}
