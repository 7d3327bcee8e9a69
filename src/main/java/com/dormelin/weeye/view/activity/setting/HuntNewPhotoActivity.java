/*
 * Shows one device's photo album for a chosen day, with previous and next day arrows, and offers
 * two tabs: a flat three-column grid in listView and a grouped grid in recyclerView. onCreate sets
 * the layout and calls runAfterLoad, which wires views, adapters and listeners. It then calls
 * onBeforeLoad, which reads the device id and serial, refreshes the date and starts an Rx chain
 * whose result comes back on the main thread. refreshByDate and loadPhotoPage ask DeviceManager
 * for the album list and restart a repeating timer on each call, while mergeImgUrls and
 * rebuildPhotoList turn the returned event groups into the flat list photoAdapter shows. Edit
 * mode, select-all and the empty view all branch on albumType, and onDestroy releases the
 * subscriptions and the timer.
 */
package com.dormelin.weeye.view.activity.setting;

import logging.AppLogger;
import schedulers.Schedulers;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o000OOo_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.BigImageListBean;
import com.fenrofen.base.view.widget.CalendarDialog;
import com.fenrofen.base.view.widget.GridHeaderItemDecoration;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.adapter.BigImageAdapter;
import com.dormelin.weeye.view.adapter.FileGridAdapter;
import com.dormelin.weeye.view.adapter.FileGridListener;

import app.BigImageBox;
import app.EventBus;
import app.util.StorageManager;
import helpers.ObjectHelper;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import tools.DeviceUtils;
import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;
import provider.SchedulerProvider;
import app.zaldavo.ListSorter;
import subscribers.EventSubscriber;
import app.text2.MiscUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class HuntNewPhotoActivity extends BaseActivity implements FileGridListener {
    @BindView(R.id.rl_device)
    public RelativeLayout rl_device;
    @BindView(R.id.rl_phone)
    public RelativeLayout rl_phone;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_select_all)
    public View layoutSelectAll;
    @BindView(R.id.iv_select_all)
    public ImageView ivSelectAll;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.tv_pic_none)
    public TextView ivPicNone;
    @BindView(R.id.tv_pic_no)
    public TextView tv_pic_no;
    @BindView(R.id.layout_delete)
    public View layoutDelete;
    @BindView(R.id.tv_select_all)
    public TextView tvSelectAll;

    /**
     * albumType starts at DEFAULT_TYPE, which equals ALBUM_TYPE_DEVICE, so every albumType branch
     * takes the photoAdapter path until the tab listener changes it.
     */
    public static final int DEFAULT_TYPE = 0;
    public int albumType = DEFAULT_TYPE;
    /**
     * Both ids stay empty unless the intent extras carry "deviceID" and "snNum".
     */
    public String deviceId = "";
    public String snNum = "";
    private static final int ALBUM_TYPE_DEVICE = 0;
    public CalendarDialog loadingDialog7;
    public Calendar todayCalendar;
    public RecyclerView listView;
    public Calendar selectedCalendar;
    public FileGridAdapter groupAdapter;
    public TextView dateTitle;
    public ImageView ivLast;
    public ImageView ivNext;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Null until the first mergeImgUrls call. After that it holds event groups, each with its own
     * list of photos and its own event time.
     */
    public List<BigImageListBean.ImgUrlsDTO> bigImageList;

    public boolean editMode;
    /**
     * Holds every photo flattened out of bigImageList by rebuildPhotoList, and photoAdapter.items
     * points at this same list. updateEmptyView therefore reads its size as the device album's
     * item count.
     */
    public final ArrayList<BigImageListBean.ImgUrlsDTO.DataDTO> selectedPhotos = new ArrayList<>();
    public boolean allSelected;

    public final HashMap<String, BigImageListBean.ImgUrlsDTO.DataDTO> photoMap = new HashMap<>();
    public RadioGroup tabGroup;
    public SDCardInfo sdCardInfo;

    public int pageNumber = 0;
    /**
     * The selected day as yyyyMMdd, set by refreshByDate and sent as the time argument for the
     * first page.
     */
    public String dateKey = "";
    public String cachedText = "";

    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public EventSubscriber loadSubscriber;


    public BigImageAdapter photoAdapter;

    /**
     * This is the StorageManager base path; onBeforeLoad joins it with "/" and deviceId when
     * deviceId is set.
     */
    public final String userId = StorageManager.getInstance().getBasePath();

    public final Handler handler = new Handler(new ActivityMessageHandler(this, 12));

    /**
     * At most one timer is live: loadPhotoPage cancels the old one before scheduling a new one,
     * and onDestroy cancels the last.
     */
    private Timer pageTimer;




    @Override
    public final void onBeforeLoad() {
        // With no extras, deviceId and snNum keep their empty defaults and the album request below
        // still runs with an empty id.
        if (getIntent().getExtras() != null){
            deviceId = getIntent().getExtras().getString("deviceID", "");
            snNum = getIntent().getExtras().getString("snNum", "");
            // photoAdapter is already set here because onCreate ran runAfterLoad first; its
            // cacheKey becomes the serial.
            if (photoAdapter != null) {
                photoAdapter.cacheKey = snNum;
            }
        }

        // Through refreshByDate this requests the first page ("0") for the selected day before the
        // Rx chain below starts.
        updateDateView();

        // With deviceId "D1" the path is userId + "/D1"; with no deviceId it is userId alone.
        String path = TextUtils.isEmpty(deviceId) ? userId
                : MiscUtils.newBuilderPair(userId, "/").append(deviceId).toString();
        // The base path passes on only when it exists (DialogAndFilterHandler kind 1), on the
        // background scheduler, and is delayed by 100 ms before the listing runs.
        Observable<Object> delayedSource = Observable.<Object>just(userId)
                .filter(new DialogAndFilterHandler(1))
                .subscribeOn(SchedulerProvider.BACKGROUND)
                .delay(100L, TimeUnit.MILLISECONDS);
        // The device-specific path goes to PhotoListCallbacks, whose result is flattened with
        // unbounded flatMap concurrency. It is filtered by kind 3, mapped by ActivationCodeAdapter
        // kind 1, gathered by toList, sorted by ListSorter, then handed to kind 2 and kind 3.
        PhotoListCallbacks listCallbacks = new PhotoListCallbacks(this, userId, path);
        Observable<Object> photoStream = delayedSource.map(listCallbacks::apply)
                .flatMap(array -> (Observable<Object>) new DialogAndFilterHandler(2).apply(array), Integer.MAX_VALUE);
        Observable<Object> mapped = photoStream.filter(new DialogAndFilterHandler(3));
        // toList emits only once the upstream completes; if every item is filtered out, the sort
        // and the callbacks receive an empty list.
        Single<List<Object>> collected = mapped.map(new ActivationCodeAdapter(this, 1)::apply).toList();
        Single<Object> sorted = collected.map(new ListSorter()::apply);
        Single<Object> single = sorted.doOnSuccess(new ActivationCodeAdapter(this, 2));
        Scheduler mainScheduler = Schedulers.mainThread();
        // 订阅，结果在主线程回调
        Disposable observer = single.observeOn(mainScheduler)
                .subscribe(new ActivationCodeAdapter(this, 3), ObjectHelper.ERROR_CONSUMER);
        // Adding the disposable here lets onDestroy stop the chain if the screen closes before the
        // delayed work finishes.
        subscriptions.add(observer);

        DeviceManager.getInstance().connectDevice(new TrafficCodeCallback(this));
    }

    @Override
    public final void runAfterLoad() {
        // This must run before onBeforeLoad, because updateDateView and refreshByDate use these
        // views and selectedCalendar, and the snNum cache key needs photoAdapter to exist.
        tabGroup = findViewById(R.id.rb_layout_two);
        LinearLayout ll_layout = findViewById(R.id.layout_select_date);
        ivLast = findViewById(R.id.iv_last);
        dateTitle = findViewById(R.id.date_title);
        ivNext = findViewById(R.id.iv_next);
        refreshLayout =  findViewById(R.id.swipe_refresh_layout);
        listView = findViewById(R.id.listView);

        // 设置删除按钮图标
        ivSubmit.setImageResource(R.drawable.drawable_delete);

        selectedCalendar = Calendar.getInstance();
        todayCalendar = Calendar.getInstance();


        // Child 0 of the radio group is the device tab and child 1 is the phone tab;
        // HuntRadioListener handles switching between them.
        String deviceText = getString(R.string.device_album);// 设备
        String phoneText = getString(R.string.device_phone_album);// 手机
        ((RadioButton) tabGroup.getChildAt(0)).setText(deviceText);
        ((RadioButton) tabGroup.getChildAt(1)).setText(phoneText);
        tabGroup.setOnCheckedChangeListener(new HuntRadioListener(this));


        SettingsHelper.setGridSpanCount(listView, 3);

        // A null animator makes selection refreshes through notifyDataSetChanged redraw cells
        // without item animations.
        listView.setItemAnimator(null);


        // 设备相册使用BigImageAdapter
        BigImageAdapter adapter = new BigImageAdapter(
                R.layout.item_brower2,
                new ArrayList<>()
        );
        // photoAdapter starts with a zero selection count, matching what exitEditMode restores.
        adapter.selectedCount = DEFAULT_TYPE;
        adapter.activity = this;
        photoAdapter = adapter;
        listView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        refreshLayout.setOnRefreshListener(new TrafficCodeCallback(this));

        // 添加滚动监听
        listView.addOnScrollListener(new o000OOo_2(this, 1));

        // The grouped adapter reports edit and selection changes back through the FileGridListener
        // methods of this activity.
        groupAdapter = new FileGridAdapter((FileGridListener) this);
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(3, groupAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridHeaderItemDecoration());
        recyclerView.setAdapter(groupAdapter);

        // The HuntPlaybackCompanion kind number picks the action for each view: 1 for the date
        // title, 2 for select all, 3 for the submit icon, 4 for the previous day and 0 for the
        // next day.
        dateTitle.setOnClickListener(new HuntPlaybackCompanion(this, 1));

        // 设置图片点击监听器（BigImageAdapter）
        photoAdapter.clickListener = new ImageClickListener(this);

        // 设置全选按钮点击监听器
        tvSelectAll.setOnClickListener(new HuntPlaybackCompanion(this, 2));

        // 设置删除按钮点击监听器
        iv_delete.setOnClickListener(new DeleteFilesClickListener(this));
        // ivSubmit toggles edit mode: its icon is the delete drawable outside edit mode and the
        // cancel drawable inside it.
        ivSubmit.setOnClickListener(new HuntPlaybackCompanion(this, 3));

        ivLast.setOnClickListener(new HuntPlaybackCompanion(this, 4));
        ivNext.setOnClickListener(new HuntPlaybackCompanion(this, 0));

        // BigImageBox events go to ActivationCodeAdapter kind 0. The subscriber is kept in
        // loadSubscriber rather than in subscriptions, so onDestroy disposes it separately.
        Observable events = EventBus.getDefault().toObservable(BigImageBox.class);
        EventSubscriber subscriber = new EventSubscriber(new ActivationCodeAdapter(this, 0),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        events.subscribe(subscriber);
        loadSubscriber = subscriber;
    }


    /**
     * The next-day arrow is disabled only when selectedCalendar is on the same day as todayCalendar, so
     * the user cannot move past today.
     */
    public final void updateDateView() {
        // refreshByDate runs first, so each date change reloads page "0" before the arrow and
        // title update.
        refreshByDate();
        // Matching YEAR and DAY_OF_YEAR means the same calendar day, whatever the time of day.
        boolean isToday = todayCalendar.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR)
                && todayCalendar.get(Calendar.DAY_OF_YEAR) == selectedCalendar.get(Calendar.DAY_OF_YEAR);
        ivNext.setEnabled(!isToday);
        ivNext.setImageResource(isToday ? R.drawable.ic_cal_right_n : R.drawable.ic_cal_right_h);
        // The fixed Locale.CHINA keeps the title digits in yyyy-MM-dd whatever the device locale
        // is.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINA);
        String formatTime = formatter.format(selectedCalendar.getTime());

        dateTitle.setText(formatTime);
    }

    /**
     * The first response becomes the list as-is. Later responses only replace existing groups
     * whose event time matches, so new event times are not appended and the list length stays the
     * same. When several response groups share an event time, the last one wins.
     */
    public final void mergeImgUrls(BigImageListBean resp) {
        if (bigImageList != null) {
            // If bigImageList exists and the response is null or empty, the list is left
            // untouched.
            if (resp != null && resp.getImgUrls() != null && resp.getImgUrls().size() > 0) {
                List<BigImageListBean.ImgUrlsDTO> imgUrls = resp.getImgUrls();
                for (int i = 0; i < bigImageList.size(); i++) {
                    BigImageListBean.ImgUrlsDTO imgUrlsDTO = bigImageList.get(i);
                    for (int j = 0; j < imgUrls.size(); j++) {
                        if (imgUrlsDTO.getEventTime().equals(imgUrls.get(j).getEventTime())){
                            bigImageList.set(i, imgUrls.get(j));
                        }
                    }
                }
            }
        }else {
            bigImageList = resp.getImgUrls();
        }
    }

    public final void requestPhotoList(String time, String type) {
        // Only the first page ("0") shows the loading view, so later page loads run without it.
        if (type.equals("0")){
            setLoadingVisible(true);
        }
        String dayEndTimeStr = time;
        String num = type;

        // The page type travels into SettingTextResultCallback, so the reply handler can tell a
        // first page from a later one.
        DeviceManager.getInstance().getAlbList(deviceId, dayEndTimeStr, num,  new SettingTextResultCallback(this, type, 3));

    }


    public final void refreshByDate() {
        // The refresh spinner is turned on here; turning it off is left to the code that handles
        // the reply.
        refreshLayout.setRefreshing(true);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd",
                Locale.CHINA);
        // The selected day becomes an eight-digit key such as yyyyMMdd, which loadPhotoPage sends
        // for page "0".
        dateKey = format.format(selectedCalendar.getTime());
        loadPhotoPage("0");
    }


    /**
     * 退出编辑模式
     */
    public final void exitEditMode(boolean immediate) {
        // Both device-album and grouped-album edit state is reset here, and the immediate flag
        // goes only to groupAdapter.
        editMode = false;
        layoutSelectAll.setVisibility(View.GONE);
        layoutDelete.setVisibility(View.GONE);
        ivSubmit.setImageResource(R.drawable.drawable_delete);

        // 区分两种相册的编辑模式退出逻辑
        if (albumType == ALBUM_TYPE_DEVICE) {
            photoAdapter.selectMode = false;
            photoAdapter.selectedCount = DEFAULT_TYPE;
            photoAdapter.notifyDataSetChanged();
        } else {
            groupAdapter.setSelectMode(false,immediate);
        }

        // Clearing allSelected before updateSelectAllState makes that call take its deselect
        // branch, resetting the icon, the text and every item's status to 0.
        allSelected = false;
        updateSelectAllState();
        updateEmptyView();
    }



    public final void loadPhotoPage(String size) {
        AppLogger.d("hhhhh---", "1");
        // Cancelling first stops a timer from an earlier call from running alongside the new one.
        if (pageTimer != null) {
            pageTimer.cancel();
        }
        Timer timer = new Timer();
        pageTimer = timer;
        // This schedules task 13 on a new Timer every 3 s, with no initial delay, replacing the earlier one.
        timer.schedule(new DeferredActionTask(HuntNewPhotoActivity.this, 13), 0, 3 * 1000);
        // Page "0" always starts from dateKey. Later pages use the event time of the entry
        // OooO0o_2.OooO0o0 picks from bigImageList as the cursor, and fall back to dateKey when
        // that list is empty.
        if (size.equals("0")) {
            requestPhotoList(dateKey, size);
        } else {
            if (bigImageList.size() > 0) {
                requestPhotoList(((BigImageListBean.ImgUrlsDTO) OooO0o_2.OooO0o0(1, bigImageList)).getEventTime(), size);
            } else {
                requestPhotoList(dateKey, size);
            }
        }
    }




    /**
     * 更新空视图显示状态
     */
    public final void updateEmptyView() {
        // The device tab counts the flattened photos and toggles tv_pic_no, while the other tab
        // counts groupAdapter.items and toggles ivPicNone. In both tabs ivSubmit is hidden when
        // nothing is shown, so edit mode cannot start on an empty album.
        if (albumType == ALBUM_TYPE_DEVICE) {
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                ivSubmit.setVisibility(View.VISIBLE);
                tv_pic_no.setVisibility(View.GONE);
            } else {
                ivSubmit.setVisibility(View.GONE);
                tv_pic_no.setVisibility(View.VISIBLE);
            }
        } else {
            List groups = groupAdapter.items;
            if (groups != null && groups.size() > 0) {
                ivSubmit.setVisibility(View.VISIBLE);
                ivPicNone.setVisibility(View.GONE);
            } else {
                ivSubmit.setVisibility(View.GONE);
                ivPicNone.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 重新构建照片列表
     */
    public final void rebuildPhotoList() {
        // The list is cleared and rebuilt from bigImageList each time. For example, two groups
        // with 3 and 2 photos yield 5 entries in group order.
        selectedPhotos.clear();
        for (int i = 0; i < bigImageList.size(); i++) {
            for (int j = 0; j < bigImageList.get(i).getData().size(); j++) {
                BigImageListBean.ImgUrlsDTO urlsDTO = bigImageList.get(i);
                BigImageListBean.ImgUrlsDTO.DataDTO dto = urlsDTO.getData().get(j);
                // Each photo copies its group's event time and HD flag, so a cell can use them
                // without looking up its group.
                dto.setEventTime(urlsDTO.getEventTime());
                dto.setHdDownloadable(urlsDTO.isHdDownloadable());
                selectedPhotos.add(dto);
            }
        }
        // The adapter gets the same list object, so later clears and adds in this method change
        // the adapter's data directly.
        photoAdapter.items = selectedPhotos;
        photoAdapter.notifyDataSetChanged();

        // 根据当前相册类型更新UI
        updateEmptyView();
    }

    /**
     * 更新全选按钮状态
     */
    public final void updateSelectAllState() {
        if (allSelected) {
            ivSelectAll.setImageResource(R.drawable.ic_mode_selected);
            if (albumType == ALBUM_TYPE_DEVICE) {
                // In the device tab only the rows between the first and last visible positions get
                // status 1. In the grouped tab every item is marked.
                GridLayoutManager layoutManager = (GridLayoutManager) listView.getLayoutManager();
                int startPosition = layoutManager.findFirstVisibleItemPosition();
                int stopPosition = layoutManager.findLastVisibleItemPosition();
                photoAdapter.setStatusInRange(1, startPosition, stopPosition);
            } else {
                groupAdapter.setAllStatus(1);
            }
            tvSelectAll.setText(getString(R.string.msg_alarm_detail_unselect_all));
        } else {
            ivSelectAll.setImageResource(R.drawable.ic_mode_select);
            if (albumType == ALBUM_TYPE_DEVICE) {
                // Deselecting passes status 0 with -1 bounds in place of a visible range.
                photoAdapter.setStatusInRange(0, -1, -1);
            } else {
                groupAdapter.setAllStatus(0);
            }
            tvSelectAll.setText(getString(R.string.com_select_all));
        }
    }
    @Override
    public final void onEdit() {
        // Edit mode shows the delete bar, turns ivSubmit into a cancel button and switches on
        // selection in the adapter for the current tab.
        editMode = true;
        layoutDelete.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.btn_cancel);
        if (albumType == ALBUM_TYPE_DEVICE) {
            photoAdapter.selectMode = true;
            photoAdapter.notifyDataSetChanged();
            // Returning here leaves groupAdapter untouched while the device tab is active.
            return;
        }
        groupAdapter.setSelectMode(true, true);
    }

    @Override
    public final void onSelectAll() {
        // Resets only the select-all icon, text and flag to the not-all-selected state; item
        // statuses are not changed here.
        allSelected = false;
        ivSelectAll.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
        tvSelectAll.setText(getString(R.string.com_select_all));
    }

    @Override
    public final void onDelete() {
        // Sets only the select-all icon, text and flag to the all-selected state, leaving item
        // statuses to the caller.
        allSelected = true;
        ivSelectAll.setImageResource(R.mipmap.icon_select_p);
        tvSelectAll.setText(getString(R.string.msg_alarm_detail_unselect_all));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_new_photo);
        runAfterLoad();
        onBeforeLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // loadSubscriber is not part of subscriptions, so it needs its own dispose call.
        if (loadSubscriber != null) {
            DeviceUtils.dispose(loadSubscriber);
        }
        if (subscriptions != null) {
            subscriptions.dispose();
        }
        if (pageTimer != null) {
            pageTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because onResume also follows onCreate, opening the screen runs refreshByDate both from
        // onBeforeLoad and here, and every return to the device tab reloads the selected day.
        if (albumType == ALBUM_TYPE_DEVICE){
            refreshByDate();
        }
    }
}
