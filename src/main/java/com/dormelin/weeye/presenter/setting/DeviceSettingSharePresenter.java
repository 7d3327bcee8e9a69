/*
 * Manages the list of accounts one camera is shared with. It fetches them through the FenrofenUser
 * SDK, wraps each in a selectable row for the adapter, and cancels shares one at a time or in
 * batches. initData must run first, because it creates the adapter that getShareList and every
 * selection method read, and the inherited context and cameraInfo are used throughout. Selection
 * state lives on the row objects inside the adapter's data, and isSelectNone plus the listener
 * turn changes in it into "some selected" or "none selected" events. The batch cancel keeps its
 * RxJava subscription so onDestroy can dispose it.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.dormelin.weeye.statistic.StatInterface;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IShareUserListCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect;
import com.dormelin.weeye.view.OnSelectListener;
import com.dormelin.weeye.view.adapter.DeviceSettingShareAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DeviceSettingSharePresenter extends SettingPresenter implements DeviceSettingShareContract.Presenter {
    private final String TAG = getClass().getSimpleName();
    DeviceSettingShareContract.View view;
    public DeviceSettingShareAdapter adapter;
    /**
     * Backing list handed to the adapter; the same instance is cleared and refilled on each fetch
     * rather than replaced.
     */
    private ArrayList<DeviceShareInfoForMultiSelect> deviceList = new ArrayList<>();
    /**
     * True while the listener was last told that no row is selected; starts true because a freshly
     * loaded list has no selections.
     */
    private boolean isSelectNone = true;
    private OnSelectListener listener;
    /**
     * Subscription of the latest batch cancel, kept so onDestroy can dispose it.
     */
    private Disposable subscribe;

    @Inject
    public DeviceSettingSharePresenter(DeviceSettingShareContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle extras) {
        // The parent call comes first because the fetch below reads context and cameraInfo, and
        // initAdapter must precede getShareList because the fetch writes into the adapter.
        super.initData(context, extras);
        initAdapter();
        getShareList();
    }

    @Override
    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Shows loading, then either reports a network error with an empty list without calling the
     * SDK, or requests this device's share list and shows content, empty or error state depending
     * on the result.
     */
    public void getShareList() {
        view.showLoading();
        if (!NetUtil.isConnected(context)) {
            deviceList.clear();
            adapter.setNewData(deviceList);
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }
        FenrofenUser.getInstance().getShareListForDevice(cameraInfo.getDeviceID(), new IShareUserListCallback() {
            @Override
            public void onSuccess(ArrayList<ShareUserInfo> deviceShareInfoList) {
                Logger.i(TAG, "获取分享联系人列表成功..." + deviceShareInfoList);
                // Every row starts unselected, so a refresh drops any previous selection.
                ArrayList<DeviceShareInfoForMultiSelect> list = translate(deviceShareInfoList);
                deviceList.clear();
                deviceList.addAll(list);
                adapter.setNewData(deviceList);
                if (deviceList.size() > 0) {
                    view.loadSuccess();
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.i(TAG, "获取分享联系人列表失败...");
                deviceList.clear();
                adapter.setNewData(deviceList);
                view.showError(CommonUtils.getRequestDesc(context, errorCode));
            }
        });
    }

    /**
     * Wraps each ShareUserInfo, in order, as an unselected multi-select row; an empty input gives
     * an empty list.
     */
    private ArrayList<DeviceShareInfoForMultiSelect> translate(ArrayList<ShareUserInfo> deviceShareInfoList) {
        ArrayList<DeviceShareInfoForMultiSelect> list = new ArrayList<>();
        for (int i = 0, size = deviceShareInfoList.size(); i < size; i++) {
            list.add(new DeviceShareInfoForMultiSelect(deviceShareInfoList.get(i), false));
        }
        return list;
    }

    @Override
    public void cancelShare(String account) {
        if (!NetUtil.isConnected(context)) {
            view.deleteContactFail();
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }
        Logger.i(TAG, "取消分享account:" + account);
        Logger.i(TAG, "取消分享deviceID:" + cameraInfo.getDeviceID());
        FenrofenUser.getInstance().cancelShareDevice(account, cameraInfo.getDeviceID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "取消分享成功...");
                view.deleteContactSuccess();
                Map<String, String> maps = new HashMap<>();
                maps.put("account", account);
                maps.put("resultcode", "1001");
                StatInterface.getInstance().addData(maps, "050102");
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.i(TAG, "取消分享失败...");
                view.deleteContactFail();
                Map<String, String> maps = new HashMap<>();
                maps.put("account", account);
                maps.put("resultcode", errorCode + "");
                StatInterface.getInstance().addData(maps, "050102");
            }
        });
    }

    @Override
    public void updateItemState(boolean multiSelect) {
        List<DeviceShareInfoForMultiSelect> data = adapter.getData();
        if (multiSelect) {
            for (DeviceShareInfoForMultiSelect multiSelect2 : data) {
                multiSelect2.isSelected = false;
            }
            isSelectNone = true;
        }
        adapter.setItemState(multiSelect);
    }

    @Override
    public void updateSharePermission(long id, int action) {
        FenrofenUser.getInstance().updateSharePermission(id, cameraInfo.getDeviceID(), action,
                new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        getShareList();
                        view.showUpdateSharePermission(true);
                    }

                    @Override
                    public void onError(int i, String s) {
                        view.showUpdateSharePermission(false);
                    }
                });
    }


    private void initAdapter() {
        // Built with null data; rows arrive later through setNewData.
        adapter = new DeviceSettingShareAdapter(R.layout.item_setting_share_contact, null);
        view.setAdapter(adapter);
    }

    /**
     * 取消对选中联系人的分享
     */
    public void cancelShareList() {
        // Each selected row gets a lazy Observable, so no cancel request is sent until zip
        // subscribes to it below.
        List<DeviceShareInfoForMultiSelect> toCancel = getSelected();
        List<Observable<Boolean>> observables = new ArrayList<>();
        for (DeviceShareInfoForMultiSelect deviceShareInfoForMultiSelect : toCancel) {
            Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    ShareUserInfo deviceShareInfo = (ShareUserInfo) deviceShareInfoForMultiSelect.data;
                    String account = deviceShareInfo.getUserAccount();
                    FenrofenUser.getInstance().cancelShareDevice(account, cameraInfo.getDeviceID(), new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            // Only onNext is emitted, which is enough for zip because it combines
                            // the first value of every source.
                            emitter.onNext(true);
                        }

                        @Override
                        public void onError(int i, String s) {
                            emitter.onNext(false);
                        }
                    });
                }
            });
            observables.add(observable);
        }
        // zip waits for one result per selected account and reduces them to true only if all
        // succeeded; for results true, false, true the loop stops at the false and yields false.
        // With nothing selected the source list is empty, so neither view callback runs.
        subscribe = Observable.zip(observables, new Function<Object[], Boolean>() {
            @Override
            public Boolean apply(Object[] objects) throws Exception {
                boolean result = true;
                for (Object bool : objects) {
                    if (!(boolean) bool) {
                        result = false;
                        break;
                    }
                }
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // observeOn delivers the result on the main thread, so the view can be
                        // updated directly here.
                        if (aBoolean) {
                            view.deleteContactSuccess();
                        } else {
                            view.deleteContactFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception anywhere in the chain is reported as a failed deletion.
                        view.deleteContactFail();
                    }
                });

    }

    /**
     * 获取选中的项
     */
    public List<DeviceShareInfoForMultiSelect> getSelected() {
        // Selected rows come back in adapter order; the list is new, but its elements are the
        // adapter's own row objects, so changing them changes the adapter data.
        List<DeviceShareInfoForMultiSelect> data = adapter.getData();
        List<DeviceShareInfoForMultiSelect> selected = new ArrayList<>();
        for (int i = 0, size = data.size(); i < size; i++) {
            DeviceShareInfoForMultiSelect multiSelect = data.get(i);
            if (multiSelect.isSelected) {
                selected.add(multiSelect);
            }
        }
        return selected;
    }

    public void selectOrUnselectOne(int position, boolean selected) {
        // position must be a valid index into the adapter's data.
        DeviceShareInfoForMultiSelect multiSelect = adapter.getData().get(position);
        multiSelect.isSelected = selected;
        updateSelectState(selected);
    }

    private void updateSelectState(boolean selected) {
        // Notifies only on transitions. Example: selecting A calls onExistSelected(true);
        // selecting B calls nothing; unselecting A scans, finds B and calls nothing; unselecting B
        // finds none and calls onExistSelected(false). The flag flips only when a listener is set.
        if (isSelectNone) {
            if (selected) {
                if (listener != null) {
                    listener.onExistSelected(true);
                    isSelectNone = false;
                }
            }
        } else if (!selected) {
            boolean hasSelected = false;
            for (DeviceShareInfoForMultiSelect info : adapter.getData()) {
                if (info.isSelected) {
                    hasSelected = true;
                    break;
                }
            }
            if (!hasSelected) {
                if (listener != null) {
                    listener.onExistSelected(false);
                    isSelectNone = true;
                }
            }
        }
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void onDestroy() {
        // Disposing only stops the batch result from reaching the view.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
