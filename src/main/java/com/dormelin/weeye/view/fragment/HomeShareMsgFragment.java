/*
 * Shows the home-share message list, lets the user answer share requests, and removes selected
 * messages. loadData sends a signed request to the message list endpoint, and a ListCallback gets
 * the response along with the data list, adapter and refresh layout. onSelectedConfirmed sends the
 * selected message IDs as JSON to the remove endpoint. showShareRequestDialog builds an
 * accept/reject dialog that shows the family name in the app's main color. isSelectable stops
 * handled share requests from being picked for removal.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.google.gson.Gson;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.FamilyShareMsg;
import com.dormelin.weeye.bean.HomeShareMsgForMultiSelect;
import com.dormelin.weeye.view.adapter.HomeShareMsgAdapter;

import java.util.ArrayList;
import java.util.List;

import app.callback11.ListCallback;
import app.device.SdkUtils;
import http.HttpRequest;
import http.HttpRequestBase;
import api.config.ApiConfig;
import app.callback11.DeviceManager;
import app.callback11.ApiResponseHandler2;
import app.callback11.ResponseDispatcher;
import app.callback11.UserRequestManager;
import com.fenrofen.sdk.http.RequestParams;
import httpcallback.ResponseCallback;
import app.util.CommonUtils2;

public class HomeShareMsgFragment extends BaseMsgFragment<FamilyShareMsg, HomeShareMsgForMultiSelect> {
    /**
     * These flags are passed by value into the adapter in createAdapter, so a change only affects
     * adapters created after it.
     */
    public static boolean showActions;
    /**
     * This stays false because the static block only sets showActions.
     */
    public static boolean showExpired;

    static {
        showActions = true;

    }

    @Override
    public final void showShareRequestDialog(Object obj) {
        FamilyShareMsg msg = (FamilyShareMsg) obj;
        // main color as #rrggbb for the HTML font tag
        int mainColor = getResources().getColor(R.color.color_main);
        // Integer.toHexString drops leading zeros, so a channel of 10 gives "a". The padding below
        // turns it into "0a", so red 255, green 10, blue 0 gives "#ff0a00".
        String r = Integer.toHexString(Color.red(mainColor));
        String g = Integer.toHexString(Color.green(mainColor));
        String b = Integer.toHexString(Color.blue(mainColor));
        if (r.length() == 1) {
            r = "0" + r;
        }
        if (g.length() == 1) {
            g = "0" + g;
        }
        if (b.length() == 1) {
            b = "0" + b;
        }
        String color = "#" + r + g + b;
        // The title starts empty. For a msgType other than 1 or 2, messageSpan stays null and the
        // dialog gets a null message.
        String title = "";
        Spanned messageSpan = null;
        if (msg.msgType == 1)
        {
            title += getString(R.string.home_share_you_deal_other_request);
            // The format string gets otherName first and the family name wrapped in a font tag
            // second, and Html.fromHtml renders that name in the main color.
            messageSpan = Html.fromHtml(String.format(title, msg.otherName,"<font color="+color+">"+msg.familyName+"</font>"));
        }
        else if (msg.msgType == 2){
            title += getString(R.string.home_share_other_request_join_you);
            messageSpan= Html.fromHtml(String.format(title, msg.otherName,"<font color="+color+">"+msg.familyName+"</font>"));
        }

        // Both buttons use the same listener type with the same message; only the last argument
        // differs, 0 for accept and 1 for reject.
        CommonUtils2.createMessageDialog(context, getString(R.string.alert_tips),messageSpan,getString(R.string.com_accept),new ShareMsgDeleteClickListener(this,msg,0),getString(R.string.com_reject),
                new ShareMsgDeleteClickListener(this,msg,1),true);
    }




    @Override
    public final void loadData(final BaseQuickAdapter adapter, final ArrayList data, final SwipeRefreshLayout refreshLayout) {
        swipeRefreshLayout.setRefreshing(true);
        DeviceManager deviceManager = DeviceManager.getInstance();
        // The callback gets the refresh layout, data list and adapter so it can fill the list when
        // the response arrives.
        ListCallback callback = new ListCallback(this, refreshLayout, data, adapter, 9);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0(requestManager, 5);
        String url = ApiConfig.baseUrl + "/v1/app/home/message/list";
        HttpRequestBase request = new HttpRequest(url);
        // The signed headers are built from the same path that ends the URL, so the two must be
        // changed together.
        request.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/home/message/list"));
        request.tag = deviceManager;
        request.setParams(params.build());
        // The response is passed from ResponseCallback to ApiResponseHandler2 and then to the list
        // callback.
        request.execute(new ResponseCallback(new ApiResponseHandler2(1, requestManager, callback)));
    }

    @Override
    public final View createEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((ImageView)emptyView.findViewById(R.id.iv_empty_view_ic)).setImageResource(R.drawable.ic_empty_view_no_messages);
        ((TextView)emptyView.findViewById(R.id.tv_empty_view_tip)).setText(R.string.toast_null_share_message);
        return emptyView;
    }

    @Override
    public final boolean isSelectable(BaseMultiSelectBean multiSelectBean) {
        FamilyShareMsg msg = ((HomeShareMsgForMultiSelect) multiSelectBean).data;
        // Only type 1 or 2 messages with dealFlag 2 are blocked. A type 2 message with dealFlag 1,
        // or any other type, returns true.
        if (msg.msgType == 1 || msg.msgType == 2) {
            if (msg.dealFlag == 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final BaseQuickAdapter createAdapter(ArrayList data) {
        return new HomeShareMsgAdapter(data, CommonUtils2.getAppLanguageCode(context),showActions,showExpired);
    }

    @Override
    public final void onSelectedConfirmed(List selectedItems) {
        // baseActivity can be null, so the loading indicator is only shown when it exists.
        if (baseActivity != null) {
            baseActivity.showLoading();
        }
        ArrayList<String> msgIDList = new ArrayList<>();
        // Each selected item is cast to HomeShareMsgForMultiSelect and its msgID is collected.
        for (int i = 0; i < selectedItems.size(); i++) {
            msgIDList.add(((HomeShareMsgForMultiSelect) selectedItems.get(i)).data.msgID);
        }
        DeviceManager deviceManager = DeviceManager.getInstance();
        AiSummaryListCallback callback = new AiSummaryListCallback(this, 19);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0(requestManager, 5);
        // All IDs go into one parameter as a JSON array string, such as ["a","b"].
        params.put("msgIDList", new Gson().toJson(msgIDList));
        String url = ApiConfig.baseUrl + "/v1/app/home/message/remove";
        HttpRequestBase request = new HttpRequest(url);
        request.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/home/message/remove"));
        request.tag = deviceManager;
        request.setParams(params.build());
        // The remove response is routed through ResponseDispatcher to AiSummaryListCallback.
        request.execute(new ResponseCallback(new ResponseDispatcher(requestManager, callback, 7)));
    }
}
