/*
 * Lists a lock user's palm vein entries in a swipe-to-refresh RecyclerView. The entries come from
 * the LockUserDetailBean passed in the intent extras. updatePalmList chooses between the empty
 * view and the list and tags each entry with a background code for its position. A new intent, or
 * an OK result for request 101, posts a deferred refresh action and marks the data as changed.
 * finish then reports RESULT_OK to the caller.
 */
package com.elvifen.module_add_device.view.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.PalmVeinAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.LockUserDetailBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_add_device/lock/PalmVeinListActivity")
public class PalmVeinListActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PalmVeinAdapter adapter;
    public TextView addButton;
    public TextView emptyView;

    /**
     * Once set, it stays true for the life of the activity, so finish reports a change even if
     * only one refresh happened.
     */
    public boolean hasChanged = false;
    public Bundle bundle;
    public int userId;
    public LockUserDetailBean userDetail;
    public List palmList = new ArrayList();

    @Override
    public final void showLoading() {
        // The checks in showLoading and dismissLoading skip setRefreshing when the indicator is
        // already in the wanted state.
        if (!this.refreshLayout.isRefreshing()) {
            this.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public final void dismissLoading() {
        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void finish() {
        if (this.hasChanged) {
            // -1 is Activity.RESULT_OK; when nothing changed, no result is set before finishing.
            setResult(-1);
        }
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palm_vein_list);
        this.bundle = getIntent().getExtras();
        if (null != this.bundle) {
            // A missing "id" extra gives DEFAULT_ID, which is 0.
            this.userId = this.bundle.getInt("id", DEFAULT_ID);
            this.userDetail = (LockUserDetailBean) this.bundle.getSerializable("LockUserDetail");
            if (null != this.userDetail) {
                this.userDetail.getPalm();
            }
        }
        runAfterLoad();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.hasChanged = true;
        // The action goes onto the refresh layout's message queue, so it runs on the UI thread
        // after the current work finishes.
        this.refreshLayout.post(new DeferredActivityAction(this, 5));
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_palm_vein));
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.addButton = (TextView) findViewById(R.id.tv_add);
        this.emptyView = (TextView) findViewById(R.id.tv_empty);
        this.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        // CaptureTask serves both as the pull-to-refresh listener and as the item-child click
        // listener.
        this.refreshLayout.setOnRefreshListener(new CaptureTask(this));
        this.adapter = new PalmVeinAdapter(R.layout.item_palm_vein_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        updatePalmList(this.userDetail.getPalm());
        this.adapter.setOnItemChildClickListener(new CaptureTask(this));
        this.addButton.setOnClickListener(new ActivityClickListener(this, 6));
    }

    public final void updatePalmList(List palmList) {
        // A null or empty list shows the empty view and hides the list. In that case the palmList
        // field and the adapter data stay as they were.
        if (null == palmList || palmList.size() <= 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.refreshLayout.setVisibility(View.GONE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.refreshLayout.setVisibility(View.VISIBLE);
        // The background codes depend on position. A single entry gets 0. With more than one, the
        // first gets 1, the last gets 2 and any entries between get 3. For example, three entries
        // get 1, 3, 2 and two entries get 1, 2.
        if (palmList.size() == 1) {
            ((LockUserDetailBean.PalmDTO) palmList.get(0)).setBg(0);
        } else {
            for (int i = 0; i < palmList.size(); i++) {
                LockUserDetailBean.PalmDTO pwd = (LockUserDetailBean.PalmDTO) palmList.get(i);
                if (i == 0) {
                    pwd.setBg(1);
                } else if (i == palmList.size() - 1) {
                    pwd.setBg(2);
                } else {
                    pwd.setBg(3);
                }
            }
        }
        // The same list instance is kept in the field and given to the adapter, so both see the
        // setBg changes.
        this.palmList = palmList;
        this.adapter.setNewData(palmList);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 returning RESULT_OK (-1) triggers a refresh; other results are ignored.
        if (requestCode == 101 && resultCode == -1) {
            this.refreshLayout.post(new DeferredActivityAction(this, 5));
            this.hasChanged = true;
        }
    }
}
