/*
 * Assigns the views of an ItemSelectAdapter item holder to its fields by id. It uses ButterKnife
 * helpers that throw IllegalStateException naming the field when a required view is missing or has
 * the wrong type.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class ItemSelectAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The source view must contain all five ids, or binding fails at the first missing one.
     */
    public ItemSelectAdapter$ItemViewHolder_ViewBinding(ItemSelectAdapter.ItemViewHolder target, View source) {
        target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
        target.iv_check = Utils.castView(Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check'"), R.id.iv_check,
                "field 'iv_check'", ImageView.class);
        // This field is a plain View, so no cast is applied.
        target.layoutItemWithDes = Utils.findRequiredView(source, R.id.layout_item_with_des,
                "field 'layoutItemWithDes'");
        target.tvItemTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_item_title,
                "field 'tvItemTitle'"), R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
        target.tvItemDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_item_des,
                "field 'tvItemDes'"), R.id.tv_item_des, "field 'tvItemDes'", TextView.class);
    }

    @Override
    public void unbind() {
        // No reference to the target is kept after binding.
    }
}
