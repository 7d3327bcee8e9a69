/*
 * Shows a paged list of the user's problem-feedback topics, with pull-to-refresh and load-more.
 * onCreate inflates the layout and runAfterLoad binds the views, sizes the title, reads the extras
 * and sets up the adapter and listeners, but it makes no request. The request comes from
 * onBeforeLoad, which onResume calls after setting currentPage back to 1, so the list reloads each
 * time the screen returns to the front. The result of each request goes to the
 * CustomerRecordHolder callback.
 */
package com.dormelin.weeye.view.activity.customer;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.adapter.ProblemFeedBackAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.core.ScreenSize;

import app.util.ConfigUtils;
import app.util.DisplayUtils;

import app.callback11.DeviceManager;

import app.dispatch6.ChimeRingCallback;

import app.zaldavo.CallbackRouter;

import app.customer.CustomerRecordHolder;

import app.cloud.callback.MultiCallbackHandler;

import app.feedback.ProblemFeedBackListClickListener;

import app.text2.MiscUtils;

/**
 * This ARouter path is how other screens open this list.
 */
@Route(path = "/app/problem/feedback/list/activity")
public class ProblemFeedBackListActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public View loadFailedView;
    public ProblemFeedBackAdapter adapter;
    public RecyclerView recyclerView;
    public TextView feedbackText;
    public RelativeLayout bottomLayout;
    public String serialNumber;
    public String customerType;
    public SmartRefreshLayout refreshLayout;
    /**
     * This is the first page argument of every request, and the code shown here never changes it
     * from 0.
     */
    public int pageStart = 0;
    public int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feed_back_list);
        runAfterLoad();
    }

    @Override
    public void onBeforeLoad() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        // Both page values go out as strings built from the int fields. The callback gets its tag
        // of 13 together with this activity, which is where the response is handled.
        deviceManager.getLeaveWorkTopicList(MiscUtils.appendStringInt(new StringBuilder(), "", pageStart),
                MiscUtils.appendStringInt(new StringBuilder(), "", currentPage), new CustomerRecordHolder(this, 13));
    }


    @Override
    public void runAfterLoad() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        loadFailedView = findViewById(R.id.layout_load_failed);
        recyclerView = (RecyclerView) findViewById(R.id.rv_alarm);
        feedbackText = (TextView) findViewById(R.id.tv_feedback);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);

        ConfigUtils.setDefaultStatusBar(this);

        int titleLeftWidth;
        int rightTextWidth;
        // A single Rect is reused, and each getTextBounds call overwrites it, so each width is
        // read before the next measurement.
        Rect targetRect = new Rect();
        Paint targetPaint = rightText.getPaint();
        String targetMsg = getResources().getString(R.string.com_customer_completed);
        String targetMsg_1 = getResources().getString(R.string.com_customer_to_processed);
        targetPaint.getTextBounds(targetMsg, 0, targetMsg.length(), targetRect);
        titleLeftWidth = targetRect.width();
        targetPaint.getTextBounds(targetMsg_1, 0, targetMsg_1.length(), targetRect);
        rightTextWidth = targetRect.width();
        // The title is kept centred and clear of the wider of the two right-hand labels. For
        // example, if the labels measure 120 px and 150 px and 25 dp is 50 px, leftMaxWidth is
        // 200. On a 1080 px screen the title then gets a maximum width of 680 px.
        int leftMaxWidth;
        if (titleLeftWidth > rightTextWidth) {
            leftMaxWidth = DisplayUtils.dpToPxInt(25, this) + (titleLeftWidth);
        } else {
            leftMaxWidth = rightTextWidth + DisplayUtils.dpToPxInt(25, this);
        }
        // The cast needs the title's parent to be a RelativeLayout, or it throws a
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        // Wrap-content lets the title shrink to its text, with setMaxWidth limiting how far it can
        // grow.
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        title.setLayoutParams(layoutParams);
        title.setMaxWidth(ScreenSize.screenWidth - leftMaxWidth * 2);
        title.setTypeface(null, Typeface.BOLD);
        title.setText(R.string.com_customer_feedback_record);
        rightText.setVisibility(View.VISIBLE);
        // The right label starts as the "to processed" text, which is one of the two strings
        // measured above.
        rightText.setText(getResources().getString(R.string.com_customer_to_processed));
        rightText.setTextColor(getResources().getColor(R.color.color_main));

        // getExtras() must not be null, so this activity must always be started with extras. A
        // missing key gives an empty string.
        serialNumber = getIntent().getExtras().getString("snNum", "");
        customerType = getIntent().getExtras().getString("KEY_CUS_TP", "");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getDrawable(R.drawable.shape_divider_vertical));
        recyclerView.addItemDecoration(decoration);
        adapter = new ProblemFeedBackAdapter();
        // The adapter starts with an empty list, so it draws nothing until the first response
        // fills it.
        adapter.items = new ArrayList<>();
        adapter.activity = this;
        recyclerView.setAdapter(adapter);


        // Each listener receives this activity and a tag number, which selects the action for
        // refresh, load-more, the feedback button, the right label and adapter data events.
        refreshLayout.setOnRefreshListener(new CallbackRouter(this, 18));
        refreshLayout.setOnLoadMoreListener(new MultiCallbackHandler(this, 7));
        feedbackText.setOnClickListener(new ProblemFeedBackListClickListener(this, 0));
        rightText.setOnClickListener(new ProblemFeedBackListClickListener(this, 1));
        adapter.dataHelper = new ChimeRingCallback(this, 18);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back to page 1 before loading makes the refreshed list start from the top and not
        // from the last page that was loaded.
        currentPage = 1;
        onBeforeLoad();
    }
}
