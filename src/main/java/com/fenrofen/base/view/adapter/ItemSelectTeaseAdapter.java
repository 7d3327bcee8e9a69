/*
 * Shows a list of setting options, marks the one whose value matches selectedItem, and puts an
 * icon left of each option's text. For each row, convert first sets the name, background and text
 * color. Then it takes an icon name from the item's des or des2 string and looks it up as a
 * drawable in the app's own package. If the drawable exists, it is drawn at 24 dp with 8 dp of
 * padding. selectedItem is read on every bind, so replacing it needs a rebind before the highlight
 * moves.
 */
package com.fenrofen.base.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.util.DisplayUtils;

public class ItemSelectTeaseAdapter extends BaseQuickAdapter<SettingItemInfo, ItemSelectTeaseAdapter.ItemViewHolder> {

    /**
     * Must be non-null whenever rows are bound, because convert reads its value without a null
     * check.
     */
    public SettingItemInfo selectedItem;

    public ItemSelectTeaseAdapter(Context context, SettingItemInfo itemInfo) {
        super(R.layout.item_com_setting_second);
        mContext = context;
        selectedItem = itemInfo;
    }

    @Override
    public final void convert(ItemViewHolder holder, SettingItemInfo itemInfo) {
        holder.tv_item.setText(itemInfo.getName());
        // The same comparison is made again below to choose the icon name, so both checks must
        // stay in step.
        if (itemInfo.getValue() != selectedItem.getValue()) {
            holder.rl_content.setBackground(mContext.getDrawable(R.drawable.bg_btn_white_radius10));
            OooO00o_2.OooOOo0(mContext, R.color.font_new_dark, holder.tv_item);
        } else {
            holder.rl_content.setBackground(mContext.getDrawable(R.drawable.bg_btn_middle_tink_main_color_radius10));
            OooO00o_2.OooOOo0(mContext, R.color.color_main, holder.tv_item);
        }
        // The selected item shows the icon named by des, the others the one named by des2
        String des = itemInfo.getDes2();
        if (itemInfo.getValue() == selectedItem.getValue()) {
            des = itemInfo.getDes();
        }
        // Recycled holders keep their old compound drawables, so without this clear a row with no
        // icon name or an unknown name would show the previous row's icon.
        holder.tv_item.setCompoundDrawables(null, null, null, null);
        if (!TextUtils.isEmpty(des)) {
            // getIdentifier returns 0 when no drawable has that name, which leaves the row without
            // an icon.
            int res = mContext.getResources().getIdentifier(des, "drawable", mContext.getPackageName());
            if (res != 0) {
                Drawable drawable = mContext.getDrawable(res);
                if (drawable != null) {
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so 24 dp
                    // is converted to pixels for this screen and set as a square.
                    int size = DisplayUtils.dpToPx(mContext, 24.0F);
                    drawable.setBounds(0, 0, size, size);
                    holder.tv_item.setCompoundDrawables(drawable, null, null, null);
                    holder.tv_item.setCompoundDrawablePadding(DisplayUtils.dpToPx(mContext, 8.0F));
                }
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
