/*
 * Binds StringKeyValue entries into item_language_setting rows for LanguageChangeActivity. Two
 * public fields set by the caller steer convert: imageStyle picks the check icon drawable and
 * displayType picks whether the key or the value is shown and how a checked row is marked. The
 * holder finds its views with findViewById. Changing either field affects only rows bound
 * afterwards.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.StringKeyValue;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.view.activity.user.LanguageChangeActivity;

public class KeyStringAdapter extends BaseQuickAdapter {
    /**
     * 0, 1 and 2 each pick a drawable; any other value leaves the icon image as the recycled row
     * last had it.
     */
    public int imageStyle = 0;

    /**
     * 0 shows the key with the described layout hidden; 1 shows the value and colors checked text;
     * any other value leaves text and check icon unchanged.
     */
    public int displayType = 0;

    public KeyStringAdapter(LanguageChangeActivity context) {
        super(R.layout.item_language_setting);
        mContext = context;
    }

    @Override
    public final void convert(BaseViewHolder vh, final Object o) {
        ItemViewHolder item = (ItemViewHolder) vh;
        final StringKeyValue value = (StringKeyValue) o;
        // In display types 0 and 1 this image is replaced or hidden further down, so it stays
        // visible only for other display types.
        if (imageStyle == 0) {
            item.ivCheck.setImageResource(R.drawable.ic_mode_selected);
        } else if (imageStyle == 1) {
            item.ivCheck.setImageResource(R.drawable.ic_sumbit_n);
        } else if (imageStyle == 2) {
            item.ivCheck.setImageResource(R.drawable.img_home_choice);
        }

        final TextView tvItem = item.tvItem;
        final ImageView ivCheck = item.ivCheck;
        if (displayType == 0) {
            tvItem.setVisibility(View.VISIBLE);
            item.layoutItemWithDes.setVisibility(View.GONE);
            tvItem.setText(value.getKey());
            // A checked row always gets ic_mode_selected, whatever imageStyle is. An unchecked row
            // shows the empty circle only with imageStyle 0; with 1 or 2 the icon is hidden, so
            // only checked rows show a mark.
            if (value.isCheck()) {
                ivCheck.setVisibility(View.VISIBLE);
                ivCheck.setImageResource(R.drawable.ic_mode_selected);
            } else {
                if (imageStyle == 0) {
                    ivCheck.setVisibility(View.VISIBLE);
                    ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_n);
                } else {
                    ivCheck.setVisibility(View.GONE);
                }
            }
        } else if (displayType == 1) {
            // Type 1 leaves layoutItemWithDes untouched; the text color is set on both branches,
            // main color when checked and dark otherwise, so a recycled row never keeps the wrong
            // color. Context.getColor(int) needs API level 23.
            tvItem.setVisibility(View.VISIBLE);
            tvItem.setText(value.getValue());
            if (value.isCheck()) {
                ivCheck.setVisibility(View.VISIBLE);
                ivCheck.setImageResource(R.drawable.img_home_choice);
                tvItem.setTextColor(mContext.getColor(R.color.color_main));
            } else {
                ivCheck.setVisibility(View.GONE);
                tvItem.setTextColor(mContext.getColor(R.color.font_dark));
            }
        }

    }

    /**
     * Views are looked up once per holder; a missing id gives null here rather than an exception.
     */
    public class ItemViewHolder extends BaseViewHolder {
        public final TextView tvItem;

        public final ImageView ivCheck;

        public final View layoutItemWithDes;

        public ItemViewHolder(View view) {
            super(view);
            tvItem = (TextView) view.findViewById(R.id.tv_item);
            ivCheck = (ImageView) view.findViewById(R.id.iv_check);
            layoutItemWithDes = view.findViewById(R.id.layout_item_with_des);
            TextView tvItemTitle = (TextView) view.findViewById(R.id.tv_item_title);
            TextView tvItemDes = (TextView) view.findViewById(R.id.tv_item_des);
        }
    }
}
