/*
 * Shows the signed-in user's cameras and NVRs in a pull-to-refresh list and routes taps to
 * playback, settings, message and delete flows. It switches between a long-press drag-reorder list
 * and a plain list, and saves the chosen mode for each user ID. A refresh reaches the presenter
 * through onRefresh from four sources: pull-down, a local broadcast, an RxBus RefreshDevices event
 * and a null result from the settings screen. The presenter's device list is shared state: the
 * RxBus screenshot handler edits its items in place, and resetList, createAdapter and
 * dealItemTouchListener read it. Dagger injection in onCreateView must run before initView,
 * because initView builds the drag callback from presenter.getDragAdapter().
 */
package com.dormelin.weeye.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.peferences.PromptSharedPreferences;
import com.fenrofen.base.util.CommonDateUtils;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.dormelin.weeye.statistic.StatInterface;
import com.fenrofen.base.view.SwipeLayout;

import app.guide.SwipeTouchInterceptor;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.device.DaggerCameraSquareComponent;
import com.dormelin.weeye.di.modules.device.CameraSquareModule;
import com.dormelin.weeye.presenter.MainContract;
import com.dormelin.weeye.presenter.device.CameraSquareContract;
import com.dormelin.weeye.presenter.device.CameraSquarePresenter;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.adapter.CameraSquareDragAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Function ：摄像机广场
 */

public class CameraSquareFragment extends BaseRecyclerFragment<BaseDeviceInfo> implements CameraSquareContract.View {
    /** The center image is shown. */
    public boolean showCenterImage;

    private static final String TAG = "CameraSquareFragment";
    /**
     * Root view inflated in onCreateView and returned as the fragment's view.
     */
    public View mFragmentView;
    @Inject
    CameraSquarePresenter presenter;
    private PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView recyclerView;
    /**
     * Wraps the drag adapter; long-press dragging is enabled only while isSimpleList is true.
     */
    private CameraSquareDragAdapter.ItemDragHelperCallback itemDragHelperCallback;
    /**
     * Added to the RecyclerView only in simple-list mode with a non-empty device list (see
     * dealItemTouchListener), and removed otherwise.
     */
    private SwipeTouchInterceptor onSwipeItemTouchListener;
    /**
     * Comes from the host's left image view; stays null unless tab 0 was selected and the fragment
     * was visible during initView or setUserVisibleHint.
     */
    private ImageView iv_switch_list;
    /**
     * Set only when the host context implements MainContract.View; showMultiView relies on it.
     */
    private MainContract.View mCallback;
    /**
     * Static, so every instance in the process shares it; initView reloads it from preferences
     * when user info exists.
     */
    private static boolean isSimpleList = false;
    /**
     * Delete target saved by showDeleteDeviceDialog and read later by positiveListener;
     * isDeleteNVR picks which of the two fields is sent.
     */
    CameraInfo mDeleteCameraInfo;
    NVRInfo mDeleteNVRInfo;
    private boolean isDeleteNVR = false;
    /**
     * Blocks a second tap from launching playback twice; set in startSingleVideo and cleared only
     * in onResume.
     */
    private boolean isClick;
    private LocalBroadcastManager mBroadcastManager;
    private PromptSharedPreferences promptSp;
    /**
     * Disposed before resubscribing in subscribeEvent and again in onDestroy.
     */
    private Disposable refreshScreenshotsDisposable;
    private Disposable refreshDevicesDisposable;

    public CameraSquareFragment() {
        System.out.println("=====onNewInstance-CameraSquareFragment");
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static CameraSquareFragment newInstance() {
        CameraSquareFragment fragment = new CameraSquareFragment();
        // An empty bundle is attached so getArguments() returns non-null when onCreateView passes
        // it to initData.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 绑定Activity时的回调
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration waits for attach so the manager is obtained from the host activity; the
        // receiver stays registered until onDestroy calls unRegisterDeviceReceiver.
        registerDeviceStatusReceiver();// 注册摄像机状态广播监听
        if (context instanceof MainContract.View) {
            mCallback = (MainContract.View) context;
        }
    }

    /**
     * 绑定fragment的Layout父布局
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_commom, null);
        showCenterImage = true;
        CustomUiManager.setFragmentBackgroundColor(mFragmentView);
        System.out.println("=====onCreateView-CameraSquareFragment");
        // Must run before initView, which calls presenter.getDragAdapter() and would fail on a
        // null presenter.
        DaggerCameraSquareComponent.builder().cameraSquareModule(new CameraSquareModule(this)).build().inject(this);
        // Creates promptSp; the context and arguments are not used.
        initData(getContext(), getArguments());
        initView(mFragmentView);
        subscribeEvent();
        return mFragmentView;
    }

    /**
     * Two RxBus subscriptions live from view creation until onDestroy, where both disposables are
     * disposed; if onCreateView runs again before then, the earlier subscriptions are disposed
     * before new ones are made.
     */
    private void subscribeEvent() {
        if (refreshScreenshotsDisposable != null)
            refreshScreenshotsDisposable.dispose();
        if (refreshDevicesDisposable != null)
            refreshDevicesDisposable.dispose();
        refreshScreenshotsDisposable = RxBus.getInstance().toObservable(RxEvent.RefreshScreenshot.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshScreenshot -> {
                    // Events can arrive after the fragment leaves its activity or without a
                    // camera, so those are dropped.
                    if (isDetached() || !isAdded() || refreshScreenshot.cameraInfo == null) {
                        return;
                    }
                    final CameraInfo nowCameraInfo = refreshScreenshot.cameraInfo;
                    // 遍历引用集合，查找修改的项
                    for (int i = 0;i < presenter.getDeviceList().size();i++) {
                        if (presenter.getDeviceList().get(i).getDevTypeID() != 1) {
                            CameraInfo tempCamera = (CameraInfo)presenter.getDeviceList().get(i);
                            if (tempCamera.getDeviceID().equals(nowCameraInfo.getDeviceID())) {
                                tempCamera.setClosePush(nowCameraInfo.getClosePush());
                                tempCamera.setDeviceName(nowCameraInfo.getDeviceName());
                                tempCamera.setUpdateVersion(nowCameraInfo.isUpdateVersion());
                            }
                        }
                    }
                    // Passes the edited list to the base class before the adapter is refreshed.
                    resetList(presenter.getDeviceList());
                    // In simple mode the drag adapter is set on the view again to force a full
                    // rebind; in plain mode the normal adapter is notified.
                    if (isSimpleList) {
                        if (recyclerView != null) {
                            recyclerView.setAdapter(createAdapter());
                        }
                    } else {
                        createAdapter().notifyDataSetChanged();
                    }
                    if (refreshScreenshot.isRefreshImage) {
                        // The screenshot cache key is the cache directory plus the serial number
                        // plus ".jpg", for example serial A1 gives <cacheDir>A1.jpg; removing it
                        // from Fresco's memory cache makes the next bind read the new file.
                        Uri uri = Uri.parse(FileUtil.getInstance().getCacheImagePath() + nowCameraInfo.getSnNum() + ".jpg");
                        Fresco.getImagePipeline().evictFromMemoryCache(uri);
                    }
                    // Runs the same rebind again after the eviction, so rows bound before the
                    // cache entry was cleared load the new image.
                    if (isSimpleList) {
                        if (recyclerView != null) {
                            recyclerView.setAdapter(createAdapter());
                        }
                    } else {
                        createAdapter().notifyDataSetChanged();//刷新所有tiem，目的是刷新设备头像，原本是就地刷新，但是位置因排序变化了
                    }

                });

        // No observeOn here; the event only triggers onRefresh, and only when it asks for a server
        // pull.
        refreshDevicesDisposable = RxBus.getInstance().toObservable(RxEvent.RefreshDevices.class)
                .subscribe(refreshDevice -> {
                    if (refreshDevice.isNeedPullServer) {
                        onRefresh();
                    }
                });
    }


    /**
     * 界面初始化完成后的操作
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after initView has already hidden the loading view; the refresh below only runs
        // when the fragment is currently the visible page.
        hideLoading2();
        //此时数据未初始化完成，不走get data流程，需要手动拉取
        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    /**
     * 界面点击事件初始化
     *
     * @param view
     */
    public void initView(View view) {
        // requireActivity() throws if the fragment is not attached; the host's right-hand text
        // view is hidden for this tab.
        requireActivity().findViewById(R.id.tv_right_text).setVisibility(View.GONE);
        System.out.println("=====getUserVisibleHint():" + getUserVisibleHint());
        // The list-mode button is wired only when the host reports tab 0 and this page is visible;
        // otherwise setUserVisibleHint wires it later.
        if (mCallback != null && mCallback.getTabSelect() == 0 && getUserVisibleHint()) {
            mCallback.showAddDeviceView();
            iv_switch_list = mCallback.getLeftImageView();
            iv_switch_list.setVisibility(View.VISIBLE);
            iv_switch_list.setOnClickListener(this);
        }
        // 获取显示列表模式
        PreferenceUtils.getInstance().init(getContext());
        if (FenrofenUser.getInstance().getUserInfo() != null) {
            String userID = String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID());
            isSimpleList = PreferenceUtils.getInstance().getIsSimpleList(userID);
        }
        pullToRefreshRecyclerView = view.findViewById(R.id.rv_content);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps up to 30 off-screen rows bound to avoid rebinding while scrolling.
        recyclerView.setItemViewCacheSize(30);
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setLastUpdatedLabel(CommonDateUtils.getRefreshDate());

        // -------------下拉刷新
        pullToRefreshRecyclerView.setPullToRefreshOverScrollEnabled(true);// 弹性特效
        // The mode is PULL_FROM_START, so only pull-down refreshes; the pull-up callback does
        // nothing.
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> recyclerViewPullToRefreshBase) {
            }
        });
        // The touch helper is attached in both modes; drag is switched on or off through
        // setLongPressDragEnabled instead of detaching it.
        itemDragHelperCallback = new CameraSquareDragAdapter.ItemDragHelperCallback(presenter.getDragAdapter());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        onSwipeItemTouchListener = new SwipeTouchInterceptor();
        if (isSimpleList) {
            itemDragHelperCallback.setLongPressDragEnabled(true);
        } else {
            itemDragHelperCallback.setLongPressDragEnabled(false);
        }
        // iv_switch_list may still be null here if the tab check above failed.
        CustomUiManager.setDeviceListIcon(getActivity(), iv_switch_list, isSimpleList);
        hideLoading2();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        //绑定presenter销毁，此时会导致NPE
        if (presenter != null) {
            // Loading the list is left to the presenter; this method only starts it after the base
            // class refresh.
            presenter.postDeviceListData();
        }
    }

    /**
     * 当Empty界面被点击时调用该回调方法
     */
    @Override
    public void onEmptyClick(boolean isHaveAccount) {
        // Acts only when isHaveAccount is true and then opens the add-device screen with request
        // code 58, which onActivityResult does not handle.
        if (isHaveAccount) {
            if (isHaveAccount) {
                Intent intent = new Intent();
                intent.setClass(requireActivity(), AddSeriesTypeActivity.class);
                startActivityForResult(intent, 58);
            } else {
                hideLoading2();
                onRefresh();
            }
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    /**
     * 获取设备列表Adapter
     *
     * @return 基类Adapter
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        // Re-reads the static mode on every call; refreshDeviceList calls it twice per refresh and
        // expects the same adapter both times.
        if (isSimpleList) {
            return presenter.getDragAdapter(); // 获取拖拽Adapter
        }
        return presenter.getAdapter();
    }

    /**
     * 获取空列表时占位显示的图片
     *
     * @return Drawable
     */
    @Override
    public Drawable getErrorDrawable() {
        // getResources() needs an attached fragment, so a detached fragment gets null and no
        // placeholder image.
        if (isAdded()) {
            return getResources().getDrawable(R.drawable.ic_error);
        }
        return null;
    }

    /**
     * 获取空列表时占位显示的文本
     *
     * @return text
     */
    @Override
    public String getEmptyText() {
        return CustomUiManager.getEmptyListText(getActivity());
    }


    /**
     * 监听点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_switch_list:
                // Flips the shared mode and saves it under the current user's ID when user info
                // exists.
                isSimpleList = !isSimpleList;
                if (FenrofenUser.getInstance().getUserInfo() != null) {
                    String userID = String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID());
                    PreferenceUtils.getInstance().setIsSimpleList(userID, isSimpleList);
                }
                // Entering simple mode enables dragging before the rebuild, so
                // dealItemTouchListener inside refreshDeviceList can add the swipe interceptor;
                // leaving it removes the interceptor first.
                if (isSimpleList) {
                    itemDragHelperCallback.setLongPressDragEnabled(true);
                    refreshDeviceList();
                    showGuideLayout();
                } else {
                    recyclerView.removeOnItemTouchListener(onSwipeItemTouchListener);
                    itemDragHelperCallback.setLongPressDragEnabled(false);
                    refreshDeviceList();
                }
                CustomUiManager.setDeviceListIcon(getActivity(), iv_switch_list, isSimpleList);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新列表
     */
    @Override
    public void refreshDeviceList() {
        // The helper gets the adapter for the current mode before that adapter is set on the
        // RecyclerView.
        switchListHelper(createAdapter());
        recyclerView.setAdapter(createAdapter());
        if (isSimpleList) {
            // The swipe interceptor is managed only in simple mode; the plain-mode path removes it
            // in onClick instead.
            dealItemTouchListener();
        }
        if (pullToRefreshRecyclerView != null) {
            // Stops the pull-down animation for refreshes started by the user; the field is null
            // after onDestroy.
            pullToRefreshRecyclerView.onRefreshComplete();
        }
        // Closes the progress dialog opened by the delete confirmation, if one is showing.
        stopProgressDialog();
        resetList(presenter.getDeviceList());
        // With no devices, the add-device empty view replaces the list.
        if (!presenter.isHaveDevice()) {
            bindAddEmpty();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        System.out.println("=====onViewCreated-CameraSquareFragment");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("=====onDestroy-CameraSquareFragment");
        // Clears view references and destroys the presenter; the RxBus subscriptions and the
        // broadcast receiver are released after these steps.
        pullToRefreshRecyclerView = null;
        adapterHelper = null;
        presenter.destroy();
        unRegisterDeviceReceiver();//取消列表更新广播注册

        if (refreshScreenshotsDisposable != null)
            refreshScreenshotsDisposable.dispose();

        if (refreshDevicesDisposable != null)
            refreshDevicesDisposable.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println("=====onDestroyView-CameraSquareFragment");
    }

    /*
     *   Function :设置下拉刷新时间标签
     **/
    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
        if (pullToRefreshRecyclerView != null) {
            // Resets the pull-to-refresh labels each time the progress dialog closes.
            setRefreshHint(pullToRefreshRecyclerView);
            setLoadHints(pullToRefreshRecyclerView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlocks startSingleVideo once the user is back on this screen.
        isClick = false;
    }

    /**
     * 播放单屏视频界面
     *
     * @param info
     * @param position
     */
    @Override
    public void startSingleVideo(CameraInfo info, final int position) {
        // A second tap before onResume returns here without doing anything.
        if (isClick) {
            return;
        }
        isClick = true;
        // For device types 4 and 6 a remote wake-up is sent on a background thread; both callbacks
        // ignore the result, and the playback screen opens without waiting for it.
        new Thread(() -> {
            if (info.getDevTypeID() == 4 || info.getDevTypeID() == 6) {
                FenrofenUser.getInstance().remoteWakeUp(info.getDeviceID(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                });
            }
        }).start();
        Intent intent = new Intent(getActivity(), SingleVideoPlayActivity.class);
        Bundle bundle = new Bundle();
        // The playback screen receives the camera, the list position under "type" and
        // IS_DELAY_INIT=true; request code 10 is not handled in onActivityResult.
        bundle.putSerializable("cameraInfo", info);
        bundle.putInt("type", position);
        bundle.putBoolean("IS_DELAY_INIT", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posts a DelayInflateEvent on RxBus each time the fragment stops.
        RxBus.getInstance().post(new RxEvent.DelayInflateEvent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 from the settings screen is handled: no result data means a full
        // server refresh, and an extras "type" of 1 re-applies the presenter's current list
        // without a server call.
        switch (requestCode) {
            case 8:
                if (data == null) {
                    onRefresh();
                } else {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        int isDelete = bundle.getInt("type", 0);
                        if (isDelete == 1) {
                            resetList(presenter.getDeviceList());
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 跳转到摄像机设置界面
     */
    @Override
    public void goSettingActivity(BaseDeviceInfo info) {
        Bundle mBundle = new Bundle();
        Intent intent;
        // Type ID 1 is treated as an NVR and any other type as a camera; both open the same
        // settings screen under different extra keys, and code 8 brings the result back to
        // onActivityResult.
        if (info.getDevTypeID() != 1) {
            CameraInfo cameraInfo = (CameraInfo) info;
            intent = new Intent(getActivity(), CameraSettingActivity.class);
            mBundle.putSerializable("cameraInfo", cameraInfo);
        } else {
            NVRInfo cameraInfo = (NVRInfo) info;
            intent = new Intent(getActivity(), CameraSettingActivity.class);
            mBundle.putSerializable("NVRInfo", cameraInfo);
        }
        intent.putExtras(mBundle);
        startActivityForResult(intent, 8);
    }

    /**
     *   跳转到特定Activity
     */
    @Override
    public void goActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到消息界面
     *
     * @param info
     */
    @Override
    public void goMessageActivity(CameraInfo info) {
        Bundle mBundle = new Bundle();
        // Copies the camera's identity fields into a DeviceMessageStatus, which goes to the
        // message screen under "msgInfo" with request code 7.
        DeviceMessageStatus cameraInfo = new DeviceMessageStatus();
        cameraInfo.setDeviceUUID(info.getDeviceUUID());
        cameraInfo.setDeviceID(Long.valueOf(info.getDeviceID()));
        cameraInfo.setSnNum(info.getSnNum());
        cameraInfo.setUserAccount(info.getUserAccount());
        cameraInfo.setDeviceName(info.getDeviceName());
        mBundle.putSerializable("msgInfo", cameraInfo);
        Intent intent = new Intent(getActivity(), MessageDeviceActivity.class);
        intent.putExtras(mBundle);
        startActivityForResult(intent, 7);
    }

    /**
     * 获取该界面实现类的上下文
     *
     * @return
     */
    @Override
    public Context getViewContext() {
        return getContext();
    }


    /**
     * 跳转到多屏播放界面
     *
     * @param isLandscape 是否切换成横屏幕
     * @param cameraInfos
     */
    @Override
    public void showMultiView(boolean isLandscape, ArrayList<CameraInfo> cameraInfos) {
        // Passes the request to the host; it requires the host to implement MainContract.View,
        // since mCallback is not null-checked here.
        mCallback.showMultiView(isLandscape, cameraInfos);
    }

    @Override
    public void showOfflineDialog() {
        // The dialog's only action is to dismiss it.
        CommonUtils.showDialog(getContext(), getString(R.string.device_trying_connect), (dialog, which) -> {
            dialog.dismiss();
        }, true);
    }

    /**
     * 控制ItemClick的启用和关闭
     */
    public void dealItemTouchListener() {
        // Removing before adding keeps the interceptor from being registered twice; an empty or
        // null list leaves it removed.
        if (presenter.getDeviceList() != null && presenter.getDeviceList().size() > 0) {
            recyclerView.removeOnItemTouchListener(onSwipeItemTouchListener);
            recyclerView.addOnItemTouchListener(onSwipeItemTouchListener);
        } else {
            recyclerView.removeOnItemTouchListener(onSwipeItemTouchListener);
        }
    }

    /**
     * Any broadcast matching the filter triggers a server refresh; the intent's content is not
     * read.
     */
    private BroadcastReceiver mRefreshReceive = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    /**
     * 注册摄像机状态广播监听
     */
    public void registerDeviceStatusReceiver() {
        System.out.println("=====onRegisterDeviceStatusReceiver-CameraSquareFragment");
        // Called from onAttach, so getActivity() returns the new host; the manager is kept for
        // unregistering later.
        mBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("fenrofen.camera.status_RESH");
        mBroadcastManager.registerReceiver(mRefreshReceive, filter);
    }

    /**************************
     * unRegisterReceiver
     *
     */
    public void unRegisterDeviceReceiver() {
        // The null check covers the case where the receiver was never registered.
        if (mBroadcastManager != null) {
            mBroadcastManager.unregisterReceiver(mRefreshReceive);
        }
    }

    /**************************
     * ResultCallback
     *
     */

    @Override
    public void showRemoveDeviceFailed(int result) {
        // Late presenter callbacks on a detached fragment are ignored, because the context and
        // toast need an attached fragment.
        if (!isAdded()) {
            return;
        }
        // Closes the progress dialog that positiveListener opened before the delete request.
        stopProgressDialog();
        showToast(CommonUtils.getRequestDesc(getContext(), result));
    }

    @Override
    public void showRequestSuccess() {
        if (!isAdded()) {
            return;
        }
        stopProgressDialog();
    }

    @Override
    public void showPostDeviceFailed(int result) {
        if (!isAdded()) {
            return;
        }
        // Shows the error text for this result code in the list's error view instead of a toast.
        showError(CommonUtils.getRequestDesc(getContext(), result));
    }

    @Override
    public void showDeleteDeviceDialog(BaseDeviceInfo info) {
        // When info matches neither type, the earlier targets and isDeleteNVR are left unchanged.
        if (info instanceof CameraInfo) {//判断父类引用是哪个子类对象
            mDeleteCameraInfo = (CameraInfo) info;
            isDeleteNVR = false;
        }
        if (info instanceof NVRInfo) {
            mDeleteNVRInfo = (NVRInfo) info;
            isDeleteNVR = true;
        }
        // Confirming runs positiveListener, which reads the fields set above; cancelling only
        // dismisses.
        CommonUtils.showDlg(getActivity(), getActivity().getString(R.string.tip_tips), getActivity().getString(R.string.alert_delete), getActivity().getString(R.string.com_ok), positiveListener, getActivity().getString(R.string.com_cancel), negativeListener, true);
    }

    @Override
    public void showDeleteChimeDialog(BaseDeviceInfo info) {
        // The chime is captured by the lambda instead of stored in a field, and no progress dialog
        // is started.
        CommonUtils.showDlg(getActivity(), getActivity().getString(R.string.tip_tips), getActivity().getString(R.string.alert_delete), getActivity().getString(R.string.com_ok), (dialog, which) -> {
            presenter.deleteChime(info);
            dialog.dismiss();
        }, getActivity().getString(R.string.com_cancel), negativeListener, true);
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        promptSp = new PromptSharedPreferences();
    }

    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Starts a progress dialog that showRemoveDeviceFailed, showRequestSuccess or
            // refreshDeviceList closes through stopProgressDialog.
            dialog.dismiss();
            startProgressDialog();
            if (isDeleteNVR) {
                presenter.postDeleteDevice(mDeleteNVRInfo);
            } else {
                presenter.postDeleteDevice(mDeleteCameraInfo);
            }
        }
    };

    DialogInterface.OnClickListener negativeListener = (dialog, which) -> dialog.dismiss();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        System.out.println("=====CameraSquare---isVisibleToUser=" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

        // Leaving the page cancels SDK requests tagged with the presenter; this call does not
        // check presenter for null.
        if (!isVisibleToUser) {
            FenrofenSdk.getInstance().cancelRequestByTag(presenter);
        }

        //首页统计
        if (isVisibleToUser) {
            // Records a statistics event each time the page becomes visible.
            StatInterface.getInstance().addData(null, "030101");
        }

        if (mCallback != null) {
            Log.e("xxx", "camera size getTabSelect" + mCallback.getTabSelect());
        }
        // Only for the visible tab 0: shows the add-device button, fetches only if the plain
        // adapter has no data (whatever the mode), and wires the list-mode button to onClick.
        if (mCallback != null && isVisibleToUser && mCallback.getTabSelect() == 0) {
            mCallback.showAddDeviceView();
            if (presenter != null) {
                if (presenter.getAdapter().getDataCount() == 0) {
                    onRefresh();
                }
            }
            iv_switch_list = mCallback.getLeftImageView();
            iv_switch_list.setVisibility(View.VISIBLE);
            iv_switch_list.setOnClickListener(this);
        }
    }

    private void showGuideLayout() {
    }
}
