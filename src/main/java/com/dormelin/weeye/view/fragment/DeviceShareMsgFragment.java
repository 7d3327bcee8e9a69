/*
 * Lists device share messages and lets the user delete several of them or answer a share request.
 * The overrides of BaseMsgFragment supply the adapter and empty view, load messages through
 * DeviceManager, and decide which messages may be selected and how a confirmed selection is
 * deleted. showShareRequestDialog opens an accept/reject dialog only for messages in state "2" or
 * "3", and dealShareRequest sends the answer with the message id.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback11.ListCallback;
import app.playback.ui.BaseLoadingActivity;
import app.device.Logger2;
import app.callback11.DeviceManager;
import app.util.CommonUtils2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.ShareMessage;
import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;
import com.dormelin.weeye.view.adapter.DeviceShareMsgAdapter;
import com.dormelin.weeye.view.adapter.DialogClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceShareMsgFragment extends BaseMsgFragment<ShareMessage, DeviceShareMsgForMultiSelect> {
    @Override // com.dormelin.weeye.view.fragment.BaseMsgFragment
    public final BaseQuickAdapter createAdapter(ArrayList arrayList) {
        // The adapter gets the app's language code along with the list it displays.
        return new DeviceShareMsgAdapter(CommonUtils2.getAppLanguageCode(this.context), arrayList);
    }

    @Override // com.dormelin.weeye.view.fragment.BaseMsgFragment
    public final void loadData(BaseQuickAdapter baseQuickAdapter, ArrayList arrayList, SwipeRefreshLayout swipeRefreshLayout) {
        // The spinner is switched on before the request; ListCallback is handed the passed-in
        // layout, list and adapter.
        this.swipeRefreshLayout.setRefreshing(true);
        DeviceManager.getInstance().getShareAcceptList(new ListCallback(this, swipeRefreshLayout, arrayList, baseQuickAdapter, 8));
    }

    @Override // com.dormelin.weeye.view.fragment.BaseMsgFragment
    public final View createEmptyView() {
        View inflate = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((ImageView) inflate.findViewById(R.id.iv_empty_view_ic)).setImageResource(R.drawable.ic_empty_view_no_messages);
        ((TextView) inflate.findViewById(R.id.tv_empty_view_tip)).setText(R.string.toast_null_share_message);
        return inflate;
    }

    @Override // com.dormelin.weeye.view.fragment.BaseMsgFragment
    public final boolean isSelectable(BaseMultiSelectBean t) {
        DeviceShareMsgForMultiSelect deviceShareMsgForMultiSelect = (DeviceShareMsgForMultiSelect) t;
        // Messages in state "2" or "3" cannot be picked for deletion; any other state, including a
        // null one, is selectable because TextUtils.equals handles null.
        return (TextUtils.equals(((ShareMessage) deviceShareMsgForMultiSelect.data).getState(), "2") || TextUtils.equals(((ShareMessage) deviceShareMsgForMultiSelect.data).getState(), "3")) ? false : true;
    }

    @Override // com.dormelin.weeye.view.fragment.BaseMsgFragment
    public final void onSelectedConfirmed(List list) {
        // One callback instance serves both delete requests below.
        AiSummaryListCallback aiSummaryListCallback = new AiSummaryListCallback(this, 16);
        // [0]: ids of messages in state "0"/"1", [1]: numeric ids of the other messages
        Object[] msgIdLists = new Object[2];
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // A null state fails both checks and falls to the else branch.
            if (TextUtils.equals(((ShareMessage) ((DeviceShareMsgForMultiSelect) next).data).getState(), "0") || TextUtils.equals(((ShareMessage) ((DeviceShareMsgForMultiSelect) next).data).getState(), "1")) {
                if (msgIdLists[0] == null) {
                    msgIdLists[0] = new ArrayList();
                }
                ((ArrayList) msgIdLists[0]).add(((ShareMessage) ((DeviceShareMsgForMultiSelect) next).data).getMsgID());
            } else {
                String msgID = ((ShareMessage) ((DeviceShareMsgForMultiSelect) next).data).getMsgID();
                // Other messages are kept only if their id is non-empty and all digits: "42" is
                // added, while "a42" and "" are dropped without notice.
                if (!TextUtils.isEmpty(msgID) && msgID.matches("[0-9]*")) {
                    if (msgIdLists[1] == null) {
                        msgIdLists[1] = new ArrayList();
                    }
                    ((ArrayList) msgIdLists[1]).add(msgID);
                }
            }
        }
        // A list exists only if at least one id went into it, so an empty selection sends nothing;
        // when both exist, two requests go out and showLoading runs twice.
        if (msgIdLists[0] != null) {
            this.baseActivity.showLoading();
            DeviceManager.getInstance().deleteShareAcceptMessages((List) msgIdLists[0], aiSummaryListCallback);
        }
        if (msgIdLists[1] != null) {
            this.baseActivity.showLoading();
            DeviceManager.getInstance().deleteAlertMessages((List) msgIdLists[1], aiSummaryListCallback);
        }
    }

    @Override // com.dormelin.weeye.view.fragment.BaseMsgFragment
    public final void showShareRequestDialog(Object obj) {
        ShareMessage shareMessage = (ShareMessage) obj;
        String state = shareMessage.getState();
        // Messages in any other state, or with a null state, open no dialog.
        if ("2".equals(state) || "3".equals(state)) {
            String shareName = shareMessage.getShareName();
            String deviceName = shareMessage.getDeviceName();
            // Names come from other users; escape them before they are put into HTML
            if (shareName != null) {
                shareName = TextUtils.htmlEncode(shareName);
            }
            if (deviceName != null) {
                deviceName = TextUtils.htmlEncode(deviceName);
            }
            String msgID = shareMessage.getMsgID();
            int color = getResources().getColor(R.color.color_main);
            String hexString = Integer.toHexString(Color.red(color));
            String hexString2 = Integer.toHexString(Color.green(color));
            String hexString3 = Integer.toHexString(Color.blue(color));
            // Each channel is padded to two hex digits before being passed with "#" to build
            // colorHex: a red of 5 gives "5", padded to "05", while 26 gives "1a" unchanged.
            String colorHex = androidx.camera.camera2.internal.o00O0O_2.OooO0o0("#", hexString.length() == 1 ? "0".concat(hexString) : hexString, hexString2.length() == 1 ? "0".concat(hexString2) : hexString2, hexString3.length() == 1 ? "0".concat(hexString3) : hexString3);
            // State "3" fills msg_share_request_him and state "2" fills msg_share_request_you,
            // each with the share name and the device name wrapped in a font tag of that color.
            Spanned fromHtml = "3".equals(state) ? Html.fromHtml(String.format(getResources().getString(R.string.msg_share_request_him), shareName, androidx.camera.camera2.internal.o00O0O_2.OooO0o("<font color=", colorHex, ">", deviceName, "</font>"))) : Html.fromHtml(String.format(getResources().getString(R.string.msg_share_request_you), shareName, androidx.camera.camera2.internal.o00O0O_2.OooO0o("<font color=", colorHex, ">", deviceName, "</font>")));
            // Accept and reject get separate listeners, both carrying msgID; only the accept
            // listener also receives the state.
            CommonUtils2.createMessageDialog(this.context, getString(R.string.alert_tips), fromHtml, getString(R.string.com_accept), new DialogClickListener(1, msgID, this, state), getString(R.string.com_reject), new DialogClickListener3(0, this, msgID), true);
        }
    }

    /**
     * msgId must not be null, since matches is called on it directly.
     */
    public final void dealShareRequest(int dealFlag, int requestType, String msgId) {
        Logger2.logWarn("DeviceShareMsgFragment", "dealFlag:" + dealFlag);
        // Ids that are not all digits become 0 and are still sent. An empty id also becomes 0,
        // because the pattern needs at least one digit.
        long id = msgId.matches("[0-9]+") ? Long.parseLong(msgId) : 0L;
        BaseLoadingActivity baseLoadingActivity = this.baseActivity;
        // baseActivity may be null, in which case the request still goes out without a loading
        // indicator.
        if (baseLoadingActivity != null) {
            baseLoadingActivity.showLoading();
        }
        // The callback gets dealFlag along with this fragment.
        DeviceManager.getInstance().dealShareMessage(id, dealFlag, requestType, new FragmentActionCallback(this, dealFlag, 4));
    }
}
