package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.dormelin.weeye.bean.FeedbackWorkOderForMultiSelect;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;
import com.dormelin.weeye.view.adapter.CustomerTopicMessageAdapterNew;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.ObjectCallback;
import app.callback11.DeviceManager;

/**
 * The customer service work orders (feedback topics) of the user, newest page first; a tap opens
 * the topic's conversation. Work orders cannot be deleted, so none of them can be selected.
 */
public class CustomerWorkOderFragment extends BaseMsgFragment<TopicMsgListBean, FeedbackWorkOderForMultiSelect> {

    @Override // com.fenrofen.base.base.BaseRecyclerViewFragment
    public final BaseQuickAdapter createAdapter(ArrayList arrayList) {
        CustomerTopicMessageAdapterNew topicAdapter = new CustomerTopicMessageAdapterNew(R.layout.item_message_customer_topic_new, arrayList);
        topicAdapter.setOnItemClickListener(new WorkOrderItemClickListener(this));
        return topicAdapter;
    }

    @Override // com.fenrofen.base.base.BaseRecyclerViewFragment
    public final void loadData(BaseQuickAdapter baseQuickAdapter, ArrayList arrayList, SwipeRefreshLayout swipeRefreshLayout) {
        // All statuses, first page.
        DeviceManager.getInstance().getLeaveWorkTopicList("", "1", new ObjectCallback() {
            @Override
            public void onData(Object data) {
                arrayList.clear();
                if (data != null) {
                    for (Object topic : (List) data) {
                        arrayList.add(new FeedbackWorkOderForMultiSelect((TopicMsgListBean) topic));
                    }
                }
                baseQuickAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError2(int code, String message) {
                swipeRefreshLayout.setRefreshing(false);
                if (message != null) {
                    showToast(message);
                }
            }
        });
    }

    @Override // com.dormelin.weeye.view.fragment.BaseMsgFragment
    public final boolean isSelectable(BaseMultiSelectBean item) {
        return false;
    }

    /**
     * No work order can be selected (see isSelectable); any selection flag left on a row is
     * cleared again.
     */
    @Override // com.dormelin.weeye.view.fragment.BaseMsgFragment
    public final void onSelectedConfirmed(List selected) {
        for (Object item : selected) {
            ((BaseMultiSelectBean) item).isSelected = false;
        }
        adapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    /** A row tapped outside edit mode: opens the work order's topic. */
    @Override // com.dormelin.weeye.view.fragment.BaseMsgFragment
    public final void showShareRequestDialog(Object obj) {
        TopicMsgListBean topic = (TopicMsgListBean) obj;
        Intent intent = new Intent(this.context, ProblemFeedBackTopicActivity.class);
        intent.putExtra("topic", topic.getTopic());
        intent.putExtra("status", topic.getStatus());
        intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
        startActivity(intent);
    }

    /** The selection list changed (FragmentNotifyList): report the select-all state again. */
    public final void onSelectionChanged() {
        updateSelectAllState();
    }
}
