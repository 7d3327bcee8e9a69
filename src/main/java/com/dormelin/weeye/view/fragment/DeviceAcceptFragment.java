package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.adapter.DeviceShareAcceptAdapter;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;

import java.util.ArrayList;

import app.dispatch6.DeviceAcceptPresenter;
import app.dispatch6.ShareRequestClickListener;

/**
 * The device share requests that others sent to this user (the "accept" page of the device share
 * screen): each pending request can be accepted or refused; pull down reloads the list.
 */
public class DeviceAcceptFragment extends BaseFragment {
    public DeviceAcceptPresenter presenter;
    /** The request ids that the delete dialog acts on. */
    public final ArrayList<String> selectedIds = new ArrayList<>();

    public View layoutLoadFailed;
    public RecyclerView rvShare;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView tvErrorText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_share, container, false);
        layoutLoadFailed = view.findViewById(R.id.layout_load_failed);
        rvShare = view.findViewById(R.id.rv_share);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tvErrorText = view.findViewById(R.id.tv_error_text);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DeviceAcceptPresenter acceptPresenter = new DeviceAcceptPresenter();
        acceptPresenter.fragment = this;
        acceptPresenter.context = getActivity();
        acceptPresenter.acceptList = new ArrayList();
        acceptPresenter.rejectList = new ArrayList();
        acceptPresenter.itemList = new ArrayList();
        acceptPresenter.deviceId = "";
        acceptPresenter.adapter = new DeviceShareAcceptAdapter(CommonUtils.getLangType(getContext()));
        presenter = acceptPresenter;
        rvShare.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShare.setAdapter(acceptPresenter.adapter);
        acceptPresenter.adapter.setOnItemChildClickListener(new ShareRequestClickListener(acceptPresenter));
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        swipeRefreshLayout.setOnRefreshListener(new DeviceAcceptListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.loadRequests();
    }

    @Override
    public final void showLoading() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public final void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /** The request list is shown. */
    public final void showList() {
        hideLoading();
        layoutLoadFailed.setVisibility(View.GONE);
        rvShare.setVisibility(View.VISIBLE);
    }

    /** No pending request: the empty text shows in place of the list. */
    public final void showEmpty() {
        if (isDetached() || !isAdded()) {
            return;
        }
        showError(getString(R.string.device_null));
    }

    /** A failed load: the message shows in place of the list. */
    public final void showError(String msg) {
        if (isDetached() || !isAdded()) {
            return;
        }
        hideLoading();
        layoutLoadFailed.setVisibility(View.VISIBLE);
        rvShare.setVisibility(View.GONE);
        tvErrorText.setText(msg);
    }

    public final void showErrorMessage(String msg) {
        showError(msg);
    }

    /** Deleting the selected requests failed: the loading ends and the failure is told. */
    public final void onDeleteFailed() {
        ((BaseActivity) getActivity()).dismissLoading();
        showToast(getString(R.string.toast_fail));
    }
}
