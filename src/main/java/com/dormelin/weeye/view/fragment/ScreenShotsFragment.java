package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.databinding.FragmentScreenShotsBinding;
import com.dormelin.weeye.view.adapter.FileGridAdapter;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.common.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.IntBoolPair;
import app.callback17.ModeStateUpdater;
import app.util.StorageManager;
import helpers.ObjectHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import subscribers.EventSubscriber;
import tools.DeviceUtils;

/**
 * The phone's album for a hunting camera: the screenshots and recordings saved on the phone,
 * grouped by day, with select all and delete in edit mode.
 */
public class ScreenShotsFragment extends BaseFragment {
    public FragmentScreenShotsBinding binding;
    public FileGridAdapter adapter;
    public View layoutDelete;
    public View layoutSelectAll;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public EventSubscriber subscriber;

    /** The camera whose files are listed; empty lists every camera's. */
    public String deviceId = "";
    /** Day text to section index; sectionCount is the next free section. */
    public final HashMap sectionMap = new HashMap();
    public int sectionCount;
    /** The tag of the last edit-mode event, sent back when this page leaves edit mode. */
    public int pageType;
    public boolean selectAll;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScreenShotsBinding.inflate(inflater, container, false);
        layoutDelete = binding.layoutDelete;
        layoutSelectAll = binding.layoutSelectAll;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            deviceId = getArguments().getString("hunting", "");
        }
        adapter = new FileGridAdapter(getContext());
        adapter.sectionMap = new SparseArray();
        adapter.items = new ArrayList();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(adapter);
        binding.tvSelectAll.setOnClickListener(new ScreenShotsClickListener(this, 0));
        binding.ivDelete.setOnClickListener(new ScreenShotsClickListener(this, 1));

        EventSubscriber eventSubscriber = new EventSubscriber(new HuntStateConsumer(this, 0), ObjectHelper.errorConsumer, ObjectHelper.emptyAction);
        RxBus.getInstance().toObservable(IntBoolPair.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventSubscriber);
        subscriber = eventSubscriber;
        loadFiles();
    }

    /** Lists the saved files off the main thread, one section per day, and shows them. */
    public void loadFiles() {
        StorageManager storage = StorageManager.getInstance();
        String screenshotDir = storage.getImageDir();
        String videosDir = storage.getScreenshotsVideosDir();
        String recordDir = TextUtils.isEmpty(deviceId) ? videosDir : videosDir + deviceId;
        ModeStateUpdater lister = new ModeStateUpdater(this, screenshotDir, recordDir, 12);
        ScreenShotsCallback toInfo = new ScreenShotsCallback(this, 0);
        sectionMap.clear();
        sectionCount = 0;
        disposables.add(Observable.just(deviceId)
                .subscribeOn(Schedulers.io())
                .flatMapIterable(id -> Arrays.asList((File[]) lister.apply(id)))
                .map(file -> toInfo.apply(file))
                .toList()
                .doOnSuccess(new ScreenShotsCallback(this, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScreenShotsCallback(this, 2), ObjectHelper.errorConsumer));
    }

    /** Edit mode: the select and delete bars show and each file gets its check mark. */
    public void showEditMode() {
        layoutSelectAll.setVisibility(View.VISIBLE);
        layoutDelete.setVisibility(View.VISIBLE);
        adapter.setSelectMode(true, true);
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

    /** Shows the empty text while there is no file to list. */
    public void refreshEmptyView() {
        List items = adapter.items;
        binding.tvPicNone.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceUtils.dispose(subscriber);
        disposables.clear();
    }
}
