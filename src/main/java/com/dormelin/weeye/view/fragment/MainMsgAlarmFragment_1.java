/*
 * Shows message entries, each tied to a device ID, in a pull-to-refresh list whose edit mode,
 * select-all and delete are driven from outside through the SelectableFragment methods. initView
 * finds the delete bar in the host activity's layout, creates the selection helper, subscribes on
 * the main thread to two RxBus event types and always schedules the first refresh 1200 ms later.
 * loadData zips two observables on a background scheduler into an observer that fills the list,
 * unless the fragment is editing. Two optional callbacks hear state changes: selectionListener
 * learns whether the list has entries, and selectionStateListener learns whether anything is
 * selected. onDestroy releases the subscriptions, the pending load and the last load.
 */
package com.dormelin.weeye.view.fragment;

import app.EventBus;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.EmptyStateM;
import app.IntBoolPair;
import app.IntHolderD;

import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;
import com.dormelin.weeye.view.adapter.MainMsgAlarmAdapter_1;
import com.dormelin.weeye.view.adapter.SelectableItem;

import io.reactivex.internal.functions.Functions;

import tools.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import subscribers.EventSubscriber;


import provider.SchedulerProvider;

import app.alarm.ui.BoolResultCallback;
import app.alarm.ui.ResultCallback;



import app.guide.SwipeTouchInterceptor;


import app.util.CommonUtils2;
import app.util.DisplayUtils;

public class MainMsgAlarmFragment_1 extends BaseRecyclerViewFragment<DevicesWithNewestMsgForMultiSelect>
        implements SelectableFragment {

    /**
     * The delete bar, text and icon come from the host activity's view tree, not from this
     * fragment's layout.
     */
    public View deleteBottomView;
    public TextView deleteTextView;
    public View deleteIconView;
    public FragmentNotifyList selectionHelper;
    public EventSubscriber msgListDisposable;
    public EventSubscriber msgCountDisposable;
    /**
     * Given whether dataList has entries each time notifySelectionChanged runs; may stay null.
     */
    public ResultCallback selectionListener;
    /** Told whether any item is selected each time the delete bar is refreshed; may stay null. */
    public BoolResultCallback selectionStateListener;
    /**
     * Changed only by setEditMode; loadData skips loading while it is true.
     */
    public boolean isEditing = false;
    public boolean loadEnabled = true;
    private Handler loadHandler;
    private Runnable loadRunnable;
    /**
     * Observer of the latest load; each loadData call overwrites it, so onDestroy disposes only
     * the newest.
     */
    private MainMsgAlarmCallback2 loadObserver;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_msg_alarm_1;
    }

    @Override
    public final BaseQuickAdapter createAdapter(ArrayList<DevicesWithNewestMsgForMultiSelect> dataList) {
        BaseQuickAdapter adapter = new MainMsgAlarmAdapter_1(R.layout.item_main_msg_alarm_1, dataList);
        adapter.setOnItemChildClickListener(new MainMsgAlarmItemClickListener(this, dataList));
        return adapter;
    }

    @Override
    public final BaseQuickAdapter.OnItemClickListener createItemClickListener(ArrayList<DevicesWithNewestMsgForMultiSelect> dataList) {
        return null;
    }

    @Override
    public final View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        ImageView imageView = view.findViewById(R.id.iv_empty_view_ic);
        imageView.setImageResource(R.drawable.icon_empty_view_message);
        // 0 is View.VISIBLE.
        imageView.setVisibility(0);
        TextView textView = view.findViewById(R.id.tv_empty_view_tip);
        textView.setText(R.string.com_nodata);
        return view;
    }

    @Override
    public final void setupRecyclerView() {
        super.setupRecyclerView();
        View footer = new View(this.context);
        int height = DisplayUtils.dpToPx(this.context, 60.0F);
        // -1 is MATCH_PARENT; the blank 60 dp footer adds space below the last row.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, height);
        footer.setLayoutParams(lp);
        this.adapter.setFooterView(footer);
    }

    @Override
    public final void initView() {
        super.initView();
        SwipeTouchInterceptor gestureDetector = new SwipeTouchInterceptor();
        this.recyclerView.addOnItemTouchListener(gestureDetector);
        gestureDetector.tapListener = new MainMsgAlarmListener(this);
        // The host activity must contain layout_delete_bottom_main holding rl_bottom, tv_delete
        // and v_delete. A missing view leads to a NullPointerException, either here or on first
        // use.
        View rootView = this.hostActivity.findViewById(R.id.layout_delete_bottom_main);
        this.deleteBottomView = rootView.findViewById(R.id.rl_bottom);
        this.deleteTextView = this.deleteBottomView.findViewById(R.id.tv_delete);
        this.deleteIconView = this.deleteBottomView.findViewById(R.id.v_delete);
        this.deleteBottomView.setOnClickListener(new ScreenTrackerState(this, 6));
        // Created before updateDeleteButtons, which reads it.
        this.selectionHelper = new FragmentNotifyList(this, 3);
        this.updateDeleteButtons();
        // Callbacks already set receive the starting state; callbacks set later hear nothing until
        // the next update.
        this.notifySelectionChanged();
        // Old subscriptions are disposed first, so a repeated initView keeps one handler per event
        // type.
        DeviceUtils.dispose(this.msgListDisposable);
        DeviceUtils.dispose(this.msgCountDisposable);
        Observable msgListSource = RxBus.getInstance().toObservable(IntHolderD.class)
                .subscribeOn(SchedulerProvider.BACKGROUND)
                .observeOn(schedulers.Schedulers.mainThread());
        io.reactivex.functions.Consumer<Throwable> errorConsumer;
        io.reactivex.functions.Action emptyAction;
        EventSubscriber msgListSubscriber = new EventSubscriber(new MainMsgAlarmConsumer(this, 1),
                errorConsumer = Functions.ON_ERROR_MISSING, emptyAction = Functions.EMPTY_ACTION);
        msgListSource.subscribe(msgListSubscriber);
        this.msgListDisposable = msgListSubscriber;
        // There is no subscribeOn, so subscribing happens on the calling thread; delivery is on
        // the main thread.
        Observable msgCountSource = RxBus.getInstance().toObservable(EmptyStateM.class)
                .observeOn(schedulers.Schedulers.mainThread());
        EventSubscriber msgCountSubscriber = new EventSubscriber(new MainMsgAlarmListener(this), errorConsumer, emptyAction);
        msgCountSource.subscribe(msgCountSubscriber);
        this.msgCountDisposable = msgCountSubscriber;
        // The first load is always deferred 1200 ms, and the runnable is kept so onDestroy can
        // cancel it.
        this.loadHandler = new Handler(Looper.getMainLooper());
        this.loadRunnable = (Runnable) new ViewUpdateRunnable(this, 15);
        this.loadHandler.postDelayed(this.loadRunnable, 1200L);
    }

    @Keep
    public static MainMsgAlarmFragment_1 newInstance() {
        return new MainMsgAlarmFragment_1();
    }

    /**
     * Storing a callback does not call it; it first hears the state at the next
     * notifySelectionChanged.
     */
    @Override
    public final void setSelectionCallback(ResultCallback listener) {
        this.selectionListener = listener;
    }

    @Override
    public final void setSelectionListener(BoolResultCallback listener) {
        this.selectionStateListener = listener;
    }

    /** Same as a tap on the delete bar: asks to delete the selected items. */
    @Override
    public final void deleteSelected() {
        // The helper itself is passed, not a copy, so selection changes made before OK is pressed
        // are visible to the OK listener.
        showDeleteDialog((List) this.selectionHelper);
    }

    /**
     * Sets every item's flag to selectAll and rebuilds the helper to match: it is emptied, then
     * filled with all items when selecting. notify decides whether all rows redraw; the delete
     * controls and selectionStateListener are updated either way.
     */
    @Override
    public final void setAllSelected(boolean selectAll, boolean notify) {
        List<DevicesWithNewestMsgForMultiSelect> dataList = this.dataList;
        for (DevicesWithNewestMsgForMultiSelect item : dataList) {
            item.isSelected = selectAll;
        }
        this.selectionHelper.clear();
        if (selectAll) {
            this.selectionHelper.addAll(dataList);
        }
        if (notify) {
            this.adapter.notifyDataSetChanged();
        }
        this.updateDeleteButtons();
    }

    /**
     * Edit mode set through the interface never posts on EventBus.
     */
    @Override
    public final void setEditMode(boolean isEditMode) {
        this.setEditMode(isEditMode, false);
    }

    /**
     * While editing it only stops the spinner. Otherwise zip waits for both observables to emit
     * and combines their items with the third argument. The result reaches MainMsgAlarmCallback2
     * on the main thread. An earlier load that has not finished is not cancelled.
     */
    @Override
    public final void loadData(BaseQuickAdapter adapter, ArrayList<DevicesWithNewestMsgForMultiSelect> dataList, SwipeRefreshLayout refreshLayout) {
        if (this.isEditing) {
            this.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        Observable listSource = Observable.create(new MainMsgAlarmListener(this));
        DeviceActionHandler deviceHandler = new DeviceActionHandler(this, 19);
        Observable.zip(listSource, Observable.create(deviceHandler), new MainMsgAlarmListener(this))
                .subscribeOn(SchedulerProvider.BACKGROUND)
                .observeOn(schedulers.Schedulers.mainThread())
                .subscribe(this.loadObserver = new MainMsgAlarmCallback2(this, dataList, adapter, 1));
    }

    /**
     * Enables the three delete controls together when the selection is non-empty, touching them
     * only if the text is disabled. On every call it also reports whether anything is selected,
     * even when that has not changed.
     */
    public final void updateDeleteButtons() {
        if (!this.selectionHelper.isEmpty()) {
            if (!this.deleteTextView.isEnabled()) {
                this.deleteTextView.setEnabled(true);
                this.deleteIconView.setEnabled(true);
                this.deleteBottomView.setEnabled(true);
            }
        } else {
            this.deleteTextView.setEnabled(false);
            this.deleteIconView.setEnabled(false);
            this.deleteBottomView.setEnabled(false);
        }
        if (this.selectionStateListener != null) {
            this.selectionStateListener.onResult2(!this.selectionHelper.isEmpty());
        }
    }

    /**
     * The OK listener gets this fragment and the entries to delete; the cancel listener receives
     * neither.
     */
    public final void showDeleteDialog(List<DevicesWithNewestMsgForMultiSelect> messages) {
        CommonUtils2.createMessageDialog(
                this.hostActivity,
                this.getString(R.string.alert_tips),
                this.getString(R.string.alert_delete),
                this.getString(R.string.com_ok),
                new DialogClickListener3(7, this, messages),
                this.getString(R.string.com_cancel),
                new DialogClickListener2(20),
                true);
    }

    /**
     * Passes whether dataList has entries at this moment, and does nothing when no listener is
     * set.
     */
    public final void notifySelectionChanged() {
        ResultCallback listener = this.selectionListener;
        if (listener != null) {
            boolean enableSelectAll = !this.dataList.isEmpty();
            listener.onResult(enableSelectAll);
        }
    }

    /**
     * The adapter must implement SelectableItem or the cast throws. For the host's delete bar,
     * visibility 0 is VISIBLE and 8 is GONE. Pull-to-refresh is off while editing, and broadcast
     * alone decides whether IntBoolPair(selected, 0) is posted on EventBus.
     */
    public final void setEditMode(boolean selected, boolean broadcast) {
        this.isEditing = selected;
        if (selected) {
            ((SelectableItem) this.adapter).setSelected(true);
            this.deleteBottomView.setVisibility(0);
        } else {
            ((SelectableItem) this.adapter).setSelected(false);
            this.deleteBottomView.setVisibility(8);
        }
        this.swipeRefreshLayout.setEnabled(!selected);
        if (broadcast) {
            EventBus.getInstance().post(new IntBoolPair(selected, 0));
        }
    }

    @Override
    public final void onDestroy() {
        // Each check skips a step that has not happened: the subscriptions and handler come from
        // initView, and loadObserver comes from loadData.
        if (this.msgListDisposable != null) {
            DeviceUtils.dispose(this.msgListDisposable);
        }
        if (this.msgCountDisposable != null) {
            DeviceUtils.dispose(this.msgCountDisposable);
        }
        if (this.loadHandler != null) {
            this.loadHandler.removeCallbacks(this.loadRunnable);
        }
        if (this.loadObserver != null) {
            DeviceUtils.dispose(this.loadObserver.disposable);
        }
        super.onDestroy();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads whenever the fragment becomes visible, unless it has no activity or that
        // activity is destroyed.
        if (isVisibleToUser && this.getActivity() != null && !this.getActivity().isDestroyed()) {
            this.refreshData();
        }
    }

    /**
     * These three static accessors are interchangeable; each returns swipeRefreshLayout.
     */
    public static SwipeRefreshLayout getRefreshLayout(MainMsgAlarmFragment_1 fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static SwipeRefreshLayout refreshLayoutOf(MainMsgAlarmFragment_1 fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static SwipeRefreshLayout swipeRefreshLayoutOf(MainMsgAlarmFragment_1 fragment) {
        return fragment.swipeRefreshLayout;
    }

    /**
     * Copies the name and icon from the map entry for msg.deviceID and returns whether an entry
     * was found; an entry that is not a CameraInfo throws ClassCastException. With sdf set,
     * devLocalTime is reparsed and rewritten through newSDF. Any exception there, including one
     * from a null time, is printed and the time is kept.
     */
    public static boolean fillDeviceInfo(SimpleDateFormat sdf, SimpleDateFormat newSDF,
                                          HashMap<String, BaseDeviceInfo> deviceInfoHashMap,
                                          DevicesWithNewestMsg msg) {
        boolean gotDevice = false;
        CameraInfo camera = (CameraInfo) deviceInfoHashMap.get(msg.deviceID);
        if (camera != null) {
            gotDevice = true;
            msg.deviceName = camera.getDeviceName();
            msg.deviceImg = camera.getDeviceIcon();
            if (sdf != null) {
                try {
                    Date date = sdf.parse(msg.devLocalTime);
                    String localTime = newSDF.format(date);
                    msg.devLocalTime = localTime;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return gotDevice;
    }

    /**
     * Builds the channel followed by the device ID: "3" and "A1" give "3A1". A null or non-numeric
     * channel such as "x" becomes "0", giving "0A1".
     */
    public static String buildDeviceKey(DevicesWithNewestMsg msg) {
        String channel = "0";
        try {
            Integer.parseInt(msg.channel);
            channel = msg.channel;
        } catch (Exception e) {
        }
        return channel + msg.deviceID;
    }

    /** FragmentNotifyList calls this after an item was really added to or removed from the selection. */
    public final void onSelectionChanged() {
        updateDeleteButtons();
    }
}
