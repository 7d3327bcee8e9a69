/*
 * Binds the two views of an ItemSelectSecondAdapter.ItemViewHolder from its row view by id, using
 * Butter Knife's required-view lookups, which fail at once when an id is missing.
 */
package com.fenrofen.base.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class ItemSelectSecondAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public ItemSelectSecondAdapter$ItemViewHolder_ViewBinding(ItemSelectSecondAdapter.ItemViewHolder holder, View view) {
        holder.tv_item = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_item, "field 'tv_item'", TextView.class);
        holder.rl_content = Utils.findRequiredView(view, R.id.rl_content, "field 'rl_content'");
    }

    /**
     * Nothing is released here, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
