package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.velrizo.smarteye.R;
import com.dormelin.weeye.databinding.FragmentSdShotsBinding;
import com.dormelin.weeye.view.adapter.SdShotsAdapter;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.PrtpDeviceController;

import java.util.ArrayList;
import java.util.HashMap;

import app.IntBoolPair;
import helpers.ObjectHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import provider.SchedulerProvider;
import subscribers.EventSubscriber;
import tools.DeviceUtils;

/**
 * The hunting camera's SD card album: the pictures and videos on the card, listed a page at a
 * time by day, with select all, download and delete in edit mode.
 */
public class SdShotsFragment extends BaseFragment {
    /** Command of the hunting camera that lists the card's files from seq, nMaxNum at a time. */
    private static final int HUNT_FILE_LIST = 200106;
    private static final int PAGE_SIZE = 30;

    public FragmentSdShotsBinding binding;
    public SdShotsAdapter adapter;
    public View layoutDelete;
    public View layoutSelectAll;
    public TextView tvPicNone;
    public SwipeRefreshLayout swipeRefreshLayout;
    public final Handler handler = new Handler(new FragmentMessageHandler(this, 5));
    public final CompositeDisposable disposables = new CompositeDisposable();
    public EventSubscriber subscriber;

    /** Day text to section index; selectedCount is the next free section. */
    public final HashMap selectedItems = new HashMap();
    public int selectedCount;
    /** Record names already listed, so a later page adds no name twice. */
    public final ArrayList files = new ArrayList();
    /** True while the page asked for is the first one; ended once a page comes back empty. */
    public boolean loading;
    public boolean ended;
    public int seq;
    public boolean selectAll;
    /** The edit-mode tag of the last edit event, sent back when the mode ends. */
    public int selectedIndex;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSdShotsBinding.inflate(inflater, container, false);
        layoutDelete = binding.layoutDelete;
        layoutSelectAll = binding.layoutSelectAll;
        tvPicNone = binding.tvPicNone;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SdShotsAdapter(getContext());
        adapter.sectionMap = new SparseArray();
        adapter.items = new ArrayList();
        adapter.fragment = this;
        binding.prtpPlaybackList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.prtpPlaybackList.setAdapter(adapter);

        SdShotsCallback callback = new SdShotsCallback(this);
        swipeRefreshLayout.setOnRefreshListener(callback);
        binding.tvSelectAll.setOnClickListener(new SdShotsClickListener(this, 0));
        binding.ivDownload.setOnClickListener(new SdShotsClickListener(this, 1));
        binding.ivDelete.setOnClickListener(new SdShotsClickListener(this, 2));

        // Edit mode is switched by the album screen's events.
        EventSubscriber eventSubscriber = new EventSubscriber(callback, ObjectHelper.errorConsumer, ObjectHelper.emptyAction);
        RxBus.getInstance().toObservable(IntBoolPair.class)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventSubscriber);
        subscriber = eventSubscriber;
        loadHuntFiles(true);
    }

    /**
     * Asks the camera for a page of its card's files: the first page again when refresh is set,
     * else the next one. The reply reaches handler as message 100.
     */
    public void loadHuntFiles(boolean refresh) {
        if (refresh) {
            seq = 0;
            ended = false;
            selectedItems.clear();
            selectedCount = 0;
        } else {
            if (ended) {
                return;
            }
            seq += PAGE_SIZE;
        }
        PrtpDeviceController controller = FenrofenUser.getInstance().getPrtpDeviceController();
        if (controller == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        JSONObject params = new JSONObject();
        params.put("seq", seq);
        params.put("nMaxNum", PAGE_SIZE);
        params.put("needThumbnail", 0);
        swipeRefreshLayout.setRefreshing(true);
        controller.getHuntFile(params.toString(), HUNT_FILE_LIST, new MultiFragmentCallback(this, refresh, 0));
    }

    /** Marks every file, or none, after selectAll, and shows the matching icon and label. */
    public void toggleSelectAll() {
        if (selectAll) {
            binding.ivSelectAll.setImageResource(R.drawable.ic_mode_selected);
            adapter.setAllStatus(1);
            binding.tvSelectAll.setText(getString(R.string.msg_alarm_detail_unselect_all));
        } else {
            binding.ivSelectAll.setImageResource(R.drawable.ic_mode_select);
            adapter.setAllStatus(0);
            binding.tvSelectAll.setText(getString(R.string.com_select_all));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceUtils.dispose(subscriber);
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
