/*
 * Lists time-lapse recordings passed in the arguments, grouped by day in a two-column grouped
 * grid, and lets the user select one for deletion or tap one to play or download it. onViewCreated
 * builds the adapter, derives each recording's day and section, wires the scroll and click
 * listeners and subscribes to IntBoolPair events from RxBus on the main thread. handleItemClick
 * finds a local file path from a cached key or builds one under the storage folder. It then opens
 * playback when OooO00o_2.OooOo accepts the path; otherwise it checks battery and connection and
 * starts a download through TimeLapseDownloadCallback2. onResume drops the recording whose id
 * DeviceState.INSTANCE.uid holds, and onDestroy ends the subscriptions.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.view.widget.GridHeaderItemDecoration;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.SnackbarMessageCallback;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;
import com.dormelin.weeye.view.adapter.TimeLapseAdapter;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.EventBus;
import app.IntBoolPair;
import okhttp3.OkHttpClient;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import app.core.GsonUtil;
import app.device.CloudTracker;
import app.device.DeviceState;
import app.device.Logger2;
import io.reactivex.disposables.CompositeDisposable;
import tools.DeviceUtils;
import helpers.ObjectHelper;
import subscribers.EventSubscriber;
import schedulers.Schedulers;
import provider.SchedulerProvider;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.util.StorageManager;

public class TimeLapseVideoFragment extends BaseFragment {
    public EventSubscriber subscriber;
    public View rootView;
    public TimeLapseAdapter adapter;
    public RecyclerView playbackList;
    /**
     * Maps each day string to its section index; sectionCount is the next index to hand out.
     * Neither is reset when the view is rebuilt.
     */
    public final HashMap<String, Integer> dateSections = new HashMap<>();
    public int sectionCount = 0;
    public final CompositeDisposable disposable = new CompositeDisposable();
    public List<TimeLapseRecordingInfo> recordings = new ArrayList<>();
    public MessageDialog loadingDialog;

    public View selectAllLayout;
    public ImageView selectAllIcon;
    public View deleteLayout;
    public TextView selectAllText;
    public TextView deleteText;

    public Handler handler;
    /**
     * Read once at construction from DeviceManager's deviceController2 and used for downloads; the
     * adapter gets deviceController instead.
     */
    public final FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController2;


    // 多选
    public boolean allSelected; // 是否全选
    public boolean loading = false;

    public TimeLapseVideoFragment() {
        new ArrayList<>();
        StorageManager.getInstance();
        // Handler whose messages go to a SnackbarMessageCallback tagged 1; onDestroy drops it.
        handler = new Handler(new SnackbarMessageCallback(1));
    }

    public FragmentDelayedTask pendingTask;

    /**
     * The task reference is always cleared, but it is only removed from the handler while the
     * handler exists and the activity is neither destroyed nor finishing.
     */
    public void cancelPendingTask() {
        FragmentDelayedTask task = pendingTask;
        if(task != null) {
            pendingTask = null;
            if (handler != null && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                handler.removeCallbacks(task);
            }
        }
    }

    /**
     * Starts at -1, the same value the adapter's selection fields use for no selection.
     */
    public int pendingSection = -1;

    @Override
    public void dismissLoading() {
        // The try swallows any exception, including a null activity; while the activity is
        // finishing the dialog stays and loading stays true.
        try {
            if(!getActivity().isFinishing() && loadingDialog != null){
                loadingDialog.dismiss();
                loadingDialog = null;
                loading = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the selection on the adapter and redraws it. A section of 0 or more enables the
     * delete text in the dark colour, and -1 disables and dims it. Nothing happens while the
     * adapter is null.
     */
    public void updateSelection(int section, int position, TimeLapseRecordingInfo vmTimeLapseRecInfo) {
        if(adapter != null) {
            adapter.selectedGroup = section;
            adapter.selectedChild = position;
            adapter.selectedInfo = vmTimeLapseRecInfo;
            adapter.notifyDataSetChanged();

            // 删除按钮变成可用状态
            if(section >= 0) {
                deleteText.setEnabled(true);
                deleteText.setTextColor(getResources().getColor(R.color.font_new_dark));
            } else {
                deleteText.setEnabled(false);
                deleteText.setTextColor(getResources().getColor(R.color.font_new_medium_translucent));
            }
        }
    }

    /**
     * Creates the TimeLapse folder if needed and joins the device serial and recording id with no
     * separator. For example, serial "A1" and id "42" give <storage>TimeLapse/A142.mp4.
     */
    public String buildVideoPath(TimeLapseRecordingInfo vmRecordingInfo) {
        StringBuilder sb = new StringBuilder();
        StorageManager.getInstance();
        String imagePath = StorageManager.getStoragePath(getContext()) + "TimeLapse";
        File file = new File(imagePath);
        if(!file.exists()) file.mkdirs();
        sb.append(imagePath).append("/").
                append(DeviceManager.getInstance().cameraInfo.getSnNum())
                .append(vmRecordingInfo.getId()).append(".mp4");

        return sb.toString();
    }

    public void handleItemClick(int section, int position, TimeLapseRecordingInfo vmRecordingInfo, int checkSection, int checkChild) {
        // Tapping the cell that is already selected does nothing.
        if(checkSection == section && position == checkChild) {
            // 用户在取消选择当前选中的条目
            return;
        }

        // If a different cell is already selected (both indices 0 or more), a tip dialog is shown
        // and the click stops here.
        if(checkSection >= 0 && checkChild >= 0) {
            CommonUtils2.createMessageDialog(getActivity(), getString(R.string.alert_tips), getString(R.string.com_down_one_only),
                    getString(R.string.com_ok), new DialogDismissListener(11), null, null, true);
            return;
        }

        // The cache key is the fixed prefix plus serial plus recording id; a non-empty cached
        // value is taken as the local file path.
        String keyCache = "PET_VLOG_VIDEO_PATH" + DeviceManager.getInstance().cameraInfo.getSnNum() + vmRecordingInfo.getId();
        String cachedPath = CloudTracker.PasswordKeyHasher.getValue(keyCache);
        String path;
        if (!TextUtils.isEmpty(cachedPath)) {
            path = cachedPath;
        } else {
            path = "";
        }
        if (TextUtils.isEmpty(path)) {  // 如果本地没有保存TimeLapse视频，自动生成一个对应的路径
            path = buildVideoPath(vmRecordingInfo);
        }

        // With no cached path, any file already at the built path is deleted before the check
        // below.
        if (TextUtils.isEmpty(cachedPath)) {
            OkHttpClient bitmapCache = StorageManager.lock;
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }
        }

        // When OooO00o_2.OooOo returns true for the path, the recording opens in
        // TimeLapsePlayBackActivity as FILE_DATA with IMAGE_VIDEO set to 1.
        if (OooO00o_2.OooOo(path)) {
            Context context = getContext();
            Intent intent = new Intent(context, TimeLapsePlayBackActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("FILE_DATA", vmRecordingInfo);
            bundle.putInt("IMAGE_VIDEO", 1);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return;
        }

        //准备下载了，需要重设状态
        path = buildVideoPath(vmRecordingInfo);

        //判断电池电量是否大于20，不然拒绝下载
        int batteryPercent = DeviceManager.getInstance().deviceParams.getBatteryPercent();
        // A battery level of 19 shows the low-battery tip and stops; 20 or more goes on to the
        // download.
        if(batteryPercent  < 20) {
            DialogUtils.showTipDialogWithNotice(getContext(), getString(R.string.alert_tips), getString(R.string.device_time_lapse_low_battery), getString(R.string.com_i_see), null);
            return;
        }

        // When the controller is not connected, the same download callback waits in runWhenReady;
        // otherwise the download starts at once. Both carry the path and the clicked section and
        // position.
        if(!deviceController.isConnected()) {
            deviceController.runWhenReady(new TimeLapseDownloadCallback2(TimeLapseVideoFragment.this, path, vmRecordingInfo, section, position));
        }else {
            deviceController.downloadTimeLapseVideo(
                    vmRecordingInfo.getId(),
                    path,
                    new TimeLapseDownloadCallback2(TimeLapseVideoFragment.this, path, vmRecordingInfo, section, position));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching it; the fragment manager adds the
        // returned view.
        rootView = inflater.inflate(R.layout.fragment_time_lapse_video, container, false);
        playbackList = (RecyclerView) rootView.findViewById(R.id.prtp_playback_list);

        selectAllLayout = rootView.findViewById(R.id.layout_select_all);
        selectAllIcon = (ImageView) rootView.findViewById(R.id.iv_select_all);
        TextView noPicView = (TextView) rootView.findViewById(R.id.tv_pic_none);
        deleteLayout = rootView.findViewById(R.id.layout_delete);

        selectAllText = (TextView) rootView.findViewById(R.id.tv_select_all);
        ImageView downloadIcon = (ImageView) rootView.findViewById(R.id.iv_download);
        deleteText = (TextView) rootView.findViewById(R.id.iv_delete);

        getArguments().getString("hunting");
        getArguments().getInt("hunting");

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the RxBus subscriber and clears the composite. A later cancelPendingTask skips
        // removeCallbacks because the handler is null.
        if (subscriber != null) {
            DeviceUtils.dispose(subscriber);
        }
        if (disposable != null) {
            disposable.clear();
        }
        if(handler != null) {
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty uid names a recording to drop. For ids a, b and c with uid b, the list
        // becomes a and c. The uid is then cleared and searching is set. The adapter exists,
        // because onViewCreated runs before onResume.
        String finishedUid = DeviceState.INSTANCE.uid;
        if(!TextUtils.isEmpty(finishedUid)) {
            List<TimeLapseRecordingInfo> finalRecordings = new ArrayList<>();
            for(TimeLapseRecordingInfo recordingInfo : recordings) {
                if(!recordingInfo.getId().equals(finishedUid)) {
                    finalRecordings.add(recordingInfo);
                }
            }
            recordings.clear();
            recordings.addAll(finalRecordings);
            adapter.setData(recordings);
            DeviceState deviceState = DeviceState.INSTANCE;
            deviceState.uid = "";//清除finishedUid
            deviceState.searching = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        FenrofenDeviceController controller = DeviceManager.getInstance().deviceController;
        // -1 in the download and selection fields means nothing is downloading or selected, and
        // select mode starts off.
        TimeLapseAdapter timeLapseAdapter = new TimeLapseAdapter(context);
        timeLapseAdapter.groupMap = new SparseArray<>();
        timeLapseAdapter.downloadGroup = -1;
        timeLapseAdapter.downloadChild = -1;
        timeLapseAdapter.selectMode = false;
        timeLapseAdapter.selectedGroup = -1;
        timeLapseAdapter.selectedChild = -1;
        timeLapseAdapter.deviceController = controller;
        timeLapseAdapter.fragment = this;
        adapter = timeLapseAdapter;
        // Two spans per row; the grouped layout manager asks the adapter which rows are section
        // headers.
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getContext(), 2, adapter);
        playbackList.setLayoutManager(layoutManager);
        playbackList.addItemDecoration(new GridHeaderItemDecoration());
        // adapter绑定
        playbackList.setAdapter(adapter);
        // Unchecked cast; the argument must hold a List of TimeLapseRecordingInfo.
        List<TimeLapseRecordingInfo> temp = (List<TimeLapseRecordingInfo>) getArguments().getSerializable("TimeLapseRecordingInfos");
        // The list is replaced by the argument list, or by an empty list when it is null; the loop
        // and setRecordings are skipped when it is empty.
        recordings = temp != null ? temp : new ArrayList<TimeLapseRecordingInfo>();
        if (recordings != null && recordings.size() > 0) {

            // 计算各个条目应该放在哪一个分组
            for (TimeLapseRecordingInfo vmRecordingInfo : recordings) {
                // 拿到日期分组
                String time = vmRecordingInfo.getStartTime().substring(0, 8);
                // The first eight characters of the start time are split 4-2-2 with hyphens, so
                // "12345678" becomes "1234-56-78". Start times shorter than eight characters throw
                // here.
                time = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8);
                vmRecordingInfo.setTime(time);

                // 哪一个组
                if (!dateSections.containsKey(time)) {
                    vmRecordingInfo.setSection(sectionCount);
                    dateSections.put(time, sectionCount);
                    sectionCount++;
                } else {
                    vmRecordingInfo.setSection(dateSections.get(time));
                }
            }
            Logger2.logWarn("huntingx", "" + recordings.size());
            Logger2.logWarn("huntingx", GsonUtil.toJson(recordings));
            adapter.setData(recordings);
        } else {
            Logger2.logWarn("huntingx", "数据为空");
        }
        // Scroll events go to a LastItemScrollListener tagged 0.
        playbackList.addOnScrollListener(new LastItemScrollListener(0));
        // Select-all and delete share TimeLapseClickListener, told apart by tags 0 and 1.
        selectAllText.setOnClickListener(new TimeLapseClickListener(TimeLapseVideoFragment.this, 0));
        deleteText.setOnClickListener(new TimeLapseClickListener(TimeLapseVideoFragment.this, 1));

        // The subscription runs on the io scheduler and delivers on the main thread.
        // HuntStateConsumer tagged 1 handles each pair, and errors go to ObjectHelper's
        // errorConsumer. The subscriber is kept so onDestroy can dispose it.
        Observable observable = RxBus.getInstance().toObservable(IntBoolPair.class)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(Schedulers.mainThread());
        HuntStateConsumer consumer = new HuntStateConsumer(TimeLapseVideoFragment.this, 1);
        io.reactivex.functions.Consumer<Throwable> errorConsumer = ObjectHelper.errorConsumer;
        io.reactivex.functions.Action emptyAction = ObjectHelper.emptyAction;
        EventSubscriber eventSubscriber = new EventSubscriber(consumer, errorConsumer, emptyAction);
        observable.subscribe(eventSubscriber);
        subscriber = eventSubscriber;
    }

    /**
     * Syncs the select-all control with allSelected: true marks every adapter item (status 1) and
     * shows the unselect label, false clears them (status 0).
     */
    public void refreshSelectAll() {
        if(allSelected) {
            selectAllIcon.setImageResource(R.drawable.ic_mode_selected);
            adapter.setAllStatus(1);
            selectAllText.setText(getString(R.string.msg_alarm_detail_unselect_all));
        } else {
            selectAllIcon.setImageResource(R.drawable.ic_mode_select);
            adapter.setAllStatus(0);
            selectAllText.setText(getString(R.string.com_select_all));
        }
    }

}
