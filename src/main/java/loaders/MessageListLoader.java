package loaders;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.SystemMessage;
import com.dormelin.weeye.bean.SystemMsgForMultiSelect;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.ListResponseCallback;
import app.callback11.DeviceManager;
import app.util.CommonUtils2;

/**
 * Loads a message page's list, run on DeviceManager's background queue (post) by the page's
 * loadData. Kind 10: the system messages (MainMsgSystemFragment and its _1 twin), asked with
 * DeviceManager.getSystemMessages; the answer replaces the page's rows, each unselected, and
 * stops the refresh spinner.
 */
public final class MessageListLoader implements Runnable, ListResponseCallback {
    public final Object fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final ArrayList dataList;
    public final BaseQuickAdapter adapter;
    public final int kind;

    public MessageListLoader(Object fragment, SwipeRefreshLayout refreshLayout, ArrayList dataList, BaseQuickAdapter adapter, int kind) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.dataList = dataList;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        DeviceManager.getInstance().getSystemMessages(this);
    }

    @Override
    public void onSuccess(List telDataList) {
        dataList.clear();
        if (telDataList != null) {
            for (Object message : telDataList) {
                dataList.add(new SystemMsgForMultiSelect((SystemMessage) message, false));
            }
        }
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int code, String message) {
        refreshLayout.setRefreshing(false);
        if (message != null) {
            CommonUtils2.showToast(message, true);
        }
    }
}
