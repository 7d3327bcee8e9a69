package app.customer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callback.device.ObjectCallback;
import app.callback.device.ResultCallback;
import app.callback7.CompletionCallback;
import app.cloud.devices.CloudPayBaseActivity;
import app.cloud.select.CloudPlanViewModel;
import app.hunting.listener.DispatchTask;
import app.photography.TimeLapseViewModel;
import io.reactivex.functions.Consumer;

/**
 * Answer of one request, routed back to the object that made it; kind names the request:
 * 0 a customer-service record sent by CustomerPageHolder, 2 the event subscription of the
 * customer-service web page, 9 the phone-region config of CloudPlanViewModel, 10 the purchase of
 * CloudPayBaseActivity, 13 a page of ProblemFeedBackListActivity's feedback list, 14 a photo
 * taken for ProblemFeedbackActivity, 16 the removal of a
 * time-lapse recording, 17 the playback stopped before a time-lapse download, 18 the location
 * permission of MapSignAddActivity.
 */
public final class CustomerRecordHolder implements ObjectCallback, ResultCallback, app.ResultCallback,
        CompletionCallback, Consumer<Object>, OnResultCallbackListener<LocalMedia>, FenrofenDeviceListener {
    public final Object target;
    public final int kind;

    public CustomerRecordHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onData(Object value) {
        switch (kind) {
            case 0:
                // The sent record is shown on the page on the main thread (DispatchTask kind 17).
                new Handler(Looper.getMainLooper()).post(new DispatchTask(17, this, (CustomerRecord) value));
                return;
            case 13: {
                // A page of the feedback list: the first page replaces the rows, a later one adds
                // to them.
                ProblemFeedBackListActivity list = (ProblemFeedBackListActivity) target;
                if (list.currentPage == 1) {
                    list.adapter.items.clear();
                }
                list.adapter.items.addAll((List) value);
                list.adapter.notifyDataSetChanged();
                list.refreshLayout.finishRefresh();
                list.refreshLayout.finishLoadMore();
                list.loadFailedView.setVisibility(View.GONE);
                return;
            }
            case 9: {
                // The region config comes back as text; an empty message means none was found.
                CloudPlanViewModel viewModel = (CloudPlanViewModel) target;
                viewModel.getMessageLive().postValue(value == null ? "" : value.toString());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onError2(int code, String message) {
        switch (kind) {
            case 9:
                ((CloudPlanViewModel) target).getMessageLive().postValue("");
                return;
            case 13: {
                // The feedback list failed to load: the failed view shows.
                ProblemFeedBackListActivity list = (ProblemFeedBackListActivity) target;
                list.refreshLayout.finishRefresh();
                list.refreshLayout.finishLoadMore();
                list.loadFailedView.setVisibility(View.VISIBLE);
                return;
            }
            case 16:
                ((TimeLapseViewModel) target).getResultLive().postValue(new BaseData(false, code, message));
                return;
            default:
                // Kind 0 is the image download of a record about to be shown (CustomerPageHolder
                // sendRecord); a failed download is dropped and that record is not shown.
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 10:
                ((CloudPayBaseActivity) target).onPaymentCompleted(null);
                return;
            case 16:
                ((TimeLapseViewModel) target).getResultLive().postValue(new BaseData(true));
                return;
            case 18:
                ((MapSignAddActivity) target).runAfterLoad();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError() {
        MapSignAddActivity activity = (MapSignAddActivity) target;
        activity.showToast(activity.getString(R.string.toast_need_permission));
    }

    @Override
    public final void onComplete() {
        ((CloudPayBaseActivity) target).dismissLoading();
    }

    @Override
    public final void accept(Object event) {
        // A customer-service event asks the page to refresh, as returning to it does.
        CommonWebViewActivity activity = (CommonWebViewActivity) target;
        activity.runOnUiThread(() -> {
            if (activity.webView != null) {
                activity.webView.evaluateJavascript("window.JSBridge.riggerRefresh()", null);
            }
        });
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> result) {
        ProblemFeedbackActivity activity = (ProblemFeedbackActivity) target;
        for (LocalMedia media : result) {
            activity.handlePickedUri(Uri.fromFile(new File(media.getRealPath())));
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess(String successMsg) {
        TimeLapsePlayBackActivity activity = (TimeLapsePlayBackActivity) target;
        activity.runOnUiThread(activity::startDownload);
    }

    @Override
    public final void onFailed(String errorMsg) {
        TimeLapsePlayBackActivity activity = (TimeLapsePlayBackActivity) target;
        activity.runOnUiThread(() -> activity.showToast(errorMsg));
    }
}
