/*
 * Runs the accept/reject and list-loading requests for device share invitations, reporting to the
 * fragment. Both requests first check the network and show the network-error message when it is
 * down. Replies go through HttpResponseHolder or CallbackDispatcher6, which hold this presenter.
 */
package app.dispatch6;

import androidx.fragment.app.FragmentActivity;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.adapter.DeviceShareAcceptAdapter;
import com.dormelin.weeye.view.fragment.DeviceAcceptFragment;

import java.util.ArrayList;

import app.util.CommonUtils;

import app.callback11.HttpResponseHolder;
import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;
import app.callback11.CallbackDispatcher6;

import app.device.FileLogger;

public final class DeviceAcceptPresenter {

    public ArrayList itemList;

    public DeviceShareAcceptAdapter adapter;

    public FragmentActivity context;

    public String deviceId;

    public ArrayList acceptList;

    public DeviceAcceptFragment fragment;

    public ArrayList rejectList;

    /**
     * i is the accept/reject choice and is passed through unchanged. flag must be a digit string
     * to be used.
     */
    public final void dealShareRequest(int i, String flag) {

        DeviceAcceptFragment fragment = this.fragment;

        // 检查网络连接状态
        if (!CommonUtils.isNetworkConnected(this.context)) {
            fragment.hideLoading();
           fragment.showErrorMessage(this.context.getString(R.string.toast_network_error));
            return;
        }

        FileLogger.logWarn("DeviceAcceptPresenter", "dealFlag:" + i);
        // "123" gives 123, and anything with a non-digit gives 0. A digit string beyond the range
        // of long makes parseLong throw NumberFormatException.
        long flagValue = flag.matches("[0-9]+") ? Long.parseLong(flag) : 0L;
        DeviceManager instance = DeviceManager2.getInstance();

            instance.dealShareMessage(flagValue, i, 0,new HttpResponseHolder(this,i,flag,8));

    }

    public final void loadRequests() {
        DeviceAcceptFragment fragment = this.fragment;
        fragment.showLoading();
        if (!CommonUtils.isNetworkConnected(this.context)) {
            fragment.showErrorMessage(this.context.getString(R.string.toast_network_error));
            return;
        }

            DeviceManager instance = DeviceManager2.getInstance();
            instance.getShareAcceptList( new CallbackDispatcher6(this, 17));

    }
}
