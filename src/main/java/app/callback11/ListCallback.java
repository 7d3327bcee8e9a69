package app.callback11;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;
import com.dormelin.weeye.bean.HomeShareMsgForMultiSelect;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.FamilyShareMsg;
import com.fenrofen.sdk.bean.ShareMessage;

import java.util.ArrayList;

import app.callback.device.GroupListCallback;

/**
 * The share message lists' answer: kind 9, HomeShareMsgFragment's home share messages
 * (ApiResponseHandler2 type 1, "/v1/app/home/message/list"); kind 8, DeviceShareMsgFragment's
 * device share messages (DeviceManager.getShareAcceptList). The messages replace the list's data,
 * each wrapped for multi-select, the adapter is told and the refresh spinner stops, as the other
 * message lists' answers do (CustomerWorkOderFragment); a failure stops the spinner and shows its
 * message.
 */
public final class ListCallback implements GroupListCallback {
    public final BaseRecyclerViewFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final ArrayList data;
    public final BaseQuickAdapter adapter;
    public final int kind;

    public ListCallback(BaseRecyclerViewFragment fragment, SwipeRefreshLayout refreshLayout, ArrayList data, BaseQuickAdapter adapter, int kind) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.data = data;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onList(ArrayList list) {
        data.clear();
        if (list != null) {
            for (Object message : list) {
                if (kind == 9) {
                    data.add(new HomeShareMsgForMultiSelect((FamilyShareMsg) message));
                } else {
                    data.add(new DeviceShareMsgForMultiSelect((ShareMessage) message));
                }
            }
        }
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int code, String message) {
        refreshLayout.setRefreshing(false);
        if (message != null) {
            fragment.showToast(message);
        }
    }
}
