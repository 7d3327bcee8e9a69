/*
 * List-screen base on top of NewBaseFragment: subclasses supply the adapter, empty view, item
 * click listener and loading logic, and this class wires them to a RecyclerView and an optional
 * SwipeRefreshLayout. setupRecyclerView needs the adapter that initData creates, so initData must
 * have run before initView. The same dataList object is handed to createAdapter,
 * createItemClickListener and loadData, so rows loadData puts in it are the ones the adapter and
 * click listener see. For guests, pull-to-refresh is disabled and refreshData skips loading.
 */
package com.fenrofen.base.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;

import app.util.SettingsStore;

import app.callback11.DeviceManager;

public abstract class BaseRecyclerViewFragment<T> extends NewBaseFragment {

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    public BaseQuickAdapter adapter;
    /**
     * Final and shared: subclasses must mutate this list rather than replace it, or the adapter
     * would keep the old one.
     */
    public final ArrayList<T> dataList = new ArrayList<>();


    @Override
    public void initData() {
        adapter = createAdapter(dataList);
    }

    @Override
    public void initView() {
        if (swipeRefreshLayout != null) {
            // SettingsStore is initialized with the activity before isGuest is read.
            SettingsStore.getCacheInstance();
            SettingsStore.init(getActivity());
            // Guests cannot pull to refresh
            swipeRefreshLayout.setEnabled(!SettingsStore.isGuest());
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
            swipeRefreshLayout.setOnRefreshListener(new RecyclerRefreshListener(this));
        }
        setupRecyclerView();
    }

    public abstract BaseQuickAdapter createAdapter(ArrayList<T> dataList);

    public abstract View createEmptyView();

    public abstract BaseQuickAdapter.OnItemClickListener createItemClickListener(ArrayList<T> dataList);
    public abstract void loadData(BaseQuickAdapter adapter, ArrayList<T> dataList, SwipeRefreshLayout swipeRefreshLayout);


    /**
     * Final so every refresh, whether from the swipe listener or a subclass, goes through the
     * guest check.
     */
    public final void refreshData() {
        SettingsStore.getCacheInstance();
        SettingsStore.init(getActivity());
        if (SettingsStore.isGuest()){
            // Nothing is loaded for a guest, so the spinner is stopped here; otherwise it would
            // keep spinning.
            swipeRefreshLayout.setRefreshing(false);
        }else {
            loadData(adapter, dataList, swipeRefreshLayout);
        }
    }


    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        View view = createEmptyView();
        // A null empty view leaves the adapter with no empty view set.
        if (view !=null) {
            adapter.setEmptyView(view);
        }
        adapter.bindToRecyclerView(recyclerView);
        BaseQuickAdapter.OnItemClickListener listener = createItemClickListener(dataList);
        // A null listener means the adapter gets no item click handling.
        if (listener != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the DeviceManager singleton before the base class cleanup in super.onDestroy.
        DeviceManager.getInstance().release();
        super.onDestroy();
    }


}
