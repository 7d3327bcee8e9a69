/*
 * Looks up the six child views of an ItemSelectTwoAdapter row by resource id and stores them in
 * the matching ItemViewHolder fields, then clears those fields on unbind. ButterKnife.bind in the
 * holder's constructor reaches this constructor, and the stored target lets unbind run exactly
 * once, because it is nulled first and a second call throws.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

public class ItemSelectTwoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ItemSelectTwoAdapter.ItemViewHolder target;

  public ItemSelectTwoAdapter$ItemViewHolder_ViewBinding(ItemSelectTwoAdapter.ItemViewHolder holder, View view) {
    this.target = holder;
    // Every lookup is a required one: ButterKnife's Utils throws if the id is missing from the row
    // or the view has a different type, naming the quoted field in the message.
    holder.tv_item = (TextView)Utils.findRequiredViewAsType(view, R.id.tv_item, "field 'tv_item'", TextView.class);
    holder.iv_check = (ImageView)Utils.castView(Utils.findRequiredView(view, R.id.iv_check, "field 'iv_check'"), R.id.iv_check, "field 'iv_check'", ImageView.class);
    // No cast is needed here because the field is declared as a plain View.
    holder.layoutItemWithDes = Utils.findRequiredView(view, R.id.layout_item_with_des, "field 'layoutItemWithDes'");
    holder.tvItemDes = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_item_des, "field 'tvItemDes'"), R.id.tv_item_des, "field 'tvItemDes'", TextView.class);
    holder.tv_item_des2 = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tv_item_des2, "field 'tv_item_des2'"), R.id.tv_item_des2, "field 'tv_item_des2'", TextView.class);
    holder.iv_light = (ImageView)Utils.castView(Utils.findRequiredView(view, R.id.iv_light, "field 'iv_light'"), R.id.iv_light, "field 'iv_light'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemSelectTwoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a partial failure leaves the binding marked
    // as cleared.
    this.target = null;
    target.tv_item = null;
    target.iv_check = null;
    target.layoutItemWithDes = null;
    target.tvItemDes = null;
    target.tv_item_des2 = null;
    target.iv_light = null;
  }
}
