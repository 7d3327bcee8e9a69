/*
 * Shows the shared devices in a pull-to-refresh list and swaps the list for a failure panel on
 * error or when nothing is found. onViewCreated builds a DeviceShareLoader, gives it this
 * fragment, the activity and a new adapter, and puts that adapter on the list. onResume then calls
 * the loader's requestShareDevices on every resume, not only the first. The show methods toggle
 * the refresh spinner and which of the list and the panel is visible.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dispatch6.DeviceShareLoader;
import app.listener2.ActivityCallbacks;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.dormelin.weeye.view.adapter.DeviceShareAdapter;

import java.util.ArrayList;

public class DeviceShareFragment extends BaseFragment {
    /**
     * Null until onViewCreated creates it; onResume can use it because the fragment lifecycle runs
     * onViewCreated first.
     */
    public DeviceShareLoader presenter;
    @BindView(R.id.layout_load_failed)
    FrameLayout layoutLoadFailed;
    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_error_text)
    TextView tvErrorText;

    @Override
    public final void showLoading() {
        // Only starts the spinner when it is not already running, so repeated calls leave it as
        // is.
        if (!this.swipeRefreshLayout.isRefreshing()) {
            this.swipeRefreshLayout.setRefreshing(true);
        }
    }

    public final void showError(String msg) {
        // Does nothing once the fragment is detached or not added, so a late result cannot touch
        // views of a fragment that has left its activity.
        if (isDetached() || !isAdded()) {
            return;
        }
        boolean refreshing = this.swipeRefreshLayout.isRefreshing();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (refreshing) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // 0 is View.VISIBLE and 8 is View.GONE: the failure panel is shown, the list is removed
        // from layout, and msg becomes the panel text.
        this.layoutLoadFailed.setVisibility(0);
        this.rvShare.setVisibility(8);
        this.tvErrorText.setText(msg);
    }

    public final void showEmpty() {
        if (isDetached() || !isAdded()) {
            return;
        }
        boolean refreshing = this.swipeRefreshLayout.isRefreshing();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (refreshing) {
            swipeRefreshLayout.setRefreshing(false);
        }
        this.layoutLoadFailed.setVisibility(0);
        this.rvShare.setVisibility(8);
        // Reuses the failure panel, filled with the device_null string instead of a caller's
        // message.
        this.tvErrorText.setText(getString(R.string.device_null));
    }

    public final void showContent() {
        boolean refreshing = this.swipeRefreshLayout.isRefreshing();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (refreshing) {
            swipeRefreshLayout.setRefreshing(false);
        }
        this.layoutLoadFailed.setVisibility(8);
        this.rvShare.setVisibility(0);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_device_share, container, false);
        // Fills the @BindView fields through DeviceShareFragment_ViewBinding; every method that
        // touches those fields needs this to have run.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DeviceShareLoader deviceShareLoader = new DeviceShareLoader();
        deviceShareLoader.deviceList = new ArrayList();
        deviceShareLoader.fragment = this;
        this.presenter = deviceShareLoader;
        deviceShareLoader.context = getActivity();
        // The adapter starts with no data; the loader holds it, and the same instance is set on
        // the list below.
        deviceShareLoader.adapter = new DeviceShareAdapter(R.layout.item_home_and_device_share, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.rvShare.setLayoutManager(layoutManager);
        this.rvShare.setAdapter(deviceShareLoader.adapter);
        deviceShareLoader.adapter.setOnItemClickListener(new ActivityCallbacks(deviceShareLoader, 8));
        this.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        this.swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 7));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        this.presenter.requestShareDevices();
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
        }
    }
}
