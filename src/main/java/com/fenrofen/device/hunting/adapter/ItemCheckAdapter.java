/*
 * Binds KeyValue rows into the item_hunt_setting layout and picks one of three looks from
 * displayMode. Modes 0 and 2 show a single text line with a check circle that follows the item's
 * own isCheck flag, and mode 2 uses the "new" icon set. Mode 1 shows the titled layout and marks
 * only the row whose value equals selectItem's value. convert casts every holder to
 * ItemViewHolder, so the base adapter has to create holders of that type or a ClassCastException
 * is thrown.
 */
package com.fenrofen.device.hunting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.KeyValue;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class ItemCheckAdapter extends BaseQuickAdapter {
    /**
     * Selects the branch in convert. Any value other than 0, 1 or 2 leaves text and visibility as
     * they were, and only resets the icon to ic_mode_selected.
     */
    public int displayMode = 0;
    /**
     * Read only in mode 1. It must be non-null whenever displayMode is 1, because convert calls
     * getValue on it for every row.
     */
    public KeyValue selectItem;

    public ItemCheckAdapter(BaseActivity mContext, KeyValue selectItem) {
        super(R.layout.item_hunt_setting);
        this.mContext = mContext;
        this.selectItem = selectItem;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ItemViewHolder vh = (ItemViewHolder) helper;
        KeyValue mItem = (KeyValue) item;

        ImageView ivCheck = vh.checkIcon;
        View desLayout = vh.desLayout;
        TextView tvContent = vh.itemText;

        // Resets the icon first so a recycled row never keeps the image of the row it showed
        // before. The selected branch of mode 1 sets no image of its own and relies on this reset.
        ivCheck.setImageResource(R.drawable.ic_mode_selected);

        if (displayMode == 0) {
            tvContent.setVisibility(View.VISIBLE);
            desLayout.setVisibility(View.GONE);
            tvContent.setText(mItem.getKey());

            if (mItem.isCheck()) {
                ivCheck.setVisibility(View.VISIBLE);
                ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_p);
            } else {
                ivCheck.setVisibility(View.VISIBLE);
                ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_n);
            }
        } else if (displayMode == 1) {
            // Mode 1 hides the single-line text and shows the titled layout, so the key goes into
            // titleText instead of itemText.
            tvContent.setVisibility(View.GONE);
            desLayout.setVisibility(View.VISIBLE);

            vh.titleText.setText(mItem.getKey());

            if (mItem.getValue() == selectItem.getValue()) {
                // the selected item keeps the ic_mode_selected icon set above
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.VISIBLE);
                ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_n);
            }
        } else if (displayMode == 2) {
            tvContent.setVisibility(View.VISIBLE);
            desLayout.setVisibility(View.GONE);
            tvContent.setText(mItem.getKey());

            if (mItem.isCheck()) {
                ivCheck.setVisibility(View.VISIBLE);
                ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_new_p);
            } else {
                ivCheck.setVisibility(View.VISIBLE);
                ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_new_n);
            }
        }

    }

    /**
     * Looks up the row's views once per holder so convert can reach them without calling
     * findViewById on each bind.
     */
    public class ItemViewHolder extends BaseViewHolder {
        public final TextView itemText;
        public final View desLayout;
        public final TextView titleText;
        public final ImageView checkIcon;

        public ItemViewHolder(View v) {
            super(v);
            itemText = v.findViewById(R.id.tv_item);
            checkIcon = v.findViewById(R.id.iv_check);
            desLayout = v.findViewById(R.id.layout_item_with_des);
            titleText = v.findViewById(R.id.tv_item_title);
            TextView desText = v.findViewById(R.id.tv_item_des);
        }
    }
}
