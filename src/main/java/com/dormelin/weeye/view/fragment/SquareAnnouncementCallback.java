/*
 * Serves the message-square fragment in two roles. As an object callback it receives an
 * announcement and shows, times and clicks it, or hides it. As a value consumer with type 1 it
 * reacts to tab selection; with any other type it reacts to edit-state changes by updating the
 * title. All results are written into fields and views of the fragment passed in.
 */
package com.dormelin.weeye.view.fragment;

import io.reactivex.Observable;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.Announcement;

import java.util.concurrent.TimeUnit;

import app.callback.device.ObjectCallback;
import app.util.function.ValueConsumer;
import app.EmptyStateK;
import app.IntBoolPair;
import app.IntHolderC;
import app.IntPairHolder;
import com.fenrofen.base.common.RxBus;
import app.state.MsgFlagFetcher;
import helpers.ObjectHelper;
import app.util.CommonUtils2;
import app.util.SettingsStore;
import subscribers.EventSubscriber;
import provider.SchedulerProvider;

public final class SquareAnnouncementCallback implements ObjectCallback, ValueConsumer {
    public final int type;
    public final MessageSquareFragment fragment;

    public SquareAnnouncementCallback(MessageSquareFragment messageSquareFragment, int i) {
        this.type = i;
        this.fragment = messageSquareFragment;
    }

    /**
     * A true flag shows the edit title and a false flag shows the tab title. The flag and value
     * are then stored on the fragment.
     */
    private void onEditStateChanged(IntBoolPair event) {
        if (event.flag) {
            this.fragment.titleView.setText(R.string.com_edit);
        } else {
            this.fragment.titleView.setText(R.string.msg_tab_title);
        }
        this.fragment.needsTitleUpdate = event.flag;
        this.fragment.tabMode = event.value;
    }

    private void onAnnouncement(Announcement announcement) {
        if (announcement != null) {
            // Announcements for an app protocol version above 1 are hidden.
            if (1 < announcement.getAppProtocolVersion()) {
                this.fragment.hideAnnouncement();
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Both ends are exclusive. With start 1000 and end 2000, a time of 1500 shows the
            // announcement, while 1000 or 2000 hides it.
            if (currentTimeMillis >= announcement.getEnd() || currentTimeMillis <= announcement.getStart()) {
                this.fragment.hideAnnouncement();
                return;
            }
            this.fragment.announcementLayout.setVisibility(0);
            this.fragment.announcementShown = true;
            // re-check the announcement every minute
            Observable timer = Observable.interval(0L, 1L, TimeUnit.MINUTES, SchedulerProvider.DEFAULT)
                    .observeOn(SchedulerProvider.ui);
            // The interval starts with zero delay, so FragmentActionHandler 3 runs at once and
            // then every minute on the UI scheduler. The subscriber is kept on the fragment as
            // announcementTimer.
            EventSubscriber subscriber = new EventSubscriber(new FragmentActionHandler(3, this.fragment, announcement), ObjectHelper.onErrorMissing, ObjectHelper.emptyAction);
            timer.subscribe(subscriber);
            this.fragment.announcementTimer = subscriber;
            SettingsStore.getCacheInstance();
            // The content dialog appears only once per announcement id, because the id is recorded
            // right after showing it.
            if (!SettingsStore.isAnnouncementShown(announcement.getAnnouncementId())) {
                CommonUtils2.showProgressDialog(this.fragment.getActivity(), announcement.getAnnouncementContent(), true);
                SettingsStore.getCacheInstance();
                SettingsStore.setAnnouncementShown(announcement.getAnnouncementId());
            }
            this.fragment.announcementLayout.setOnClickListener(new MultiActionClickListener(5, this, announcement));
        }
    }

    private void onTabSelected(IntPairHolder event) {
        int i = event.value;
        // Indexes at or above the number of tab views are ignored.
        if (i < this.fragment.tabViews.size()) {
            this.fragment.tabIndicator.selectTab((View) this.fragment.tabViews.get(i));
            if (i == 2) {
                RxBus.getInstance().post(new EmptyStateK());
            } else if (i == 1) {
                // Flags are fetched for tab 1 only while the activity exists and is not destroyed.
                if (!(this.fragment.getActivity() == null || this.fragment.getActivity().isDestroyed())) {
                    MsgFlagFetcher.fetchFlags();
                }
            } else if (i == 3) {
                RxBus.getInstance().postSticky(new IntHolderC(event.secondValue));
            }
        }
    }

    @Override
    public final void onError2(int i, String str) {
    }

    @Override
    public final void onData(Object obj) {
        onAnnouncement((Announcement) obj);
    }

    @Override
    public final void accept(Object obj) {
        // type picks how the value is cast: IntPairHolder for 1 and IntBoolPair otherwise. A value
        // of the other class throws.
        if (this.type == 1) {
            onTabSelected((IntPairHolder) obj);
        } else {
            onEditStateChanged((IntBoolPair) obj);
        }
    }
}
