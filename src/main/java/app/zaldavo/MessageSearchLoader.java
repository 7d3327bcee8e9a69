/*
 * Holds the state of a message search screen and sends its server requests. init keeps the context
 * and the device ID from the arguments, and creates the result adapter, the AlertMsgDb store, a
 * single-thread executor and a CallbackDispatcher. requestAiSearchServerStatus asks which devices
 * the AI search serves. requestSearch sends one page of the search to the list endpoint and hands
 * the answer to SearchResultCallback. The filter fields (keyword, deviceIds, eigenvalues,
 * threshold, removeNum, msgId) are read at call time, so they must be set before each search.
 */
package app.zaldavo;

import app.text2.MiscUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.dormelin.weeye.view.adapter.MessageSearchAdapterNew2;
import com.dormelin.weeye.view.fragment.MessageSearchFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.fenrofen.sdk.http.RequestParams;

import com.fenrofen.base.util.db.AlertMsgDb;

import app.callback11.CallbackDispatcher;
import app.callback11.CallbackDispatcher3;
import app.callback11.DeviceManager;
import app.callback11.AppConfig2;
import app.callback11.RequestCallback;
import app.callback11.SettingsHelper;
import app.callback11.UserRequestManager;

import app.fenrofen.http.StringResponseHandler;

import app.listener2.ActivityCallbacks;

import http.HttpRequest;

public final class MessageSearchLoader {
    public int pageCount;
    public AlertMsgDb messageHandler;
    public CallbackDispatcher requestManager;
    public String msgId;
    public MessageSearchFragment fragment;
    public MessageSearchAdapterNew2 adapter;
    public ExecutorService executor;
    /**
     * One-based page of the latest search request; a fresh search resets it to 1.
     */
    public int pageNum;
    /**
     * Device ID passed in as the deviceID argument; it stays null when no arguments are given.
     */
    public String queryText;
    public boolean refreshing;
    public String deviceIds;
    public String eigenvalues;
    /**
     * 0 means no threshold parameter is sent.
     */
    public double threshold;
    public Context context;
    /**
     * 0 means no removeNum parameter is sent.
     */
    public int removeNum;
    public String keyword;
    /**
     * Set to true as soon as requestSearch starts building a request.
     */
    public boolean searching;
    public double threshold2;

    /**
     * Keeps the context, takes the device the search screen was opened for ("deviceID") and makes
     * the result list's adapter, the message store and the executor the search works with.
     */
    public final void init(Context context, Bundle arguments) {
        this.context = context;
        if (arguments != null) {
            this.queryText = arguments.getString("deviceID");
        }
        this.adapter = new MessageSearchAdapterNew2(this.fragment);
        // A hit touched in edit mode is ticked (ActivityCallbacks' search branch); the adapter
        // opens it otherwise.
        this.adapter.setOnItemClickListener(new ActivityCallbacks(this, 10));
        this.messageHandler = AlertMsgDb.getInstance(context);
        this.executor = Executors.newSingleThreadExecutor();
        // The owner that the error handler of the results' image stream (ActivityCallbacks 11) reads.
        this.requestManager = new CallbackDispatcher(this, 11);
    }

    /**
     * Asks which devices the AI search serves; CallbackDispatcher3 kind 9 offers those of the
     * signed-in user's cameras to the fragment for selection.
     */
    public final void requestAiSearchServerStatus() {
        DeviceManager manager = DeviceManager.getInstance();
        UserRequestManager.getInstance();
        RequestParams params = new RequestParams(5);
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/search/status", sb);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/ai/search/status", request, params));
        request.tag = manager;
        // The answer string goes to CallbackDispatcher3 kind 9, which wraps a CallbackRouter of
        // kind 9 bound to this loader.
        request.enqueue(new StringResponseHandler(new CallbackDispatcher3(new CallbackRouter(this, 9), 9)));
    }

    /**
     * Requests one page of 20 hits with sortType 1. Load-more moves on to the next page; otherwise
     * the search restarts at page 1. Example: a fresh search followed by two load-mores asks for
     * pages 1, 2 and 3.
     */
    public final void requestSearch(boolean isLoadMore, boolean showLoading) {
        searching = true;
        // The send time travels with the page flags to SearchResultCallback.
        long startTime = System.currentTimeMillis();

        int index = 1;
        if (isLoadMore) {
            this.pageNum += index;
        } else {
            this.pageNum = index;
        }

        DeviceManager manager = DeviceManager.getInstance();

        String keyword = this.keyword;
        int pageNum = this.pageNum;
        String deviceIds = this.deviceIds;
        String eigenvalues = this.eigenvalues;
        double threshold = this.threshold;
        int removeNum = this.removeNum;
        String msgId = this.msgId;

        SearchResultCallback listener = new SearchResultCallback(this, isLoadMore, showLoading, startTime);

        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = new RequestParams(5);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        params.put("keyword", keyword);
        params.put("sortType", String.valueOf(1));
        params.put("deviceIDs", deviceIds);
        // Optional filters are sent only when set: a non-empty eigenvalues, a non-zero threshold
        // or removeNum, and a non-empty msgId.
        if (!TextUtils.isEmpty(eigenvalues)) {
            params.put("eigenvalues", eigenvalues);
        }

        if (threshold != 0.0d) {
            params.put("threshold", String.valueOf(threshold));
        }

        if (removeNum != 0) {
            params.put("removeNum", String.valueOf(removeNum));
        }

        if (!TextUtils.isEmpty(msgId)) {
            params.put("msgId", msgId);
        }

        // showLoading doubles as the searchWordCheck flag: it is sent as 1 when true and left out
        // when false.
        if (showLoading) {
            params.put("searchWordCheck", String.valueOf(showLoading ? 1 : 0));
        }

        StringBuilder sb = new StringBuilder();
        // The first builder holds the list URL only for the log line tagged UserRequestManager;
        // the request URL is then appended to the builder that logAndNewBuilder returns.
        StringBuilder sb2 = SettingsHelper.logAndNewBuilder(4, "UserRequestManager", "--->getAiSearchStatus: ",
                MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/search/list", sb));

        String string = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/search/list", sb2);
        HttpRequest request = new HttpRequest(string);
        request.setParams(OooO0o_2.OooOo00("/v1/app/ai/search/list", request, params));
        request.tag = manager;
        // RequestCallback kind 27 is given the UserRequestManager instance and the listener to
        // pass the answer on.
        request.enqueue(new StringResponseHandler(new RequestCallback(instance, listener, 27)));
    }
}
