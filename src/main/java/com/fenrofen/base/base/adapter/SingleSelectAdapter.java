/*
 * Binds ItemBean rows into a single-choice list. convert casts the holder and the item, then sets
 * the check icon's image. bindData then shows the item's name and shows or hides that icon from
 * the item's selected flag, so the visible check mark alone marks the chosen row.
 */
package com.fenrofen.base.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.ItemBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.device.nvr.HomeShowActivity;

public class SingleSelectAdapter extends BaseQuickAdapter {

    public SingleSelectAdapter(HomeShowActivity context) {
        super(R.layout.item_single_select);
        mContext = context;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object data) {
        // Both casts assume the holder is an ItemViewHolder and the item an ItemBean; any other
        // type throws ClassCastException.
        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        ItemBean model = (ItemBean)data;
        // The same image is set on every bind, so the icon never changes; only the visibility set
        // in bindData tells rows apart.
        viewHolder.checkView.setImageResource(R.drawable.ic_checkbox_circle_mid_p);
        bindData(viewHolder, model);
    }

    private void bindData(ItemViewHolder viewHolder, ItemBean model) {
        TextView tv = viewHolder.nameView;
        ImageView imageView = viewHolder.checkView;

        tv.setText(model.name);

        // Both branches set visibility because row views are reused; setting only VISIBLE would
        // leave a stale check on a row recycled from a selected one.
        if(model.selected)
            imageView.setVisibility(View.VISIBLE);
        else
            imageView.setVisibility(View.GONE);
    }

    public class ItemViewHolder extends BaseViewHolder {
        public final ImageView checkView;
        public final View layoutWithDes;
        public final View rootView;
        public final TextView nameView;
        /**
         * Looks up the child views once per holder by id, so binding does no repeated lookups.
         */
        public ItemViewHolder(View root) {
            super(root);
            rootView = root;
            nameView = root.findViewById(R.id.tvName);
            checkView = root.findViewById(R.id.ivCheck);
            layoutWithDes = root.findViewById(R.id.layout_item_with_des);
            TextView titleView = root.findViewById(R.id.tv_item_title);
            TextView disView = root.findViewById(R.id.tv_item_des);
        }
    }

}
