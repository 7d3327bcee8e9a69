/*
 * Loads the recent contacts list for sharing a device or a home, shows it through a
 * DeviceShareTypeAdapter and deletes contacts on request. initData fixes the order: the adapter is
 * created and handed to the view, the list callback is built and the first load starts. An RxBus
 * subscription then reloads the list on every RefreshRecentContacts event. Each load first shows
 * loading and stops with an error when offline, and onDestroy disposes the subscription.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.db.RecentContact;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.RecentContactUtils;
import com.dormelin.weeye.view.adapter.DeviceShareTypeAdapter;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.database.StringTriple;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShareTypePresenter extends SettingPresenter implements ShareTypeContract.Presenter {


    /**
     * Shadows the inherited TAG field, so logs in this class use this fixed string.
     */
    private final String TAG = "ShareTypePresenter";
    ShareTypeContract.View view;

    private DeviceShareTypeAdapter adapter;
    /**
     * Kept in the same order as the adapter rows, so a clicked position indexes straight into it.
     */
    private ArrayList<RecentContact> deviceList = new ArrayList<>();
    /**
     * Shadows the inherited context. initData sets only this one and does not call super.initData,
     * so the inherited camera fields are not filled here.
     */
    private Context context;

    /**
     * 当前分享的类型值  0：TYPE_SHARE_DEVICE;1：TYPE_SHARE_HOME
     */
    private int shareType;
    private long deviceID;
    private String homeID;
    private Disposable disposable;

    public int getShareType() {
        return shareType;
    }

    @Inject
    public ShareTypePresenter(ShareTypeContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        // bundle must not be null here; a share type other than 0 or 1 reads neither id.
        shareType = bundle.getInt("key_share_type", 0);
        if (shareType == 0) {
            // -1 when the bundle has no deviceID.
            deviceID = bundle.getLong("deviceID", -1);
        } else if (shareType == 1) {
            homeID = bundle.getString("key_home_id");
        }
        // The callback uses adapter and getRecentContactList passes callback, so both must exist
        // before the first load.
        initAdapter();
        initDataCallback();
        getRecentContactList();
        listenRefresh();
    }

    public void onDestroy() {
        stopListen();
    }

    private void listenRefresh() {
        // Events are observed on the main thread, so the reload and its view calls start there.
        disposable = RxBus.getInstance().toObservable(RxEvent.RefreshRecentContacts.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.RefreshRecentContacts>() {
                    @Override
                    public void accept(RxEvent.RefreshRecentContacts event) throws Exception {
                        getRecentContactList();
                    }
                });
    }

    private void stopListen() {
        // Null when listenRefresh never ran, as when initData was not called.
        if (disposable != null) {
            disposable.dispose();
        }
    }


    private IBaseModelCallback<List<RecentContact>> callback;

    /**
     * 初始化各类回调
     */
    private void initDataCallback() {
        /*
         * 获取历史联系人的列表回调
         */
        callback = new IBaseModelCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> result) {
                Logger.i(TAG, "获取历史联系人列表成功..." + result);
                // The list is replaced, not merged; a null result clears it and leads to
                // showEmpty.
                deviceList.clear();
                if (result != null) {
                    deviceList.addAll(result);
                }
                // The adapter shows each contact as a StringTriple (name, account, avatar).
                List<StringTriple> rows = new ArrayList<>();
                for (RecentContact contact : deviceList) {
                    rows.add(new StringTriple(contact.name, contact.account, contact.img));
                }
                adapter.setNewData(rows);
                if (deviceList.size() > 0) {
                    view.loadSuccess();
                } else {
                    view.showEmpty();
                }

            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Logger.i(TAG, "获取历史联系人列表失败...");
                // CommonUtils turns the error code into display text; msg is not shown.
                view.showError(CommonUtils.getRequestDesc(context, errorCode));
            }
        };
    }

    /**
     * 判断网络状况
     */
    public void getRecentContactList() {
        // Loading is shown even when the network check then fails, and showError follows at once.
        view.showLoading();
        if (!NetUtil.isConnected(context)) {
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }
        // The result arrives through callback, which initDataCallback must have set.
        RecentContactUtils.getRecentContactList(callback);
    }

    @Override
    public void deleteHistoryContact(List<String> list) {
        if (NetUtil.isConnected(context)) {
            RecentContactUtils.deleteRecentContactList(list, new IResultCallback() {
                @Override
                public void onSuccess() {
                    Logger.i(TAG, "删除历史联系人成功...");
                    view.deleteContactSuccess();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    Logger.i(TAG, "删除历史联系人失败...");
                    view.deleteContactFail();
                }
            });
        } else {
            // Offline deletion reports failure first and then the network error text; no request
            // is made.
            view.deleteContactFail();
            view.showError(context.getString(R.string.toast_network_error));
        }
    }

    private void initAdapter() {
        // Starts with no data; rows come from the list callback.
        adapter = new DeviceShareTypeAdapter(R.layout.item_share_contact, null);
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new DeviceShareTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
                view.onItemClick(v, deviceList.get(position));
            }
        });
    }


}
