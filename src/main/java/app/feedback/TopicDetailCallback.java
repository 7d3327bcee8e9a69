/*
 * Handles one page of a feedback topic's reply list for ProblemFeedBackTopicActivity. Page 1
 * replaces the adapter's list and sets the no-reply banner and remind button from the first
 * entry's source and the remind status. Later pages append to the existing list. An error stops
 * both refresh and load-more spinners and shows the load-failed view.
 */
package app.feedback;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.TopicDetailBean;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;
import com.dormelin.weeye.view.adapter.TopicDetailAdapter;

import java.util.List;

import app.callback.device.ObjectCallback;

public final class TopicDetailCallback implements ObjectCallback {
    public final ProblemFeedBackTopicActivity activity;

    public TopicDetailCallback(ProblemFeedBackTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError2(int errorCode, String message) {
        ProblemFeedBackTopicActivity activity = this.activity;
        // Both spinners are stopped because the error does not say whether a refresh or a
        // load-more failed.
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        activity.loadFailedLayout.setVisibility(0);
    }

    @Override
    public final void onData(Object obj) {
        TopicDetailBean bean = (TopicDetailBean) obj;
        ProblemFeedBackTopicActivity activity = this.activity;
        if (activity.currentPage == 1) {
            activity.refreshLayout.finishRefresh();
            // An empty first page returns after stopping the spinner, leaving the previous list,
            // banner and failure view as they were.
            if (bean == null || bean.getDataList() == null || bean.getDataList().size() == 0) {
                return;
            }
            // The banner depends only on the first entry: "app" shows it (0 is VISIBLE), any other
            // source hides it (8 is GONE).
            if (((TopicDetailBean.DataListDTO) bean.getDataList().get(0)).getSource().equals("app")) {
                activity.noReplayLayout.setVisibility(0);
                if (!TextUtils.isEmpty(bean.getRemindStatus())) {
                    // "0" hides the remind button, "1" offers a reminder, anything else means already reminded
                    activity.cursor = bean.getRemindStatus();
                    if (activity.cursor.equals("0")) {
                        activity.noReplayRemindText.setVisibility(8);
                    } else if (activity.cursor.equals("1")) {
                        activity.noReplayRemindText.setVisibility(0);
                        activity.noReplayText.setText(activity.getString(R.string.com_customer_feedback_wait));
                        activity.noReplayRemindText.setBackgroundResource(R.drawable.bg_btn_main_color_radius10);
                        activity.noReplayRemindText.setText(activity.getString(R.string.com_customer_feedback_wait_remind));
                    } else {
                        activity.noReplayRemindText.setVisibility(0);
                        activity.noReplayText.setText(activity.getString(R.string.com_customer_feedback_wait_already_remind_title));
                        activity.noReplayRemindText.setBackgroundResource(R.drawable.bg_btn_gray_ac_radius10);
                        activity.noReplayRemindText.setText(activity.getString(R.string.com_customer_feedback_wait_already_remind));
                    }
                } else {
                    activity.noReplayRemindText.setVisibility(8);
                }
            } else {
                activity.noReplayLayout.setVisibility(8);
            }
            activity.loadFailedLayout.setVisibility(8);
            TopicDetailAdapter adapter = activity.adapter;
            // The adapter takes the bean's list itself, so later pages append into that same list.
            adapter.dataList = bean.getDataList();
            adapter.notifyDataSetChanged();
            return;
        }
        activity.refreshLayout.finishLoadMore();
        // An empty later page only stops the load-more spinner; the list and the failure view stay
        // unchanged.
        if (bean == null || bean.getDataList() == null || bean.getDataList().size() == 0) {
            return;
        }
        activity.loadFailedLayout.setVisibility(8);
        TopicDetailAdapter adapter2 = activity.adapter;
        List<TopicDetailBean.DataListDTO> dataList = bean.getDataList();
        adapter2.dataList.addAll(dataList);
        adapter2.notifyDataSetChanged();
    }
}
