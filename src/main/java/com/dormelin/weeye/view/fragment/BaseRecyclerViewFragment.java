/*
 * Base fragment for a pull-to-refresh list. initData asks the subclass for an adapter over
 * dataList, then initView sets up the optional SwipeRefreshLayout and the RecyclerView, so
 * initData must run first. Loading is handed to getDataList, which is reached both from a pull
 * gesture and from getData with the same adapter, list and refresh layout. On destroy it calls
 * cancelAllRequest on the FenrofenUser instance before the usual teardown.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.base.NewBaseFragment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewFragment<T> extends NewBaseFragment {
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * The same instance is passed to createAdapter, getItemClickListener and getDataList, so all
     * of them work on one list.
     */
    protected ArrayList<T> dataList = new ArrayList<>();

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    public void initData() {
        adapter = createAdapter(dataList);
    }

    @Override
    public void initView() {
        initPtrLayout();
        initRecyclerView();
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(ArrayList<T> dataList);

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        View emptyView = getEmptyView();
        // When the subclass returns a null empty view or a null listener, that setup step is
        // simply skipped.
        if (emptyView != null) adapter.setEmptyView(emptyView);
        adapter.bindToRecyclerView(recyclerView);
        BaseQuickAdapter.OnItemClickListener listener = getItemClickListener(dataList);
        if (listener != null) adapter.setOnItemClickListener(listener);
    }

    private void initPtrLayout() {
        // The refresh layout is bound optionally and can be null. In that case there is no pull
        // gesture, and getData passes null on to getDataList.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
            swipeRefreshLayout.setOnRefreshListener(() -> {
                swipeRefreshLayout.setRefreshing(true);
                getDataList(adapter, dataList, swipeRefreshLayout);
            });
        }
    }

    protected abstract View getEmptyView();

    protected abstract BaseQuickAdapter.OnItemClickListener getItemClickListener(List<T> dataList);

    protected abstract void getDataList(BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter,
                                        List<T> dataList, SwipeRefreshLayout swipeRefreshLayout);

    public void getData(){
        getDataList(adapter, dataList, swipeRefreshLayout);
    }

    @Override
    public void onDestroy() {
        FenrofenUser.getInstance().cancelAllRequest();
        super.onDestroy();
    }
}
