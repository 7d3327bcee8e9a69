/*
 * Shows message entries, each tied to a device ID, in a pull-to-refresh list and lets the user
 * enter an edit mode, select entries and confirm their deletion in a dialog. initView wires a tap
 * interceptor, the bottom delete bar and a selection helper, subscribes to two RxBus event types
 * on the main thread, then starts the first refresh after 1200 ms or at once. loadData zips two
 * observables on a background scheduler and hands the combined result to an observer that fills
 * the list. Edit state is kept in isEditing, the selection helper and the adapter's selectable
 * flag. onDestroy releases the subscriptions, the pending delayed load and the last load.
 */
package com.dormelin.weeye.view.fragment;

import app.EventBus;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.OooO0OO_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.EmptyStateM;
import app.IntBoolPair;
import app.IntHolderD;

import butterknife.BindView;
import butterknife.OnClick;

import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;
import com.dormelin.weeye.view.adapter.MainMsgAlarmAdapter;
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



import app.guide.SwipeTouchInterceptor;


import app.util.CommonUtils2;
import app.util.DisplayUtils;

public class MainMsgAlarmFragment extends BaseRecyclerViewFragment<DevicesWithNewestMsgForMultiSelect> {


    /**
     * True makes initView post the first load 1200 ms later on the main looper; false shows the
     * spinner and loads at once. Because it is static, it affects every instance whose initView
     * runs after it is set.
     */
    public static boolean useDelayedLoad = true;

    @BindView(R.id.v_edit)
    View editV;
    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.tv_complete)
    View completeV;
    @BindView(R.id.v_delete)
    View deleteImg;

    @BindView(R.id.tv_delete)
    TextView deleteTv;
    /**
     * Selected entries; when the helper is empty, the delete controls are disabled. It is created
     * only in initView, so updateDeleteButtons and clearSelection must not run before that.
     */
    public FragmentNotifyList selectionHelper;
    public EventSubscriber msgListDisposable;
    public EventSubscriber msgCountDisposable;
    private Handler loadHandler;
    private Runnable loadRunnable;
    /**
     * Observer of the latest loadData call; each call overwrites it, so onDestroy disposes only
     * the newest load.
     */
    private MainMsgAlarmCallback2 loadObserver;
    /**
     * Changed only by setEditMode and read by loadData, which skips loading while it is true.
     */
    public boolean isEditing = false;
    public boolean loadEnabled = true;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_msg_alarm;
    }

    @Override
    public final BaseQuickAdapter createAdapter(ArrayList<DevicesWithNewestMsgForMultiSelect> dataList) {
        BaseQuickAdapter adapter = new MainMsgAlarmAdapter(R.layout.item_main_msg_alarm, dataList);
        adapter.setOnItemChildClickListener(new ConsentState(this, dataList));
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
        imageView.setImageResource(R.drawable.ic_empty_view_no_messages);

        TextView textView = view.findViewById(R.id.tv_empty_view_tip);
        textView.setText(R.string.com_nodata);

        return view;
    }

    @Override
    public final void setupRecyclerView() {
        super.setupRecyclerView();
        // Blank footer 60 dp tall, converted to pixels, which leaves space under the last row.
        View footer = new View(context);
        int height = DisplayUtils.dpToPx(context, 60.0F);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        footer.setLayoutParams(lp);
        adapter.setFooterView(footer);
    }

    @Override
    public final void initView() {
        super.initView();
        SwipeTouchInterceptor gestureDetector = new SwipeTouchInterceptor();
        recyclerView.addOnItemTouchListener(gestureDetector);
        gestureDetector.tapListener = new MainMsgAlarmCallback(this);

        // init bottom view and listener
        bottomV.setOnClickListener(new ScreenTrackerState(this, 5));

        this.selectionHelper = new FragmentNotifyList(this, 2);

        updateDeleteButtons();
        updateEditVisibility();


        // Disposing first means a repeated initView leaves only one handler per event type.
        DeviceUtils.dispose(this.msgListDisposable);
        DeviceUtils.dispose(this.msgCountDisposable);
        // Subscribed on the background scheduler, but events reach the handler on the main thread.
        Observable msgListSource = RxBus.getInstance().toObservable(IntHolderD.class)
                .subscribeOn(SchedulerProvider.BACKGROUND)
                .observeOn(schedulers.Schedulers.mainThread());
        io.reactivex.functions.Consumer<Throwable> errorConsumer;
        io.reactivex.functions.Action emptyAction;
        EventSubscriber msgListSubscriber = new EventSubscriber(new MainMsgAlarmResultListener(this, 1),
                errorConsumer = Functions.ON_ERROR_MISSING, emptyAction = Functions.EMPTY_ACTION);
        msgListSource.subscribe(msgListSubscriber);
        this.msgListDisposable = msgListSubscriber;

        // There is no subscribeOn here, so subscribing happens on the calling thread; delivery is
        // still on the main thread.
        Observable msgCountSource = RxBus.getInstance().toObservable(EmptyStateM.class)
                .observeOn(schedulers.Schedulers.mainThread());
        EventSubscriber msgCountSubscriber = new EventSubscriber(new MainMsgAlarmCallback(this), errorConsumer, emptyAction);
        msgCountSource.subscribe(msgCountSubscriber);
        this.msgCountDisposable = msgCountSubscriber;


        // The handler and runnable are kept so onDestroy can cancel a load still pending in the
        // 1200 ms window.
        if (useDelayedLoad) {
            this.loadHandler = new Handler(Looper.getMainLooper());
            this.loadRunnable = new ViewUpdateRunnable(this, 14);
            this.loadHandler.postDelayed(this.loadRunnable, 1200L);
            return;
        }
        //load immediately
        swipeRefreshLayout.setRefreshing(true);
        refreshData();

    }

    /**
     * While editing it only stops the spinner, because no load runs to stop it. Otherwise zip
     * waits for both observables to emit and combines their items with the third argument. The
     * result reaches MainMsgAlarmCallback2 on the main thread together with dataList and adapter.
     * An earlier load that has not finished is not cancelled here.
     */
    @Override
    public final void loadData(BaseQuickAdapter adapter, ArrayList<DevicesWithNewestMsgForMultiSelect> dataList, SwipeRefreshLayout refreshLayout) {
        if (this.isEditing == true) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        Observable listSource = Observable.create(new MainMsgAlarmCallback(this));
        DeviceActionHandler deviceHandler = new DeviceActionHandler(this, 17);

        Observable.zip(listSource, Observable.create(deviceHandler), new MainMsgAlarmCallback(this))
                .subscribeOn(SchedulerProvider.BACKGROUND)
                .observeOn(schedulers.Schedulers.mainThread())
                .subscribe(this.loadObserver = new MainMsgAlarmCallback2(this, dataList, adapter, 0));

    }


    /**
     * clear selection without exit the edit mode
     */
    public final void clearSelection() {
        List<DevicesWithNewestMsgForMultiSelect> dataList = this.dataList;
        // The adapter is not notified, so rows show the cleared flags only when they are next
        // bound.
        for (DevicesWithNewestMsgForMultiSelect item : dataList) {
            item.isSelected = false;
        }
        this.selectionHelper.clear();
        updateDeleteButtons();
    }

    public final void updateDeleteButtons() {
        // The three controls move together. When something is selected they are enabled only if
        // the text is disabled, which relies on the text, icon and bar staying in step.
        if (!this.selectionHelper.isEmpty()) {
            if (!this.deleteTv.isEnabled()) {
                this.deleteTv.setEnabled(true);
                this.deleteImg.setEnabled(true);
                this.bottomV.setEnabled(true);
            }
        } else {
            this.deleteTv.setEnabled(false);
            this.deleteImg.setEnabled(false);
            this.bottomV.setEnabled(false);
        }
    }

    public final void showDeleteDialog(List<DevicesWithNewestMsgForMultiSelect> msgList) {
        CommonUtils2.createMessageDialog(this.hostActivity
                ,    this.getString(R.string.alert_tips),
                 this.getString(R.string.alert_delete),
                this.getString(R.string.com_ok), new DialogClickListener3(6, this, msgList),
                this.getString( R.string.com_cancel),
                new DialogClickListener2(19),
                true);
    }

    /**
     * setEditMode(false, …) shows the edit button again whatever the list size; this method hides
     * it when the list is empty.
     */
    public final void updateEditVisibility() {
        List<DevicesWithNewestMsgForMultiSelect> dataList = this.dataList;
        if (dataList.isEmpty()) {
            this.editV.setVisibility(View.GONE);
        } else {
            this.editV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.v_edit, R.id.tv_complete})
    public void onEditClick(View view) {
        // Entering edit mode keeps the selection. Completing leaves edit mode and then clears the
        // selection, so the next session starts with nothing selected.
        int i = view.getId();
        if (i == R.id.v_edit) {
            setEditMode(true, true);

        } else if (i == R.id.tv_complete) {
            setEditMode(false, true);
            this.clearSelection();
        }
    }


    @OnClick({R.id.iv_msg_help})
    public void onMsgHelpClick() {
        Context context = this.getContext();
        MessageDialog dialog = new MessageDialog(context, R.style.custom_dialog2, 16);
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_alarm_msg_tip, (ViewGroup) null);

        View btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(new OooO0OO_2(dialog, 21));

        dialog.setContentView(view);
        dialog.setCancelable(true);

        Window win = dialog.getWindow();
        WindowManager.LayoutParams layoutPrams = win.getAttributes();
        // 78% of the screen width, truncated to int: a width of 1080 gives 842. A height of -2 is
        // WRAP_CONTENT.
        layoutPrams.width = (int) (DisplayUtils.getScreenWidth(context) * 0.78);
        layoutPrams.height = -2;
        win.setAttributes(layoutPrams);
        dialog.show();
    }

    /**
     * Turning edit mode on hides the edit button and shows the delete bar and complete button;
     * turning it off reverses that. The adapter must implement SelectableItem or the cast throws.
     * Pull-to-refresh is disabled while editing, and when broadcast is true an
     * IntBoolPair(selected, 0) is posted on EventBus.
     */
    public final void setEditMode(boolean selected, boolean broadcast) {
        this.isEditing = selected;
        BaseQuickAdapter adapter;
        if (selected) {
            editV.setVisibility(View.GONE);
            adapter = this.adapter;
            ((SelectableItem) adapter).setSelected(true);
            this.bottomV.setVisibility(View.VISIBLE);
            this.completeV.setVisibility(View.VISIBLE);
        } else {
            editV.setVisibility(View.VISIBLE);
            adapter = this.adapter;
            ((SelectableItem) adapter).setSelected(false);
            this.bottomV.setVisibility(View.GONE);
            this.completeV.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setEnabled(!selected);

        if (broadcast) {
            EventBus.getInstance().post(new IntBoolPair(selected, 0));
        }

    }

    @Override
    public final void onDestroy() {
        // Each check covers a step that may not have run: the subscriptions come from initView,
        // the handler exists only when useDelayedLoad was true, and loadObserver is set only after
        // loadData.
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
    public static SwipeRefreshLayout getRefreshLayout(MainMsgAlarmFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static SwipeRefreshLayout refreshLayoutOf(MainMsgAlarmFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static SwipeRefreshLayout swipeRefreshLayoutOf(MainMsgAlarmFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    /**
     * Looks up msg.deviceID in the map; if an entry is found, copies its name and icon into msg
     * and returns true. The entry is cast to CameraInfo, so any other BaseDeviceInfo type throws
     * ClassCastException. When sdf is given, devLocalTime is parsed with sdf and rewritten with
     * newSDF. Any exception there, including one from a null time, is printed and leaves the time
     * unchanged.
     */
    public static boolean fillDeviceInfo(
            SimpleDateFormat sdf, SimpleDateFormat newSDF,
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
     * Key made of the channel ("0" when it is not a number) followed by the device ID.
     */
    public static String buildDeviceKey(DevicesWithNewestMsg msg) {
        // For example, channel "2" and deviceID "A1" give "2A1". A channel of null, "x" or " 2"
        // fails parseInt and gives "0A1", while "+2" parses and is kept as "+2".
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
