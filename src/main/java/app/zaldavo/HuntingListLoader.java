/*
 * Serves AlertMessagePresenter in several roles, chosen by which interface the caller uses:
 * forwarding item clicks in edit mode, merging two lists, enabling the view from camera info, and
 * acting as an Observable source that loads message lists. In subscribe, kinds 1 and 4 fetch one
 * month's warn events through DeviceManager with a kind-1 JsonListCallback, which parses JSON.
 * Other kinds request alert messages through UserRequestManager with a kind-0 JsonListCallback,
 * which forwards the list unchanged. The emitter only receives onNext calls here; neither this
 * class nor JsonListCallback completes it.
 */
package app.zaldavo;

import io.reactivex.ObservableEmitter;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.CameraInfoCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.callback11.UserRequestManager;
import app.callback11.DeviceManager;

import app.device.CameraInfoUtils;

import io.reactivex.ObservableOnSubscribe;

import app.util.function.BinaryMapper;

import app.ResultCallback;

public final class HuntingListLoader implements CameraInfoCallback, ObservableOnSubscribe, BinaryMapper, BaseQuickAdapter.OnItemClickListener,
        io.reactivex.functions.BiFunction {
    public final int kind;
    public final AlertMessagePresenter presenter;

    public HuntingListLoader(AlertMessagePresenter alertMessagePresenter, int i) {
        this.kind = i;
        this.presenter = alertMessagePresenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Clicks outside edit mode are ignored, and the presenter's fragment must implement
        // HuntingPreviewView.
        if (this.presenter.messageAdapter.isEditMode) {
            ((HuntingPreviewView) this.presenter.fragment).onItemClicked(i, view);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        this.presenter.getClass();
        // Builds the union through a HashSet, so duplicates within and across both lists collapse
        // and order is lost: [a, b] and [b, c] give three items in unspecified order.
        HashSet hashSet = new HashSet(list);
        hashSet.addAll(list2);
        return new ArrayList(hashSet);
    }

    @Override
    public void onCameraInfo(CameraInfo cameraInfo) {
        AlertMessagePresenter alertMessagePresenter = this.presenter;
        alertMessagePresenter.cameraInfo = cameraInfo;
        if (cameraInfo != null) {
            // Enabled only for supported devices that have alarms, but not exactly one.
            boolean supported = cameraInfo.getDevTypeID() != 15 && !CameraInfoUtils.isNvrDevice(cameraInfo);
            boolean hasAlarms = alertMessagePresenter.getFilteredAlarms().size() == 0 && alertMessagePresenter.getAiFilteredAlarms().size() == 0 ? false : supported;
            int size = alertMessagePresenter.getFilteredAlarms().size();
            // A total of exactly one alarm disables the view. For example, 2 filtered plus 1 AI on
            // a supported device gives 3 and enables it, while 0 plus 0 stays disabled through
            // hasAlarms.
            boolean enabled = alertMessagePresenter.getAiFilteredAlarms().size() + size != 1 ? hasAlarms : false;
            ((HuntingPreviewView) alertMessagePresenter.fragment).onEnableChanged(enabled);
        }
    }

    @Override
    public void subscribe(ObservableEmitter endlessCallback) {
        switch (this.kind) {
            case 1: {
                AlertMessagePresenter alertMessagePresenter = this.presenter;
                // An evt count below 1 emits an empty list at once, without any request.
                if (alertMessagePresenter.deviceStatus.getEvt() < 1) {
                    endlessCallback.onNext(new ArrayList());
                } else {
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.CHINA);
                    Calendar calendarInstance = Calendar.getInstance();
                    Calendar calendar = alertMessagePresenter.calendar;
                    // The month key is six digits, the year followed by the zero-padded month. A
                    // null presenter calendar falls back to the current time, unlike kind 4, which
                    // needs one.
                    String month = simpleDateFormat.format((calendar != null ? calendar : calendarInstance).getTime());
                    DeviceManager.getInstance().getWarnEventList(String.valueOf(alertMessagePresenter.deviceStatus.getDeviceID()), month, new JsonListCallback(endlessCallback, 1));
                }
                return;
            }
            case 4: {
                AlertMessagePresenter alertMessagePresenter = this.presenter;
                if (alertMessagePresenter.deviceStatus.getEvt() < 1) {
                    endlessCallback.onNext(new ArrayList());
                } else {
                    String str = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(alertMessagePresenter.calendar.getTime());
                    DeviceManager.getInstance().getWarnEventList(String.valueOf(alertMessagePresenter.deviceStatus.getDeviceID()), str, new JsonListCallback(endlessCallback, 1));
                }
                return;
            }
            default: {
                DeviceManager deviceManagerInstance = DeviceManager.getInstance();
                long deviceID = this.presenter.deviceStatus.getDeviceID();
                int channel = this.presenter.deviceStatus.getChannel();
                JsonListCallback jsonListCallback = new JsonListCallback(endlessCallback, 0);
                deviceManagerInstance.getClass();
                UserRequestManager.getInstance().getClass();
                // Both device ID and channel select the messages, and the result arrives as a
                // ready List.
                UserRequestManager.requestAlertMessages(deviceID, channel, jsonListCallback, deviceManagerInstance);
                return;
            }
        }
    }
}
