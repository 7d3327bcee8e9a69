/*
 * Runs an AI keyword search over device alarm messages and shows the results as a pageable list.
 * searchAi turns the selected cameras into a comma list of device IDs, stores it and the keyword
 * on the presenter, and calls resetAndSearch. resetAndSearch clears the paging cursor before
 * presenter.requestSearch runs. Results come back through showSearchResult, showSearchErrorState,
 * showSearchFailed and finishLoading, which switch between the list, empty, example and recommend
 * layouts; showSearchResult also stores the cursor that loadNextPage reuses for each next page.
 * The edit and cancel buttons switch the adapter into a multi-select mode that blocks loading, and
 * exitEditMode undoes that. Item callbacks open a short cloud video or a playback screen for the
 * tapped message.
 */
package com.dormelin.weeye.view.fragment;

import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.loadmore.SimpleLoadMoreView;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.AiSearchResultBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity;
import com.dormelin.weeye.view.adapter.KeywordAdapter;
import com.dormelin.weeye.view.adapter.MessageSearchAdapterNew2;
import com.dormelin.weeye.view.pop.ActionDialog;
import com.dormelin.weeye.view.pop.VideoTypeDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import analytics.AnalyticsHub;
import app.zaldavo.AlertCallback;
import app.zaldavo.MessageSearchLoader;
import app.AppSession;
import app.EventBus;
import app.ViewPairB;
import app.ViewPairC;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import tools.DeviceUtils;
import helpers.ObjectHelper;
import app.guide.GuideLayoutFactory;
import subscribers.EventSubscriber;
import app.util5.BatteryTask;
import app.ui.adapter.AltRecommendAdapter;
import pulltorefresh.PullMode;
import app.callback11.DeviceManager;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DisplayUtils;
import app.util.ToastLogUploader;

public class MessageSearchFragment extends BaseRecyclerFragment<DeviceAlarmMessage> implements AlertCallback, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    public View rootView;
    @BindView(R.id.pull_refresh_list_pps)
    public PullToRefreshRecyclerView mPullToRefreshListView;
    /**
     * True while every message is selected. The select_all button toggles it, toggleItemSelected
     * recomputes it, and exitEditMode clears it.
     */
    public boolean isSelectAll;
    /**
     * Built on the first delete click and reused by every later one.
     */
    public MessageDialog deleteDialog;
    /**
     * Picks which branch the edit and cancel buttons take. exitEditMode returns at once while it
     * is false.
     */
    public boolean isEditMode;

    @BindView(R.id.toolBar)
    RelativeLayout toolBar;
    @BindView(R.id.selectAllTv)
    TextView selectAllTv;
    @BindView(R.id.editTv)
    ImageView editTv;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R.id.selectedCountTv)
    TextView selectedCountTv;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Count shown by updateSelectedCount. It rises or falls by one per row toggle, is set to the
     * adapter's data count on select-all, and goes back to zero when edit mode ends.
     */
    public int selectedCount;

    /**
     * Row last opened through onProgress; -1 means none. onResume redraws that row so its new read
     * state shows.
     */
    public int lastPlayedPosition = -1;

    /**
     * Created in onCreateView. It owns the adapter and the search parameters, and the paging
     * cursor fields are written here and read by it.
     */
    public MessageSearchLoader presenter;


    /**
     * Adapter load-more status saved when edit mode begins.
     */
    public int loadMoreStatus = 0;

    /**
     * Created the first time result code 1225 arrives, then reused.
     */
    public ActionDialog searchErrorPopup;

    public VideoTypeDialog videoTypeDialog;

    /**
     * Bound to the main looper; setPullEnabled posts its delayed re-enable through it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ArrayList deviceList = new ArrayList<>();

    /**
     * Cameras whose device IDs searchAi sends. Each getDeviceID must parse as a long, or
     * Long.parseLong throws.
     */
    public final ArrayList<CameraInfo> selectedCameras = new ArrayList<>();

    public boolean isFirstLoad = true;


    @BindView(R.id.layout_search_example)
    ConstraintLayout layoutSearchExample;
    /**
     * Adapter for the example keyword list; it starts with an empty keyword list.
     */
    public KeywordAdapter exampleAdapter;

    @BindView(R.id.layout_ai_search)
    ConstraintLayout layoutAiSearch;
    @BindView(R.id.iv_ai_search_clear)
    AppCompatImageView iv_ai_search_clear;
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_search_empty)
    ConstraintLayout layoutSearchEmpty;
    @BindView(R.id.tv_search_empty_title)
    AppCompatTextView tv_search_empty_title;
    @BindView(R.id.tv_search_empty_tip)
    AppCompatTextView tv_search_empty_tip;
    @BindView(R.id.tv_search_match_des)
    TextView tv_search_match_des;
    @BindView(R.id.layout_feedback)
    View layout_ai_feedback;
    @BindView(R.id.tv_feedback_1)
    TextView tv_feedback_1;
    @BindView(R.id.tv_feedback_2)
    TextView tv_feedback_2;
    @BindView(R.id.tv_feedback_3)
    TextView tv_feedback_3;
    @BindView(R.id.iv_ai_feedback_close)
    ImageView iv_ai_feedback_close;
    @BindView(R.id.layout_search_recommend)
    View layoutSearchRecommend;
    @BindView(R.id.recycler_view_recommend)
    RecyclerView recyclerViewRecommend;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_search)
    AppCompatEditText searchEditText;
    @BindView(R.id.layout_search_sure)
    TextView searchButton;
    @BindView(R.id.cl_ai_search)
    ConstraintLayout cl_ai_search;
    @BindView(R.id.frame_ipc_sub_warning)
    AppCompatImageView ivClose;
    @BindView(R.id.frame_ipc_warning)
    AppCompatImageView ivSelectDevice;

    @BindView(R.id.recycler_view_example)
    RecyclerView recyclerViewExample;




    /**
     * Subscriptions to ViewPairB and ViewPairC events made in onViewCreated; onDestroy disposes
     * them.
     */
    public EventSubscriber aiSearchListener, aiSearchListListener;

    public boolean isLoadedOnce;

    // once-only guard of the list guide tip
    public boolean isPendingRefresh;

    // the text typed in the search box
    public String searchText = "";

    // while set, touches on the list are consumed
    public boolean needsRefresh;

    public boolean pullPending;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_message_search, null);
        // The presenter must exist before createAdapter and initAdapterHelper run, because both
        // read presenter.adapter. It gets this fragment as a back reference before the views are
        // bound.
        presenter = new MessageSearchLoader();
        presenter.fragment = this;
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Each guard ends the page request: a detached fragment, no context, or no network (which also
     * shows an error). requestSearch(true, false) marks a paging call; resetAndSearch passes false
     * instead.
     */
    public final void loadNextPage() {
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (!CommonUtils.isNetworkConnected(context)) {
            showError(getString(R.string.toast_network_error));
            return;
        }
        // Stops the swipe spinner so a page load is not shown as a full refresh.
        refreshLayout.setRefreshing(false);
        FileLogger.logError("wwk", "onNextPage searchAiMessage true");
        presenter.requestSearch(true, false);
    }

    @Override
    public final BaseQuickAdapter createAdapter() {
        return presenter.adapter;
    }

    /**
     * Sets up the inner list of the pull view: vertical layout, no item animator so
     * notifyItemChanged redraws without animation, a touch listener, and a layout listener.
     */
    @Override
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = mPullToRefreshListView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);
        recyclerView.setOnTouchListener(new FragmentTouchListener(4, this));


        ViewTreeObserver observer = recyclerView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(
                new RecyclerLayoutGuideListener(this, recyclerView, 3)
        );

        return recyclerView;
    }

    /**
     * Wires the presenter's adapter to the same inner RecyclerView, with a load-more footer view
     * and a load-more listener for paging.
     */
    @Override
    public final void initAdapterHelper() {
        BaseQuickAdapter adapter = presenter.adapter;
        adapter.setRecyclerView(mPullToRefreshListView.getRefreshableView());
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new MessageSearchLoadMoreListener(this), mPullToRefreshListView.getRefreshableView());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before any view setup, passing the fragment arguments to the presenter.
        presenter.init(getContext(), getArguments());



        // The example keyword list starts empty. Taps on it go to MessageSearchConsumer with tag
        // 0.
        exampleAdapter = new KeywordAdapter();
        exampleAdapter.context = getContext();
        exampleAdapter.keywords = new ArrayList();
        recyclerViewExample.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewExample.setAdapter(exampleAdapter);
        exampleAdapter.listener = new MessageSearchConsumer(this, 0);

        ivClose.setOnClickListener(new SearchClickListener(this, 4));

        ivSelectDevice.setOnClickListener(new SearchClickListener(this, 5));


        recyclerViewExample.getViewTreeObserver().addOnGlobalLayoutListener(new FragmentLayoutListener(0, this));

        // Asks for the AI search server status as soon as the views exist.
        presenter.requestAiSearchServerStatus();

        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 0));

        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 1));

        iv_ai_search_clear.setOnClickListener(new SearchClickListener(this, 3));

        searchButton.setOnClickListener(new SearchClickListener(this, 6));




        // 设置有下拉刷新和Label
        if (mPullToRefreshListView != null) {
            // Pull-to-refresh on the outer view is off. Full refreshes come from the
            // SwipeRefreshLayout listener set below.
            mPullToRefreshListView.setMode(PullMode.DISABLED);
        }
        mPullToRefreshListView.setLastUpdatedLabel(CommonUtils3.getCurrentTimeString());
        mPullToRefreshListView
                .setOnRefreshListener(new MessageSearchListener(this, 2));
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        refreshLayout.setOnRefreshListener(new MessageSearchListener(this, 3));

        // Starts outside edit mode: the toolbar, select-all label and bottom bar are hidden, and
        // the search bar is shown.
        toolBar.setVisibility(View.GONE);
        selectAllTv.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        layoutAiSearch.setVisibility(View.VISIBLE);

        // Shows the selected-count label at its initial value of 0.
        updateSelectedCount();




        // The same variable is reused for both event streams. Each subscriber is kept in a field
        // so onDestroy can dispose it.
        Observable delayedTask = EventBus.getDefault().ofClass(ViewPairB.class);
        aiSearchListener = new EventSubscriber(new MessageSearchConsumer(this, 3), ObjectHelper.errorConsumer, ObjectHelper.emptyAction);
        delayedTask.subscribe(aiSearchListener);
        delayedTask = EventBus.getDefault().ofClass(ViewPairC.class);
        aiSearchListListener = new EventSubscriber(new MessageSearchConsumer(this, 4), ObjectHelper.errorConsumer, ObjectHelper.emptyAction);
        delayedTask.subscribe(aiSearchListListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 历史画面改变

        if (lastPlayedPosition != -1) {
            presenter.adapter.notifyItemChanged(lastPlayedPosition);
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        // Pages only when the pull view is not in PULL_FROM_START mode.
        if (!mPullToRefreshListView.getCurrentMode().equals(PullMode.PULL_FROM_START)) {
            loadNextPage();
        }
    }

    @Override
    public final void onRefresh() {
        // A swipe refresh restarts the search from the first page with the spinner on, and passes
        // false as the AI-search flag.
        resetAndSearch(true, false);
    }


    @Override
    @OnClick({R.id.edit, R.id.cancel, R.id.btn_delete, R.id.pps_message_mark_btn, R.id.select_all})
    public void onClick(final View view) {
        // Edit and cancel share one toggle, ignored while a swipe refresh is running. Mark-read
        // and delete need at least one selected message.
        switch (view.getId()) {
            case R.id.edit:
            case R.id.cancel: {
                if (refreshLayout.isRefreshing()) {
                    return;
                }
                if (!isEditMode) {
                    // Entering edit mode saves the load-more status, disables swipe and load-more,
                    // and sets isLoading so scrolling cannot start a page load. Every row is then
                    // flagged 1, meaning unselected.
                    loadMoreStatus = presenter.adapter.getLoadMoreStatus();
                    setPullEnabled(false);
                    // 设置为加载中，阻止多选时 loadMore
                    presenter.adapter.isLoading = true;// 置为加载中状态
                    if (mPullToRefreshListView != null) {
                        mPullToRefreshListView.setMode(PullMode.DISABLED);
                    }
                    presenter.adapter.selectMode = true;
                    presenter.adapter.setAllDelMsgFlag(1);

                    isEditMode = true;
                    toolBar.setVisibility(View.VISIBLE);
                    selectAllTv.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.VISIBLE);
                    layoutAiSearch.setVisibility(View.GONE);
                } else {
                    exitEditMode(true);
                }


                Rect bounds = new Rect();
                Paint paint = selectAllTv.getPaint();
                String textContent = isEditMode ? getString(R.string.msg_alarm_detail_unselect_all) : "";
                String unEditTextContent = isEditMode ? getString(R.string.com_edit) : "";
                paint.getTextBounds(textContent, 0, textContent.length(), bounds);
                int selectAllWidth = bounds.width();
                paint.getTextBounds(unEditTextContent, 0, unEditTextContent.length(), bounds);
                int unEditWidth = bounds.width();
                DisplayUtils.dpToPxInt(52, getActivity());

                if (isEditMode) {
                    if (selectAllWidth > unEditWidth) {
                        DisplayUtils.dpToPxInt(28, getActivity());
                    } else {
                        DisplayUtils.dpToPxInt(28, getActivity());
                    }
                }
                break;
            }
            // Mark-read needs a network connection. Each selected message is stored under its
            // message ID as "Y" in PreferenceStore and set read on the object, then the list is
            // redrawn and edit mode ends.
            case R.id.pps_message_mark_btn: {
                if (!CommonUtils.isNetworkConnected(getActivity())) {
                    showToast(getString(R.string.toast_network_error));
                    return;
                }
                if (presenter.adapter.getSelectedMessages().size() == 0) {
                    showToast(getString(R.string.toast_unselect));
                    return;
                }

                presenter.refreshing = true;

                MessageSearchAdapterNew2 adapter = presenter.adapter;
                if (adapter.getData() != null && adapter.getData().size() != 0) {
                    for (DeviceAlarmMessage message : (ArrayList<DeviceAlarmMessage>) adapter.getSelectedMessages()) {
                        PreferenceStore.putString(String.valueOf(message.getMsgID()), "Y");
                        message.setIsRead("Y");
                    }
                }
                presenter.adapter.notifyDataSetChanged();
                exitEditMode(true);
                break;
            }
            // Flag 2 marks every row selected and flag 1 clears them, matching the per-row values
            // used in toggleItemSelected.
            case R.id.select_all:
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    presenter.adapter.setAllDelMsgFlag(2);
                    selectAllTv.setText(R.string.msg_alarm_detail_unselect_all);
                    selectedCount = presenter.adapter.getDataCount();
                } else {
                    presenter.adapter.setAllDelMsgFlag(1);
                    selectAllTv.setText(R.string.com_select_all);
                    selectedCount = 0;
                }
                updateSelectedCount();
                break;
            // Delete needs at least one selection. The confirm dialog can't be dismissed by back
            // or by an outside touch; only its cancel and delete buttons close it.
            case R.id.btn_delete: {
                int count = presenter.adapter.getSelectedMessages().size();
                if (count == 0) {
                    showToast(getString(R.string.toast_unselect));
                    return;
                }
                if (deleteDialog == null) {
                    FragmentActivity activity = getActivity();
                    String title = getString(R.string.alert_delete);
                    getString(R.string.device_video_delete_confirm);
                    String cancelText = getString(R.string.com_cancel);
                    String deleteText = getString(R.string.com_delete);
                    MessageDialog dialog;
                    try {
                        com.fenrofen.base.view.widget.CustomDialogBuilder builder = new com.fenrofen.base.view.widget.CustomDialogBuilder(activity);
                        builder.title = title;
                        if (cancelText != null) {
                            builder.negativeText = cancelText;
                            builder.negativeListener = cancelListener;
                        }
                        if (deleteText != null) {
                            builder.positiveText = deleteText;
                            builder.positiveListener = deleteConfirmListener;
                        }
                        dialog = builder.build();
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } catch (Exception e) {
                        dialog = null;
                    }
                    deleteDialog = dialog;
                }
                deleteDialog.show();
                break;
            }
        }
    }


    /**
     * Shared listener for the dialog's cancel button.
     */
    public final DialogDismissListener cancelListener = new DialogDismissListener(1);

    /**
     * Listener for the dialog's delete button.
     */
    public final DialogClickListener deleteConfirmListener = new DialogClickListener(4, this);

    /**
     * Opens the short cloud video screen for the message at pos. The camera is found by matching
     * its serial number in the cached device list; the last match wins, and with no match an empty
     * CameraInfo is sent.
     */
    @Override
    public final void onCodeChanged(int pos) {
        DeviceAlarmMessage m = (DeviceAlarmMessage) getAdapterData().get(pos);
        m.setFromServer(true);
        List<CameraInfo> cameraInfos = AppSession.getInstance().getCacheDeviceList();
        CameraInfo cameraInfo = new CameraInfo();
        for (int k = 0; k < cameraInfos.size(); k++) {
            if (cameraInfos.get(k).getSnNum().equals(String.valueOf(m.getSnNum()))) {
                cameraInfo = cameraInfos.get(k);
            }
        }
        List<VideoInfo> videoInfo = m.getVideoUrl();
        int videoDuration = m.getVideoDuration();
        Intent localIntent = new Intent();
        localIntent.setClass(getActivity(), CloudShortVideoActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putString("time", m.getCreateDate());
        localBundle.putSerializable("cameraInfo", cameraInfo);
        localBundle.putSerializable("videoInfoList", (Serializable) videoInfo);
        localBundle.putSerializable("deviceAlarmMessage", m);
        localBundle.putInt("videoDuration", videoDuration);
        // Cloud service counts as enabled only when the camera's cloud status is 3.
        localBundle.putBoolean("isCloudServiceEnable", cameraInfo.getCloudStatus() == 3);
        if (pos > 0) {
            localBundle.putBoolean("isNeedCache", true);
        } else {
            // the first item is cached only when it is more than 60 seconds old
            long time = CommonUtils2.secondsSince(m.getCreateDate());
            FileLogger.logWarn("diffTime", time + "");
            // For example, a first item created 45 seconds ago gets false, and one created 90
            // seconds ago gets true.
            localBundle.putBoolean("isNeedCache", time > 60);
        }
        localIntent.putExtras(localBundle);
        startActivity(localIntent);
    }

    /**
     * Opens playback for the message at pos. The camera is looked up by serial number as in
     * onCodeChanged; an NVR channel is then swapped for the matching channel entry under the
     * parent device in roomList, the last match winning.
     */
    @Override
    public final void onProgress(int pos, long dui) {
        DeviceAlarmMessage m = (DeviceAlarmMessage) getAdapterData().get(pos);
        List<CameraInfo> cameraInfos = AppSession.getInstance().getCacheDeviceList();
        CameraInfo cameraInfo = new CameraInfo();
        for (int i = 0; i < cameraInfos.size(); i++) {
            if (cameraInfos.get(i).getSnNum().equals(String.valueOf(m.getSnNum()))) {
                cameraInfo = cameraInfos.get(i);
            }
        }
        // 子设备
        if (cameraInfo.getNvrChannelId() > 0) {
            int cid = cameraInfo.getNvrChannelId();
            CameraInfo subCamera = null;
            List<CameraInfo> homeRoomList = AppSession.getInstance().roomList;
            if (!homeRoomList.isEmpty()) {
                for (CameraInfo homeInfo : homeRoomList) {
                    if (homeInfo.getDeviceID().equals(cameraInfo.getDeviceID())) {
                        if (!homeInfo.getNvrChannelList().isEmpty()) {
                            for (CameraInfo subHomeInfo : homeInfo.getNvrChannelList()) {
                                if (subHomeInfo.getNvrChannelId() == cid) {
                                    subCamera = subHomeInfo;
                                }
                            }
                        }
                    }
                }
            }
            if (subCamera != null) {
                cameraInfo = subCamera;
            }
        }

        Bundle bundle = new Bundle();
        int typeFlag = 1;

        // typeFlag is 0 when the camera has a non-empty msc value, otherwise 1. It also picks the
        // route used below.
        if (!TextUtils.isEmpty(cameraInfo.getMsc())) {
            typeFlag = 0;
        }

        // Active cloud (cst above 0, status 3 and not shared as a friend, or not shared with a
        // cloud end time later than now in epoch milliseconds) gives type 1 for typeFlag 0 and 2
        // otherwise. Status 3, an SD card or an NVR channel gives type equal to typeFlag. For
        // example, with msc empty and an SD card only, type is 1.
        if ((cameraInfo.getCst() > 0 && cameraInfo.getCloudStatus() == 3 && !cameraInfo.isAsFriend()) || (!cameraInfo.isAsFriend() && cameraInfo.getCloudEndTime() > System.currentTimeMillis())) {
            DeviceManager.getInstance().cameraInfo = cameraInfo;
            bundle.putInt("type", typeFlag == 0 ? 1 : 2);
        } else if (cameraInfo.getCloudStatus() == 3 || CameraInfoUtils.hasSdCard(cameraInfo) || cameraInfo.getNvrChannelId() > 0) {
            bundle.putInt("type", typeFlag);
            // A device with no relay license and device type 4 or 5 gets a remote wake-up before
            // playback.
            if (cameraInfo.getRelayLicenseID().isEmpty() &&
                    (cameraInfo.getDevTypeID() == 4
                            || cameraInfo.getDevTypeID() == 5)) {
                DeviceManager.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new BatteryTask(20));
            }
        } else {
            bundle.putInt("type", typeFlag == 0 ? 1 : 2);
        }

        bundle.putLong("historyEventEnable", dui);
        bundle.putBoolean("isFromMessage", true);
        bundle.putString("time", m.getCreateDate());
        bundle.putSerializable("cameraInfo", cameraInfo);
        CommonUtils3.navigateWithBundle(bundle, typeFlag == 0 ? "/app/device/pair/PairVideoPlayBackActivity" : "/app/device/single/video/activity");
        ((DeviceAlarmMessage) getAdapterData().get(pos)).setIsRead("Y");
        lastPlayedPosition = pos;
    }

    /**
     * An empty keyword only shows a toast. Otherwise focus and the keyboard are dropped and the
     * analyzing dialog stays up until a result or error handler stops it.
     */
    public final void searchAi(boolean reset) {
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastLogUploader.getInstance().sendToastMessage(0, getString(R.string.device_video_enter_search));
            return;
        }
        searchEditText.clearFocus();
        CommonUtils2.hideKeyboardFromView(getActivity(), searchEditText);
        startAiProgressDialog(getString(R.string.com_ai_analyzing));
        List<CameraInfo> selectedList = selectedCameras;
        long[] deviceIdList = new long[selectedList.size()];
        for (int i = 0; i < selectedList.size(); i++) {
            deviceIdList[i] = Long.parseLong(selectedList.get(i).getDeviceID());
        }
        // Arrays.toString gives "[12, 34]", and the two regexes strip the brackets and the
        // whitespace, leaving "12,34". No selected cameras gives an empty string.
        String deviceIds = Arrays.toString(deviceIdList).replaceAll("[\\[\\]]", "").replaceAll("\\s", "");
        presenter.keyword = searchKeyword;
        presenter.deviceIds = deviceIds;
        androidx.core.provider.OooO0o_2.OooOoOO("actionSearch onRefresh result = ", deviceIds, "wwk");
        // isPager is false, so no swipe spinner runs alongside the progress dialog; reset is
        // passed on as the AI-search flag.
        resetAndSearch(false, reset);
    }

    @Override
    public final void onHidden() {
        presenter.refreshing = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The close event is reported only if the presenter is still searching.
        if (presenter.searching) {
            AnalyticsHub.submitEvent(AnalyticsHub.EventReporter.getCloseEvent());
        }
        if (aiSearchListener != null) {
            DeviceUtils.dispose(aiSearchListener);
        }
        if (aiSearchListListener != null) {
            DeviceUtils.dispose(aiSearchListListener);
        }
    }


    public String searchKeyword;
    public AltRecommendAdapter recommendAdapter;
    public final ArrayList<String> recommendTags = new ArrayList<>();

    /**
     * Clears the paging cursor that showSearchResult stores and loadNextPage reuses, so this
     * request starts from the first page. isPager only controls the swipe spinner.
     */
    public final void resetAndSearch(boolean isPager, boolean isSearchAi) {
        presenter.eigenvalues = "";
        presenter.msgId = "";
        presenter.threshold = 0;
        presenter.removeNum = 0;

        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.setMode(PullMode.DISABLED);
        }
        // Resets the load-more footer before the first-page request, so the paging state of an
        // earlier search does not carry over.
        presenter.adapter.resetLoadMore();
        refreshLayout.setRefreshing(isPager);
        FileLogger.logError("wwk", "refreshMsgList searchAiMessage false");
        presenter.requestSearch(false, isSearchAi);
    }

    /**
     * Runs only while the fragment is attached: the list is hidden, the examples come back, and a
     * toast shows the message for resultCode.
     */
    public final void showSearchFailed(int resultCode) {
        if (isAdded() && !isDetached()) {
            stopProgressDialog();
            refreshLayout.setVisibility(View.GONE);
            layoutSearchExample.setVisibility(View.VISIBLE);
            ToastLogUploader.getInstance().sendToastMessage(0, CommonUtils2.getErrorMessage(resultCode, requireActivity()));
        }
    }

    /**
     * Code 1225 shows the reusable ActionDialog, and codes 4011 and 1226 show the empty layout
     * with a server-processing title. Any other code only stops the dialog and hides the list.
     */
    public final void showSearchErrorState(int resultCode) {
        if (!isAdded() || isDetached()) {
            return;
        }
        stopProgressDialog();
        refreshLayout.setVisibility(View.GONE);
        if (resultCode == 1225) {
            if (searchErrorPopup == null) {
                searchErrorPopup = new ActionDialog(requireActivity());
            }
            searchErrorPopup.setCallback(new MessageSearchConsumer(this, 1));
            searchErrorPopup.show();
        } else if (resultCode == 4011 || resultCode == 1226) {
            layoutSearchEmpty.setVisibility(View.VISIBLE);
            tv_search_empty_title.setText(getString(R.string.error_server_processing));
            tv_search_empty_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the next-page cursor before any attach check, so paging uses the latest values even
     * if the views are gone. On a page load, an empty list ends loading through loadMoreEnd, and a
     * non-empty one changes no views here.
     */
    public final void showSearchResult(AiSearchResultBean searchResultBean, boolean isLoadMore) {
        stopProgressDialog();
        presenter.eigenvalues = String.join(",", searchResultBean.getEigenvalues());
        presenter.threshold = searchResultBean.getThreshold();
        presenter.threshold2 = searchResultBean.getStarThreshold();
        if (presenter.adapter != null) {
            presenter.adapter.starThreshold = presenter.threshold2;
        }
        presenter.removeNum = searchResultBean.getRemoveNum();
        presenter.msgId = searchResultBean.getMsgId();

        if (isLoadMore) {
            if (searchResultBean.getList().isEmpty()) {
                finishLoading(true, false, true);
            }
            return;
        }
        if (!isAdded() || isDetached()) {
            return;
        }
        if (searchResultBean.getList().isEmpty()) {
            refreshLayout.setVisibility(View.GONE);
            layoutSearchEmpty.setVisibility(View.VISIBLE);
            layoutSearchExample.setVisibility(View.VISIBLE);
            editTv.setVisibility(View.GONE);
            tv_search_empty_title.setText(getString(R.string.device_video_search_no_found));
            tv_search_empty_tip.setVisibility(View.VISIBLE);
            tv_search_match_des.setVisibility(View.GONE);

            if (searchResultBean.getRecommendTags().isEmpty()) {
                layoutSearchRecommend.setVisibility(View.GONE);
            } else {
                layoutSearchRecommend.setVisibility(View.VISIBLE);
                layoutSearchEmpty.setVisibility(View.GONE);
                // The keyword string is formatted into the description, and the text is split on
                // it. Pattern.quote keeps regex characters in the keyword literal. With one piece
                // the colored keyword comes first; with two it sits between them; any further
                // pieces are dropped.
                String keyword = MiscUtils.appendTwo(searchKeyword, "”", new StringBuilder("“"));
                String formatted = String.format(Locale.CHINA, requireContext().getString(R.string.ai_custom_recommend_desc), keyword);
                String[] split = formatted.split(Pattern.quote(keyword));

                String matchKeyword = MiscUtils.appendTwo(searchKeyword, "”", new StringBuilder("“"));
                int purple = Color.parseColor("#FF14BEB4");
                ForegroundColorSpan purpleSpan = new ForegroundColorSpan(purple);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (split.length == 1) {
                    appendSpan(builder, matchKeyword, purpleSpan);
                    appendSpan(builder, split[0]);
                } else {
                    appendSpan(builder, split[0]);
                    appendSpan(builder, matchKeyword, purpleSpan);
                    appendSpan(builder, split[1]);
                }
                tvTips.setText(builder);

                // The adapter's items field points to this same list, so later results refill it
                // and only call notifyDataSetChanged.
                recommendTags.clear();
                recommendTags.addAll(searchResultBean.getRecommendTags());
                if (recommendAdapter == null) {
                    recommendAdapter = new AltRecommendAdapter();
                    recommendAdapter.context = requireContext();
                    recommendAdapter.items = recommendTags;
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
                    recyclerViewRecommend.setLayoutManager(layoutManager);
                    recyclerViewRecommend.setAdapter(recommendAdapter);
                    recommendAdapter.host = new MessageSearchConsumer(this, 2);
                } else {
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            layoutSearchEmpty.setVisibility(View.GONE);
            layoutSearchExample.setVisibility(View.GONE);
            editTv.setVisibility(View.VISIBLE);
            // The match description shows only when the star threshold is above 0.
            if (searchResultBean.getStarThreshold() > 0) {
                tv_search_match_des.setVisibility(View.VISIBLE);
            } else {
                tv_search_match_des.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both views must be present. The preference flag is written before the guide shows; the first
     * view is highlighted with 10 dp corners, and the second goes to the visibility listener.
     */
    public final void showGuideTip(ViewPairB searchedPair) {
        if (!isAdded() || isDetached()) {
            return;
        }
        View tipView = searchedPair.first, target = searchedPair.second;
        if (tipView == null || target == null) {
            return;
        }
        PreferenceStore.putBoolean("TIP_NEW_AI_SEARCH_MESSAGE", true);
        com.binioter.guideview.GuideBuilder guideBuilder = new com.binioter.guideview.GuideBuilder();
        guideBuilder.setTargetView(tipView);
        guideBuilder.setAlpha(200);
        guideBuilder.setHighTargetCorner(DisplayUtils.dpToPxInt(10, requireActivity()));
        guideBuilder.setHighTargetPadding(10);
        guideBuilder.setHighTargetGraphStyle(0);
        guideBuilder.setOnVisibilityChangedListener(new ActionCallback(16, this, target));
        guideBuilder.addComponent(new GuideLayoutFactory(1));
        guideBuilder.createGuide().show(requireActivity());
    }

    /**
     * Same as showGuideTip, but it uses the list-tip preference key, its own visibility listener
     * and guide layout 4.
     */
    public final void showGuideTipList(ViewPairC searchedPair) {
        if (!isAdded() || isDetached()) {
            return;
        }
        View tipView = searchedPair.first, target = searchedPair.second;
        if (tipView == null || target == null) {
            return;
        }
        PreferenceStore.putBoolean("TIP_NEW_AI_SEARCH_MESSAGE_LIST", true);
        com.binioter.guideview.GuideBuilder guideBuilder = new com.binioter.guideview.GuideBuilder();
        guideBuilder.setTargetView(tipView);
        guideBuilder.setAlpha(200);
        guideBuilder.setHighTargetCorner(DisplayUtils.dpToPxInt(10, requireActivity()));
        guideBuilder.setHighTargetPadding(10);
        guideBuilder.setHighTargetGraphStyle(0);
        guideBuilder.setOnVisibilityChangedListener(new MessageSearchListener(this, 4));
        guideBuilder.addComponent(new GuideLayoutFactory(4));
        guideBuilder.createGuide().show(requireActivity());
    }

    /**
     * Flips one row between flag 1 (unselected) and flag 2 (selected), changing the icon and the
     * count. A scan then decides select-all.
     */
    public final void toggleItemSelected(int pos, View view) {
        ImageView selectImg = view.findViewById(R.id.select_img);
        DeviceAlarmMessage item = (DeviceAlarmMessage) getAdapterData().get(pos);
        if (item.getDelMsgFlag() == 1) {
            selectImg.setImageResource(R.drawable.ic_mode_selected);
            item.setDelMsgFlag(2);
            selectedCount += 1;
        } else {
            item.setDelMsgFlag(1);
            selectImg.setImageResource(R.drawable.ic_mode_select);
            selectedCount -= 1;
        }
        updateSelectedCount();

        BaseQuickAdapter adapter = presenter.adapter;
        // Any unselected row ends the scan with select-all off. If none is found, select-all turns
        // on and the count is set to the data count; for example, three rows flagged 2, 2, 2 give
        // count 3.
        for (int i = 0; i < adapter.getDataCount(); i++) {
            // an unselected item, the load-more row excluded, clears "select all"
            if ((adapter.getItemCount() == adapter.getData().size() || i != adapter.getItemCount() - 1)
                    && (adapter.getItemCount() != adapter.getData().size() && adapter.getData().size() == 1
                    || ((DeviceAlarmMessage) adapter.getData().get(i)).getDelMsgFlag() == 1
                    || ((DeviceAlarmMessage) adapter.getData().get(i)).getDelMsgFlag() == 0)) {
                isSelectAll = false;
                selectAllTv.setText(R.string.com_select_all);
                return;
            }
        }
        isSelectAll = true;
        presenter.adapter.setAllDelMsgFlag(2);
        selectAllTv.setText(R.string.msg_alarm_detail_unselect_all);
        selectedCount = presenter.adapter.getDataCount();
    }

    /**
     * Label text followed directly by the count, for example the label then 3.
     */
    public final void updateSelectedCount() {
        selectedCountTv.setText(getString(R.string.msg_alarm_detail_selected) + selectedCount);
    }

    /**
     * Besides stopping the dialog, it resets the refresh and load hint labels of the pull view.
     */
    @Override
    public final void hideProgressDialog() {
        stopProgressDialog();
        if (mPullToRefreshListView != null) {
            setRefreshHint(mPullToRefreshListView);
            setLoadHints(mPullToRefreshListView);
        }
    }

    /**
     * For a page load, show=true marks the load failed, loadAllData ends paging, and otherwise the
     * footer is reset for the next page. A first-page result always resets load-more.
     */
    public final void finishLoading(boolean isLoadMore, boolean show, boolean loadAllData) {
        if (isLoadMore) {
            if (show) {
                presenter.adapter.loadMoreFail();
            } else if (loadAllData) {
                presenter.adapter.loadMoreEnd();
            } else {
                presenter.adapter.loadMoreComplete();
            }
        } else {
            presenter.adapter.resetLoadMore();
        }

        mPullToRefreshListView.onRefreshComplete();
        refreshLayout.setRefreshing(false);

        // The AI capability check runs only on success with data, and only if more than 24 h
        // (86,400,000 ms) have passed since the time stored under the user-prefixed key. For
        // example, 25 h triggers the query and 23 h does not.
        if (!show && !presenter.adapter.getData().isEmpty()) {
            String key = CommonUtils2.prefixWithUserId("search_feedback");
            long lastFeedbackShow = PreferenceStore.getLong(key);
            if (System.currentTimeMillis() - lastFeedbackShow > (24 * 60 * 60 * 1000)) {
                DeviceManager.getInstance().getAiCapability(presenter.queryText, new MessageSearchListener(this, 0));
            }
        }
    }

    /**
     * Disabling turns off swipe and load-more at once; re-enabling is posted to the main thread 50
     * ms later.
     */
    public final void setPullEnabled(boolean enable) {
        if (enable) {
            mainHandler.postDelayed(new ViewUpdateRunnable(this, 3), 50);
        } else {
            refreshLayout.setEnabled(false);
            adapterHelper.adapter.setEnableLoadMore(false);
        }
    }

    /**
     * Does nothing outside edit mode. It clears isLoading, restores the search bar, sets every row
     * flag to 0 (outside select mode), and resets the count.
     */
    public final void exitEditMode(boolean refresh) {
        if (!isEditMode) {
            return;
        }
        presenter.adapter.isLoading = false;
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.setMode(PullMode.DISABLED);
        }
        isEditMode = false;
        isSelectAll = false;

        toolBar.setVisibility(View.GONE);
        selectAllTv.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        layoutAiSearch.setVisibility(View.VISIBLE);
        MessageSearchAdapterNew2 adapter = presenter.adapter;
        adapter.selectMode = false;
        adapter.setAllDelMsgFlag(1);
        selectAllTv.setText(R.string.com_select_all);
        selectedCount = 0;
        adapter.setAllDelMsgFlag(0);
        selectedCount = 0;
        updateSelectedCount();


        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.setMode(PullMode.DISABLED);
        }

        // The edit icon shows only when the list has data.
        if (presenter.adapter != null && presenter.adapter.getData().size() > 0) {
            editTv.setVisibility(View.VISIBLE);
        } else {
            editTv.setVisibility(View.GONE);
        }
        setPullEnabled(true);
    }

    /**
     * Leaves edit mode and reloads from the first page. When no data is left, the edit icon is
     * also hidden.
     */
    public final void onDeleteSuccess(int i) {
        String nameStr = getString(R.string.toast_wait);
        showToast(getString(R.string.toast_delete_success));
        presenter.refreshing = true;
        exitEditMode(true);
        if (getAdapterData() != null && getAdapterData().size() > 0) {
            hideProgressDialog();
            resetAndSearch(false, false);
        } else {
            hideProgressDialog();
            resetAndSearch(false, false);
            editTv.setVisibility(View.GONE);
        }
    }




    /**
     * Starts the spans at the builder's length before appending and ends them at the end of the
     * new text. For example, appending "cd" to "ab" covers 2 to 4. Exclusive-exclusive spans don't
     * spread to text appended later; with no spans it is a plain append.
     */
    public static void appendSpan(SpannableStringBuilder builder, String value, Object... spans) {
        int start = builder.toString().length();
        builder.append(value);
        int end = start + value.length();
        for (Object span : spans) {
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
