/*
 * Shows the replies in one feedback topic, 20 per page. onCreate calls runAfterLoad. That method
 * binds the views, reads the topic id from the extras, picks the image column count from the cloud
 * type, wires refresh, load-more and click listeners, and then makes the first request.
 * onBeforeLoad builds and runs the request for the current topic and page and hands the response
 * to TopicDetailCallback. A result of OK for request code 1000 reloads from page 1.
 */
package com.dormelin.weeye.view.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.adapter.TopicDetailAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import com.fenrofen.sdk.http.RequestParams;

import app.util.ConfigUtils;

import app.callback11.UserRequestManager;
import app.callback11.ApiResponseHandler2;
import api.config.ApiConfig;
import app.callback11.DeviceManager;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;

import dispatch6.EnableCallback;
import app.dispatch6.CallbackDispatcher2;

import app.main.callback.ActivityMessageHandler;

import app.feedback.ProblemFeedBackTopicClickListener;
import app.feedback.TopicDetailCallback;

import app.text2.MiscUtils;

public class ProblemFeedBackTopicActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TopicDetailAdapter adapter;
    /**
     * This page number starts at 1 and goes into each request as a string. The reload paths here
     * set it back to 1.
     */
    public int currentPage = 1;
    public String topic;
    public TextView solvedText;
    public TextView feedbackText;
    public FrameLayout loadFailedLayout;
    public String cursor = "0";
    public RelativeLayout noReplayLayout;
    public TextView noReplayRemindText;
    public TextView noReplayText;
    /**
     * The handler is created while the activity is being constructed, so it uses that thread's
     * looper. Its messages go to an ActivityMessageHandler bound to this activity.
     */
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feed_back_topic);
        runAfterLoad();
    }

    @Override
    public void onBeforeLoad() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        String topicId = topic;
        String page = MiscUtils.appendStringInt(new StringBuilder(), "", currentPage);
        TopicDetailCallback callback = new TopicDetailCallback(this);
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        // The topic id goes into the request parameters under the key "topic", together with the
        // user request manager.
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(userRequestManager, 5, "topic", topicId);
        params.put("currentPage", page);
        // The page size is fixed at 20, so a page holds at most 20 replies.
        params.put("pageSize", "20");
        StringBuilder builder = new StringBuilder();
        // The full URL is the configured base URL followed by the topic-list path.
        String url = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v1/app/customer/leave/detail/topic/list", builder);
        HttpRequest request = new HttpRequest(url);
        // The same path is passed with the request and its parameters, and the result becomes the
        // parameters that are actually sent.
        request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/customer/leave/detail/topic/list", request, params));
        request.owner = deviceManager;
        // The response is read as a string and passed to ApiResponseHandler2 with tag 6. That
        // handler leads to TopicDetailCallback, which holds this activity.
        request.execute(new StringResponseHandler(new ApiResponseHandler2(6, userRequestManager, callback)));
    }

    @Override
    public void runAfterLoad() {
        ConfigUtils.setDefaultStatusBar(this);
        title.setText(R.string.com_customer_feedback_record);
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.ic_cloud_question);
        loadFailedLayout = (FrameLayout) findViewById(R.id.layout_load_failed);
        TextView tvErrorText = (TextView) findViewById(R.id.tv_error_text);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_alarm);
        solvedText = (TextView) findViewById(R.id.tv_solved);
        feedbackText = (TextView) findViewById(R.id.tv_feedback);
        noReplayLayout = (RelativeLayout) findViewById(R.id.rl_no_replay);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        noReplayText = (TextView) findViewById(R.id.tv_no_replay);
        noReplayRemindText = (TextView) findViewById(R.id.tv_no_replay_remind);
        // The topic is read with no default, so a missing key leaves it null for every request. As
        // in the list screen, getExtras() must not be null.
        topic = getIntent().getExtras().getString("topic");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getDrawable(R.drawable.shape_divider_vertical));
        recyclerView.addItemDecoration(decoration);

        // If the cloud-type extra is missing it counts as 1, which shows images in one column. Any
        // other value gives two columns.
        int cloundType = getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1);
        adapter = new TopicDetailAdapter();
        adapter.dataList = new ArrayList<>();
        adapter.activity = this;
        if (cloundType == 1) {
            adapter.picColumns = 1;
        } else {
            adapter.picColumns = 2;
        }
        recyclerView.setAdapter(adapter);

        // Each listener gets this activity and a tag that selects its action. The four click tags,
        // 0 to 3, belong to solved, feedback, the no-reply reminder and the submit icon.
        refreshLayout.setOnRefreshListener(new CallbackDispatcher2(this, 27));
        refreshLayout.setOnLoadMoreListener(new EnableCallback(this, 20));
        solvedText.setOnClickListener(new ProblemFeedBackTopicClickListener(this, 0));
        feedbackText.setOnClickListener(new ProblemFeedBackTopicClickListener(this, 1));
        noReplayRemindText.setOnClickListener(new ProblemFeedBackTopicClickListener(this, 2));
        ivSubmit.setOnClickListener(new ProblemFeedBackTopicClickListener(this, 3));
        // The first load is made only after the adapter and listeners are in place, so the
        // callback always has a list to fill.
        onBeforeLoad();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that were cancelled or failed are ignored whatever their request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 1000 reloads the topic from the first page, so the newest replies
            // appear after the user comes back from that screen.
            case 1000:
                currentPage = 1;
                onBeforeLoad();
                break;
            default:
                break;
        }
    }
}
