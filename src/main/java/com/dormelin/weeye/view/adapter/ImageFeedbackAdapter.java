/*
 * BaseQuickAdapter that binds BaseItemInfo rows into item_image_feedback; the item type chooses
 * which text view and whether the check icon are shown.
 */
package com.dormelin.weeye.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

public class ImageFeedbackAdapter extends BaseQuickAdapter<BaseItemInfo, BaseViewHolder> {

    public ImageFeedbackAdapter() {
        super(R.layout.item_image_feedback);
    }

    public ImageFeedbackAdapter(List<BaseItemInfo> data) {
        super(R.layout.item_image_feedback, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseItemInfo item) {
        holder.setImageResource(R.id.ivType, item.getIconRes());
        // Type 0 shows the content text with the check icon, type 1 the content text without it,
        // and any other type puts the content in tvAi with the check icon.
        if (item.getType() == 0) {
            holder.setVisible(R.id.tvContent, true);
            holder.setGone(R.id.tvAi, true);
            holder.setVisible(R.id.ivCheck, true);
            holder.setText(R.id.tvContent, item.getContent());
        } else if (item.getType() == 1) {
            holder.setVisible(R.id.tvContent, true);
            holder.setGone(R.id.tvAi, true);
            holder.setGone(R.id.ivCheck, true);
            holder.setText(R.id.tvContent, item.getContent());
        } else{
            holder.setGone(R.id.tvContent, true);
            holder.setVisible(R.id.tvAi, true);
            holder.setVisible(R.id.ivCheck, true);
            holder.setText(R.id.tvAi, item.getContent());
        }
        // The check image is set for every type, even when ivCheck is gone, so a recycled row
        // always matches isCheck.
        if (item.isCheck()) {
            holder.setImageResource(R.id.ivCheck, R.drawable.ic_checkbox_circle_small_p);
        } else {
            holder.setImageResource(R.id.ivCheck, R.drawable.ic_checkbox_circle_small_n);
        }
    }
}
