/*
 * Lists contacts for sharing a device or home and listens for EmptyStateN events. initArgs sets up
 * the adapter and its selection callback, creates loadCallback, loads the list once and subscribes
 * to the event bus. loadShareList runs RecentContactLoader off the main thread and delivers its
 * result or error to loadCallback on the main thread.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.share.ShareTypeActivity;
import com.dormelin.weeye.view.adapter.DeviceShareTypeAdapter;

import java.util.ArrayList;

import app.EmptyStateN;
import app.EventBus;

import app.zaldavo.RecentContactLoader;

import app.callback11.CallbackDispatcher;
import app.callback11.ReleaseTask;
import app.callback11.MultiCallback2;

import app.util.CommonUtils;

import io.reactivex.Observable;

import schedulers.Schedulers;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;
import dispatch6.EnableCallback;


// 分享类型相关的方法
public final class ShareTypePresenter extends CameraSettingBase {
    public ShareTypeActivity activity;
    public DeviceShareTypeAdapter shareAdapter;
    public ShareTypeActivity shareActivity;
    public ArrayList shareList;
    public int shareType;
    public CallbackDispatcher loadCallback;
    public EventSubscriber subscription;
    @Override
    public final void initArgs(Context context, Bundle bundle) {
        shareActivity = (ShareTypeActivity) context;
        shareType = bundle.getInt("key_share_type", 0);
        if (shareType == 0) {
            bundle.getLong("deviceID", -1);
        } else if (shareType == 1) {
            bundle.getString("key_home_id");
        }
        shareAdapter = new DeviceShareTypeAdapter(R.layout.item_share_contact, null);
        // activity is not assigned here and must already be set; the adapter starts with no data.
        activity.setAdapter(shareAdapter);
        shareAdapter.selectListener = new MultiCallback2(this, 21);
        // loadCallback must exist before loadShareList runs, because that method hands it to both
        // its success and error subscribers.
        loadCallback = new CallbackDispatcher(this, 19);
        loadShareList();
        Observable observable = ((Observable) EventBus.getDefault().bus).ofType(EmptyStateN.class).observeOn(Schedulers.mainThread());
        // Bus errors go to ObjectHelper.ERROR_CONSUMER, and the subscriber is kept in subscription
        // for later disposal.
        EventSubscriber subscriber = new EventSubscriber(new ReleaseTask(this, 27), ObjectHelper.ERROR_CONSUMER, ObjectHelper.EMPTY_ACTION);
        observable.subscribeWith(subscriber);
        subscription = subscriber;
    }
    public final void loadShareList() {
        activity.showLoading();
        // Offline, the empty view shows the network error and no load starts.
        if (!CommonUtils.isNetworkConnected(shareActivity)) {
            activity.showEmptyWithMessage(shareActivity.getString(R.string.toast_network_error));
            return;
        }
        RecentContactLoader displayHelper = new RecentContactLoader(1);
        Observable.create(displayHelper).subscribeOn(SchedulerProvider.io).observeOn(Schedulers.mainThread()).subscribe(new CallbackDispatcher2(loadCallback, 15), new EnableCallback(loadCallback, 8));
    }
}
