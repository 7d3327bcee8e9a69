package task;

import com.fenrofen.sdk.bean.ShareUserInfo;
import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect;

import app.callback.device.CompleteCallback;
import app.callback11.DeviceManager;
import app.dispatch6.ShareSettingPresenter;
import app.messaging.RequestTask;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Work for an Rx stream, run when it is subscribed; kind picks the work and what owner and value
 * are. Kind 29: owner is the device-share presenter and value one selected share; the share of the
 * presenter's device with that account is cancelled, and whether that worked is emitted.
 * Kind 13: the answer to setting the monitoring periods; owner is the period screen's task and
 * value the periods sent; 2001 (with the periods) or 2002 is posted to the task's handler.
 */
public final class TaskCallback implements ObservableOnSubscribe<Boolean>, ISetDeviceParamsCallback {
    public final int kind;
    public final Object owner;
    public final Object value;

    public TaskCallback(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void subscribe(final ObservableEmitter<Boolean> emitter) {
        switch (kind) {
            case 29: {
                ShareSettingPresenter presenter = (ShareSettingPresenter) owner;
                ShareUserInfo share = (ShareUserInfo) ((DeviceShareInfoForMultiSelect) value).data;
                DeviceManager.getInstance().cancelShare(share.getUserAccount(), presenter.cameraInfo.getDeviceID(), new CompleteCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onNext(true);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        emitter.onNext(false);
                    }
                });
                return;
            }
            default:
                throw new IllegalStateException("TaskCallback kind " + kind);
        }
    }

    @Override
    public void onSuccess() {
        android.os.Handler handler = ((RequestTask) owner).eventHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(2001, value));
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        android.os.Handler handler = ((RequestTask) owner).eventHandler;
        if (handler != null) {
            handler.sendEmptyMessage(2002);
        }
    }
}
