/*
 * Shows the device's timed plans in a RecyclerView, or an empty view when there are none. onCreate
 * sets the layout and calls initView. initView finds the CameraInfo, sets the title from getPet()
 * and looks up the views, then calls initData. initData parses the plan string from DeviceParams
 * into valviViaTimeList, builds the adapter around that list, and shows the add button only while
 * the list holds fewer than maxTimeCount entries. When a launched screen returns RESULT_OK,
 * onActivityResult reloads the plans, repeats the button check, and calls refreshViewState to push
 * the list into the adapter and switch visibility.
 */
package com.dormelin.weeye.view.activity.setting;

import app.json.SafeJsonArray;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.TimeScheduleAdapter;

import java.util.ArrayList;

public class ValviViaTimeActivity extends BaseActivity {
    public ArrayList valviViaTimeList;
    public TimeScheduleAdapter adapter;
    public RecyclerView timeRecyclerView;
    public LinearLayout emptyView;
    public CameraInfo cameraInfo;
    /**
     * Cap on plan entries. With 9 entries ivSubmit stays visible; with 10 or more it is hidden,
     * both in initData and in onActivityResult.
     */
    public final int maxTimeCount = 10;

    public final Handler handler = new Handler(new SettingMessageHandler(this, 4));

    public final void refreshViewState() {
        // The field is reassigned by loadValviViaPlans, so the adapter must be handed the new list
        // reference rather than relying on the one it got at construction.
        adapter.items = valviViaTimeList;
        adapter.notifyDataSetChanged();

        // A null or empty list hides the RecyclerView and shows emptyView instead.
        if (valviViaTimeList != null && valviViaTimeList.size() > 0) {
            timeRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            timeRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initData() {
        // Starts with an empty list so the size check below and refreshViewState still work when
        // loadValviViaPlans returns early or fails to parse.
        valviViaTimeList = new ArrayList<>();
        loadValviViaPlans();

        timeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TimeScheduleAdapter(R.layout.item_home_single_time, valviViaTimeList);
        adapter.context = this;
        adapter.weekNames = getResources().getStringArray(R.array.WeekString);
        // displayMode takes the same getPet() value that picked the title in initView.
        adapter.displayMode = cameraInfo.getPet();

        timeRecyclerView.setAdapter(adapter);
        refreshViewState();

        adapter.clickListener = new ValviViaTimeItemListener(this);
        adapter.activity = new ValviViaTimeItemListener(this);

        if (valviViaTimeList.size() < maxTimeCount) {
            ivSubmit.setVisibility(View.VISIBLE);
        } else {
            ivSubmit.setVisibility(View.GONE);
        }
        ivSubmit.setImageResource(R.drawable.ic_top_right_add);
        ivSubmit.setOnClickListener(new SettingClickHandler(this, 4));
    }

    @Override
    public final void initView() {
        // The device manager's cameraInfo takes precedence; the "cameraInfo" intent extra is only
        // the fallback.
        cameraInfo = app.callback11.DeviceManager.getInstance().cameraInfo;
        if (cameraInfo == null) {
            cameraInfo = getIntent().getExtras() != null
                    ? (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo")
                    : null;
        }
        // Without a CameraInfo the screen closes before initData, which calls cameraInfo.getPet()
        // and would otherwise fail.
        if (cameraInfo == null) {
            finish();
            return;
        }
        if (cameraInfo.getPet() == 2) {
            setTitle2(getString(R.string.com_feeding_plan));
        } else {
            setTitle2(getString(R.string.com_set_pet_timing_feed_setting));
        }
        timeRecyclerView = findViewById(R.id.time_recyclerView);
        emptyView = findViewById(R.id.empty_view);
        // initData must run after the findViewById calls because it configures timeRecyclerView
        // and then calls refreshViewState, which uses emptyView.
        initData();
    }

    /**
     * On a missing device params object, an empty plan string or a parse failure, valviViaTimeList
     * keeps its previous value.
     */
    public final void loadValviViaPlans() {
        DeviceParams deviceParams = app.callback11.DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        String planList = deviceParams.getValviViaPlanList();
        if (!TextUtils.isEmpty(planList)) {
            try {
                SafeJsonArray planArray = new SafeJsonArray(planList, 0);
                valviViaTimeList = app.device.JsonListParser.parseSingleTimeCountList(planArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, leaves the list, the adapter and the
        // button as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The reload may replace valviViaTimeList with a new object, which is why refreshViewState
        // hands the current reference to the adapter.
        loadValviViaPlans();
        if (valviViaTimeList.size() < maxTimeCount) {
            ivSubmit.setVisibility(View.VISIBLE);
        } else {
            ivSubmit.setVisibility(View.GONE);
        }
        refreshViewState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_feed_time);
        initView();
    }
}
