/*
 * Binds baby entries into a list card whose look depends on a style fixed at construction. Each
 * item shows one of two images, chosen by its opened flag. Style 0 keeps at most six items and,
 * when more were given, draws a different drawable in the sixth slot. Style 1 spaces items
 * horizontally, and style 2 shows names and enlarges the images.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.HomeCardBabyBean;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class BabyCardAdapter extends BaseListAdapter {

    public final int style;
    /**
     * Holds the full item count passed to the constructor, not the number cut off, and stays 0
     * when nothing was trimmed.
     */
    public int hiddenCount = 0;

    public BabyCardAdapter(int style, ArrayList items) {
        super(R.layout.device_card_baby_item, items);
        this.style = style;
        if (style == 0) {
            List currentItems = this.items;
            if (currentItems != null && currentItems.size() > 6) {
                // With nine items, hiddenCount becomes 9 and the list keeps the first six as a
                // subList view backed by the given list.
                hiddenCount = items.size();
                this.items = items.subList(0, 6);
            }
        }
    }

    @Override
    public final void bindItem(SparseViewHolder viewHolder, Object o, int position) {
        HomeCardBabyBean item = (HomeCardBabyBean) o;
        ImageView iv_baby = (ImageView) viewHolder.getView(R.id.iv_baby);
        TextView tv_baby_name = (TextView) viewHolder.getView(R.id.tv_baby_name);
        if (item.isOpened()) {
            iv_baby.setImageResource(item.getPicImage());
        } else {
            iv_baby.setImageResource(item.getPicImage2());
        }
        // Names start hidden on every bind; only style 2 shows them.
        tv_baby_name.setVisibility(View.GONE);
        if (this.style == 0) {
            // Position 5 is the sixth and last kept slot, and the swap only happens when more than
            // six items were given, e.g. hiddenCount 9.
            if (position != 5 || this.hiddenCount <= 6) {
                return;
            }
            iv_baby.setImageResource(R.drawable.ic_home_card_baby_more);
        } else {
            if (this.style == 1) {
                View view = viewHolder.itemView;
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Only items after the first get a 12-pixel left gap; position 0 is set back to 0
                // so a reused view drops any earlier gap.
                if (position > 0) {
                    params.leftMargin = 12;
                } else {
                    params.leftMargin = 0;
                }
                view.setLayoutParams(params);
                return;
            }
            if (this.style == 2) {
                tv_baby_name.setVisibility(View.VISIBLE);
                tv_baby_name.setText(item.getName());
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) iv_baby.getLayoutParams();
                params.width = CommonUtils.dpToPx(context, 65.0F);
                params.height = CommonUtils.dpToPx(context, 65.0F);
                params.setMargins(20, 20, 20, 20);
                iv_baby.setLayoutParams(params);
            }
        }
    }
}
