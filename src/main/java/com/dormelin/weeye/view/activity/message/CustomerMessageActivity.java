/*
 * Shows a pull-to-refresh list of customer work-order messages. onCreate inflates the layout, sets
 * up the list through runAfterLoad, and adds messageListener to the shared FenrofenIotManager
 * listener list; onDestroy removes that same instance. Each onResume calls onBeforeLoad, which
 * asks DeviceManager for the work-order list and passes a CustomerMessageCallback bound to this
 * activity. The adapter starts with an empty list and keeps a reference back to this activity.
 */
package com.dormelin.weeye.view.activity.message;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.adapter.CustomerMessageAdapter;

import java.util.ArrayList;

import app.util.ConfigUtils;

import app.callback11.FenrofenIotManager;
import app.callback11.DeviceManager;

public class CustomerMessageActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_alarm)
    RecyclerView recyclerView;
    @BindView(R.id.layout_load_failed)
    View failedView;

    public CustomerMessageAdapter adapter;
    /**
     * Final, so the instance added in onCreate is the one removed in onDestroy; removing any other
     * instance would leave this activity registered after it is destroyed.
     */
    public final CustomerNotifyListener messageListener = new CustomerNotifyListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_customer);
        // Must follow setContentView, because runAfterLoad uses the bound views and title.
        runAfterLoad();

        FenrofenIotManager.getInstance().responseListeners.add(messageListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is fetched on every resume, so the first load also comes from here rather than
        // from onCreate.
        onBeforeLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FenrofenIotManager.getInstance().responseListeners.remove(messageListener);
    }

    @Override
    public final void onBeforeLoad() {
        DeviceManager.getInstance().getWorkOrderList(new CustomerMessageCallback(this));
    }

    @Override
    public final void runAfterLoad() {
        ConfigUtils.setDefaultStatusBar(this);
        title.setText(R.string.com_customer_msg);

        int color = getResources().getColor(R.color.color_main);
        swipeRefreshLayout.setColorSchemeColors(color);
        // Pull-to-refresh gestures go to MultiActionCallback, which receives this activity.
        swipeRefreshLayout.setOnRefreshListener(new MultiActionCallback(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getDrawable(R.drawable.shape_divider_vertical);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new CustomerMessageAdapter();
        // The adapter gets an empty, non-null list, so it has data to size before any response
        // arrives.
        adapter.messages = new ArrayList<>();
        adapter.activity = this;
        recyclerView.setAdapter(adapter);
    }
}
