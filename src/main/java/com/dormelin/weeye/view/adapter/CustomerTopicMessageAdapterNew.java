/*
 * Binds feedback work-order rows: a status label and color from the status code, the title, a
 * problem-type label from the problem-type code, and the full creation date-time. The adapter
 * implements SelectableItem but never enters multi-select. isSelected always returns false and
 * setSelected does nothing, so callers that toggle selection on every adapter leave this list
 * unchanged.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Color;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.dormelin.weeye.bean.FeedbackWorkOderForMultiSelect;

import app.util.CommonUtils;

import java.util.List;

public class CustomerTopicMessageAdapterNew extends BaseQuickAdapter<FeedbackWorkOderForMultiSelect, BaseViewHolder> implements SelectableItem {


    @Override
    public final boolean isSelected() {
        // Always false, so multi-select never reaches this list.
        return false;
    }

    @Override
    public final void setSelected(boolean selected) {

    }

    @Override
    public final void convert(BaseViewHolder holder, FeedbackWorkOderForMultiSelect feedbackWorkOderForMultiSelect) {
        TopicMsgListBean bean = feedbackWorkOderForMultiSelect.data;
        // Status "1" is shown grey as completed, "2" and "3" use the main color; any other status
        // clears the text, and a null status throws.
        if (bean.getStatus().equals("1")) {
            holder.setText(R.id.tv_status, R.string.com_customer_completed);
            holder.setTextColor(R.id.tv_status, Color.parseColor("#AAAAAA"));

        } else if (bean.getStatus().equals("2")) {
            holder.setText(R.id.tv_status, R.string.com_customer_to_processed);
            holder.setTextColor(R.id.tv_status, mContext.getColor(R.color.color_main));

        } else if (bean.getStatus().equals("3")) {
            holder.setText(R.id.tv_status, R.string.com_customer_replied);
            holder.setTextColor(R.id.tv_status, mContext.getColor(R.color.color_main));
        } else {
            holder.setText(R.id.tv_status, "");
        }
        holder.setText(R.id.tv_content, bean.getTitle());
        // Problem types "1" to "5" map to issue labels 1 to 5. Any other code, for example "7" or
        // an empty string, falls through to label 6, and a null code throws NullPointerException
        // at the first equals.
        holder.setText(R.id.tv_type, bean.getProblemType().equals("1") ? R.string.user_feedback_issue_1 :
                bean.getProblemType().equals("2") ? R.string.user_feedback_issue_2 :
                        bean.getProblemType().equals("3") ? R.string.user_feedback_issue_3 :
                                bean.getProblemType().equals("4") ? R.string.user_feedback_issue_4 :
                                        bean.getProblemType().equals("5") ? R.string.user_feedback_issue_5 :
                                                R.string.user_feedback_issue_6
        );
        // Creation time is shown with the full date-time format rather than a relative one.
        holder.setText(R.id.tv_time, CommonUtils.formatDateTimeFull(bean.getCreateTime()));
    }

    public CustomerTopicMessageAdapterNew(int layoutResId, List<FeedbackWorkOderForMultiSelect> data) {
        super(layoutResId, data);
    }
}
