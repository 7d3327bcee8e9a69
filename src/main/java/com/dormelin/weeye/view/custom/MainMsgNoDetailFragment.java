/*
 * The message tab screen builds cards of entry buttons for alarm, share and system messages, plus
 * customer messages when cloud config allows them, each with a red-dot view. It registers
 * VisibilityUpdater listeners on MsgFlagFetcher's shared listener list. For non-guest users it
 * asks DeviceManager for the current announcement, which AnnouncementCallback and
 * AnnouncementVisibilityConsumer then display in the bound banner views. Listeners and the
 * announcement interval are created in initView and initData and released in onDestroyView.
 * openMsgPage starts the message activity with a page index.
 */
package com.dormelin.weeye.view.custom;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.NewBaseFragment;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.dormelin.weeye.view.activity.message.CommonMsgWrapperActivity;

import java.util.ArrayList;

import app.util4.PlaybackTask;

import app.core.WindowInsetsHelper;

import app.util.ConfigUtils;
import app.util.SettingsStore;

import app.guide.GuideButtonList;

import app.callback11.DeviceManager;

import app.state.MsgFlagFetcher;

import app.ui2.TabClickListener;
import app.ui2.VisibilityUpdater;

import subscribers.EventSubscriber;

public class MainMsgNoDetailFragment extends NewBaseFragment {
    /**
     * Holds the running one-minute announcement check. It is set by AnnouncementCallback and
     * disposed and cleared by AnnouncementVisibilityConsumer or onDestroyView, and is null when no
     * check runs.
     */
    public EventSubscriber announcementTask;
    @BindView(R.id.layout_announcement)
    View announcementLayout;
    @BindView(R.id.tv_announcement)
    TextView announcementTv;
    public View vAlarmRedDot;
    /**
     * Stays null unless customer-service messages are supported.
     */
    public View vCustomerRedDot;
    public View vShareRedDot;
    public View vSystemRedDot;
    public VisibilityUpdater visibilityUpdater;
    /**
     * Non-null only in region 5, where the drawer button is shown.
     */
    private VisibilityUpdater drawerVisibilityUpdater;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_no_detail_main_msg;
    }

    @Override
    public final void initData() {
        SettingsStore.getCacheInstance();
        SettingsStore.init(getActivity());
        if (!SettingsStore.isGuest()) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            deviceManager.getAnnouncement(new AnnouncementCallback(this));
        }
    }

    @Override
    public final void initView() {
        WindowInsetsHelper.applyInsetsListener(getView());
        ((TextView) getView().findViewById(R.id.tv_title)).setText(R.string.msg_tab_title);
        // The drawer button is only shown in region 5
        if (ConfigUtils.region == 5) {
            View findViewById = getView().findViewById(R.id.btn_drawer);
            findViewById.setVisibility(0);
            this.drawerVisibilityUpdater = new VisibilityUpdater(findViewById, 1);
            MsgFlagFetcher.addListener(this.drawerVisibilityUpdater);
        }
        // These ids are given to the card buttons so their red-dot views can be found after the
        // cards are inflated.
        int generateViewId = View.generateViewId();
        int generateViewId2 = View.generateViewId();
        int generateViewId3 = View.generateViewId();
        GuideButtonList GuideButtonList = new GuideButtonList();
        GuideButtonList.addButton(generateViewId, R.drawable.ic_label_msg_alarm_messages, R.string.msg_alarm_messages, new TabClickListener(this, 2));
        GuideButtonList.addButton(generateViewId2, R.drawable.ic_label_msg_share_messages, R.string.msg_share_messages, new TabClickListener(this, 1));
        GuideButtonList.addButton(generateViewId3, R.drawable.ic_label_msg_system_message, R.string.msg_system_message, new TabClickListener(this, 0));
        // 0 marks that no customer-service button exists. This works because generated view ids
        // are never 0.
        int i = 0;
        if (CloudConfigLoader.isCustomerServiceSupported(getActivity())) {
            i = View.generateViewId();
            GuideButtonList.addButton(i, R.drawable.ic_label_msg_customer_msg, R.string.com_customer_msg, new TabClickListener(this, 3));
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(GuideButtonList);
        // The cards must be added to ll_msg_ui before the red-dot lookups below, or findViewById
        // on the generated ids would find nothing.
        new PlaybackTask(arrayList, R.layout.layout_msg_card, R.layout.layout_msg_card_item).addCards((ViewGroup) getView().findViewById(R.id.ll_msg_ui));
        this.vAlarmRedDot = getView().findViewById(generateViewId).findViewById(R.id.v_red_dot);
        this.vShareRedDot = getView().findViewById(generateViewId2).findViewById(R.id.v_red_dot);
        this.vSystemRedDot = getView().findViewById(generateViewId3).findViewById(R.id.v_red_dot);
        if (i != 0) {
            this.vCustomerRedDot = getView().findViewById(i).findViewById(R.id.v_red_dot);
        }
        VisibilityUpdater visibilityUpdater2 = new VisibilityUpdater(this, 0);
        this.visibilityUpdater = visibilityUpdater2;
        // The same updater is kept in a field so onDestroyView can remove it from the shared list.
        MsgFlagFetcher.addListener(visibilityUpdater2);
    }

    @Override
    public final void onDestroyView() {
        // The listener list is shared across instances. Leaving these updaters registered would
        // keep references to this fragment and its views after the view is gone.
        MsgFlagFetcher.listeners.remove(this.visibilityUpdater);
        if (this.drawerVisibilityUpdater != null) {
            MsgFlagFetcher.listeners.remove(this.drawerVisibilityUpdater);
            this.drawerVisibilityUpdater = null;
        }
        super.onDestroyView();
        // The interval is disposed here so its ticks stop touching views that no longer exist.
        EventSubscriber eventSubscriber = this.announcementTask;
        if (eventSubscriber != null) {
            eventSubscriber.dispose();
            this.announcementTask = null;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Flags are refetched each time the tab becomes visible, but only while the activity is
        // alive and the user is not a guest.
        if (z && getActivity() != null && !getActivity().isDestroyed()) {
            SettingsStore.getCacheInstance();
            SettingsStore.init(getActivity());
            if (!SettingsStore.isGuest()) {
                MsgFlagFetcher.fetchFlags();
            }
        }
    }

    public static void openMsgPage(MainMsgNoDetailFragment mainMsgNoDetailFragment, int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_page", i);
        // The page index is passed to CommonMsgWrapperActivity under the key "bundle_key_page".
        mainMsgNoDetailFragment.startActivity(CommonMsgWrapperActivity.class, bundle);
    }
}
