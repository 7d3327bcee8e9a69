/*
 * Opens the topic screen for the tapped work-order item. It passes the item's topic and status and
 * a cloud type of 1, and starts the activity from the fragment.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.dormelin.weeye.bean.FeedbackWorkOderForMultiSelect;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;

public final class WorkOrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CustomerWorkOderFragment fragment;

    public WorkOrderItemClickListener(CustomerWorkOderFragment customerWorkOderFragment) {
        this.fragment = customerWorkOderFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every adapter item must be a FeedbackWorkOderForMultiSelect, or the cast fails at tap
        // time.
        FeedbackWorkOderForMultiSelect bean = (FeedbackWorkOderForMultiSelect) adapter.getItem(position);
        TopicMsgListBean topicMsgBean = bean.data;
        Intent intent = new Intent(this.fragment.context, ProblemFeedBackTopicActivity.class);
        intent.putExtra("topic", topicMsgBean.getTopic());
        intent.putExtra("status", topicMsgBean.getStatus());
        // The cloud type is 1 for every item, whatever the topic.
        intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
        this.fragment.startActivity(intent);
    }
}
