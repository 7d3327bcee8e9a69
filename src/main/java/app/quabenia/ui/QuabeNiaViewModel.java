/*
 * View model for the add screen. It holds device strings, a timer list and two event
 * subscriptions, and exposes status through statusLiveData, which starts at 0. A refresh call
 * reports a result on the shared EventBus through CommonHelper and then sets the status to 2. When
 * the view model is cleared, it disposes both subscriptions and drops their references.
 */
package app.quabenia.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.devicesetup.adapter.CommonHelper;

import app.EventBus;

import app.ui.MessageViewModel;

import tools.DeviceUtils;

import subscribers.EventSubscriber;

public final class QuabeNiaViewModel extends MessageViewModel {
    public static final QuabeNiaViewModelCompanion Companion;
    public String deviceModel;
    public String deviceName;
    public String deviceSn;
    public String deviceVersion;
    public EventSubscriber loadDisposable;
    public ArrayList timerList;
    public EventSubscriber timerDisposable;
    /**
     * Starts at 0 and is set to 2 by refresh; observers should treat 0 as the initial state.
     */
    public final MutableLiveData statusLiveData = new MutableLiveData(0);

    public final void refresh() {
        CommonHelper.notifyResult(true, EventBus.getInstance());
        // The status is set to 2 on every call, after the notification and regardless of its
        // outcome.
        Integer num = 2;
        this.statusLiveData.setValue(num);
    }

    @Override
    public final void onCleared() {
        // The null checks let clearing happen even when a subscription was never created, and the
        // fields are nulled afterwards so the disposed subscribers are not kept.
        EventSubscriber subscriber = this.timerDisposable;
        if (subscriber != null) {
            DeviceUtils.dispose(subscriber);
        }
        this.timerDisposable = null;
        EventSubscriber subscriber2 = this.loadDisposable;
        if (subscriber2 != null) {
            DeviceUtils.dispose(subscriber2);
        }
        this.loadDisposable = null;
    }

    static {
        // The companion is created once, when the class is first initialized.
        QuabeNiaViewModelCompanion personDoorbellViewModelCompanion = new QuabeNiaViewModelCompanion();
        Companion = personDoorbellViewModelCompanion;
    }
}
