/*
 * Loads share messages through the SDK, keeps those in state "2" or "3", and shows them through an
 * adapter it creates and hands to the view. initData must be called first, because it sets the
 * context and the adapter that the other methods use, and it starts the first load. deviceList,
 * which the load fills, is reused by deletion. Deletion matches the selected IDs against it and
 * splits them by state into two SDK delete calls. dealShareMessage sends an accept or reject and
 * records a statistics entry.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.dormelin.weeye.statistic.StatInterface;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.ShareMessage;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IShareMessageCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.adapter.DeviceShareAcceptAdapter;
import com.dormelin.weeye.view.adapter.IMultiChoose;
import com.dormelin.weeye.view.fragment.DeviceAcceptFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DeviceAcceptPresenter implements DeviceAcceptContract.Presenter {
    private final String TAG = "DeviceAcceptPresenter";
    DeviceAcceptContract.View view;
    private DeviceShareAcceptAdapter adapter;

    /**
     * Holds only the messages shown after the last successful load; deleteShareMessage matches the
     * selected IDs against it.
     */
    private ArrayList<ShareMessage> deviceList = new ArrayList<>();
    /**
     * Rebuilt by filterMsgState on each delete: its string IDs go to deleteShareMessage, and the
     * parsed numeric IDs in notDealMsgIDs go to deleteSystemMessage.
     */
    private ArrayList<String> hasDealtMsgIDs = new ArrayList<>();
    private ArrayList<Long> notDealMsgIDs = new ArrayList<>();
    private Context context;
    /**
     * Message ID from the bundle; msgHasDealt reads it once and then resets it to empty.
     */
    private String msgID = "";

    @Inject
    public DeviceAcceptPresenter(DeviceAcceptContract.View view) {
        this.view = view;
    }

    public void initData(Context context) {
        this.context = context;
        initAdapter();
        getShareAcceptList();
    }

    /**
     * The bundle must be non-null. msgID is stored after the load has started, so msgHasDealt sees
     * it only if the result arrives after this assignment.
     */
    public void initData(Context context, Bundle bundle) {
        initData(context);
        msgID = bundle.getString("msgID", "");
    }

    @Override
    public void getShareAcceptList() {
        view.showLoading();
        // When offline, the loading state is replaced by an error and no request is made.
        if (!NetUtil.isConnected(context)) {
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }

        FenrofenUser.getInstance().getShareMessage(new IShareMessageCallback() {
            @Override
            public void onSuccess(ArrayList<ShareMessage> arrayList) {
                Logger.i(TAG, "获取请求分享列表成功..." + arrayList);
                // Cleared before refilling, so a reload replaces the list instead of appending to
                // it.
                deviceList.clear();
                for (ShareMessage shareMessage : arrayList) {
                    // Messages are kept only for a DeviceAcceptFragment view, and only in state
                    // "2" or "3". Example: states "1", "2", "3" keep the last two. Any other view
                    // ends with an empty list and showEmpty.
                    if (view instanceof DeviceAcceptFragment) {
                        if ("2".equals(shareMessage.getState()) || "3".equals(shareMessage.getState())) {
                            deviceList.add(shareMessage);
                        }
                    }
                }

                // Computed before the adapter update; it consumes msgID, so a later reload passes
                // false.
                boolean hasDealt = msgHasDealt(deviceList);
                adapter.setNewData(toAdapterList(deviceList));
                if (deviceList.size() > 0) {
                    view.loadSuccess(hasDealt);
                } else {
                    view.showEmpty(hasDealt);
                }
            }

            private ArrayList<DeviceShareMsgForMultiSelect> toAdapterList(ArrayList<ShareMessage> arrayList) {
                ArrayList<DeviceShareMsgForMultiSelect> datas = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    ShareMessage shareMessage = arrayList.get(i);
                    datas.add(new DeviceShareMsgForMultiSelect(shareMessage));
                }
                return datas;
            }

            @Override
            public void onError(int i, String s) {
                Logger.i(TAG, "获取请求分享列表失败...");
                view.showError(CommonUtils.getRequestDesc(context, i));
            }
        });
    }

    /**
     * Returns false when no msgID is set, otherwise true unless a listed message has that ID.
     * Example: msgID "7" with listed IDs "5" and "7" gives false, and with "5" alone gives true.
     */
    private boolean msgHasDealt(ArrayList<ShareMessage> deviceList) {
        if (TextUtils.isEmpty(msgID)) {
            return false;
        }

        boolean hasDealt = true;
        for (ShareMessage shareMessage : deviceList) {
            if (msgID.equals(shareMessage.getMsgID())) {
                hasDealt = false;
                break;
            }
        }

        msgID = "";
        return hasDealt;
    }

    @Override
    public void deleteShareMessage(List<String> idList) {
        if (!NetUtil.isConnected(context)) {
            view.deleteShareMessageFail();
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }

        filterMsgState(idList, deviceList);

        // The two deletions run independently, so when both lists are non-empty the view can get
        // two results. When no selected ID matches a loaded message, neither call runs and the
        // view gets none.
        if (hasDealtMsgIDs != null && hasDealtMsgIDs.size() > 0) {
            FenrofenUser.getInstance().deleteShareMessage(hasDealtMsgIDs, new IResultCallback() {
                @Override
                public void onSuccess() {
                    Logger.i(TAG, "删除请求成功...");
                    view.deleteShareMessageSuccess();
                }

                @Override
                public void onError(int i, String s) {
                    Logger.i(TAG, "删除请求失败...");
                    view.deleteShareMessageFail();
                }
            });
        }

        if (notDealMsgIDs != null && notDealMsgIDs.size() > 0) {
            Logger.i(TAG, "删除请求-notDealMsgIDs:" + notDealMsgIDs);

            ArrayList<String> paramList = new ArrayList<>();
            for(int i = 0; i < notDealMsgIDs.size(); i++) {
                // Turns each parsed long back into decimal text; for example, 12 becomes "12".
                paramList.add("" + ( notDealMsgIDs.get(i) + ""));
            }

            FenrofenUser.getInstance().deleteSystemMessage(paramList, new IResultCallback() {
                @Override
                public void onSuccess() {
                    Logger.i(TAG, "删除请求消息成功...");
                    view.deleteShareMessageSuccess();
                }

                @Override
                public void onError(int i, String s) {
                    Logger.i(TAG, "删除请求消息失败...");
                    view.deleteShareMessageFail();
                }
            });
        }
    }

    /**
     * Each selected ID is compared with every loaded message. A match in state "0" or "1" keeps
     * its string ID, any other state keeps it only if it is all digits, and unmatched IDs are
     * dropped. Example: IDs "12" and "ab", both in state "2", give notDealMsgIDs [12].
     */
    private void filterMsgState(List<String> msgIDs, ArrayList<ShareMessage> shareMessageList) {
        hasDealtMsgIDs.clear();
        notDealMsgIDs.clear();
        for (String msgID : msgIDs) {
            for (ShareMessage message : shareMessageList) {
                if (msgID.equals(message.getMsgID())) {
                    String msgState = message.getState();

                    if ("0".equals(msgState) || "1".equals(msgState)) {
                        hasDealtMsgIDs.add(msgID);
                    } else {
                        // Very long digit runs overflow and throw.
                        if (msgID.matches("[0-9]+")) {
                            notDealMsgIDs.add(Long.parseLong(msgID));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void dealShareMessage(String msgID, final int dealFlag, int type) {
        if (!NetUtil.isConnected(context)) {
            // The offline path reports a deal failure.
            view.dealShareMessageFail(dealFlag);
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }


        Logger.i(TAG, "dealFlag:" + dealFlag);

        // A msgID containing any non-digit is sent as id 0; for example, "42" becomes 42 and "a1"
        // becomes 0.
        long id = 0;
        if (msgID.matches("[0-9]+")) {
            id = Long.parseLong(msgID);
        }
        FenrofenUser.getInstance().dealShareMessage(id, dealFlag, type, new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "请求处理成功...");
                view.dealShareMessageSuccess(dealFlag);
                // Only an accept (flag 1) while MainActivity has an instance posts a
                // RefreshDevices event on RxBus.
                if (dealFlag == 1 && MainActivity.getInstance() != null) {
                    RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                }
                // Both paths send the same statistics record, except that resultcode is "1001" on
                // success and the SDK error code on failure.
                Map map = new HashMap();
                map.put("msgid", msgID);
                map.put("accept", dealFlag + "");
                map.put("type", "mypage");
                map.put("resultcode", "1001");
                StatInterface.getInstance().addData(map, "050501");
            }

            @Override
            public void onError(int i, String s) {
                Logger.i(TAG, "请求处理失败...");
                view.dealShareMessageFail(dealFlag);
                Map map = new HashMap();
                map.put("msgid", msgID);
                map.put("accept", dealFlag + "");
                map.put("type", "mypage");
                map.put("resultcode", i + "");
                StatInterface.getInstance().addData(map, "050501");
            }
        });
    }

    private void initAdapter() {
        String langType = CommonUtils.getLangType(context);
        adapter = new DeviceShareAcceptAdapter(langType);
        view.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row layout are passed on; taps on any other child view do
                // nothing.
                if (view.getId() != R.id.ll_checkbox && view.getId() == R.id.layout) {
                    if (((IMultiChoose) adapter).enableMultiChoose()) {
                        //编辑状态
                        return;
                    }
                    // The listener's view parameter hides the field, so the contract view is
                    // reached through DeviceAcceptPresenter.this.
                    DeviceAcceptPresenter.this.view.onItemClick(((DeviceShareMsgForMultiSelect) adapter.getItem(position)).data);
                }
            }
        });
    }
}
