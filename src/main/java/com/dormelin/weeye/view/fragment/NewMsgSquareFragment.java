/*
 * Hosts the message area as two tabs, alarms then shares, in a ViewPager2 paired with a
 * MagicIndicator, along with an edit mode, an announcement bar and an AI search box. initData
 * builds parallel title and fragment lists, reusing tab fragments the host activity's fragment
 * manager already holds. initView reads those lists, so it has to run afterwards, and it opens
 * RxBus and EventBus subscriptions that onDestroyView disposes. The shared editMode flag, flipped
 * by applyEditMode, decides the title, edit buttons, AI box and swipe lock together with
 * currentPage.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.NewBaseFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.Announcement;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.core.WindowInsetsHelper;
import app.core.DensityUtils2;

import app.device.FileLogger;
import app.device.PreferenceStore;

import provider.SchedulerProvider;

import app.util.ConfigUtils;
import app.util.SettingsStore;
import app.util.AppUtils;
import app.callback11.DeviceManager;
import app.EventBus;
import app.IntBoolPair;
import app.IntPairHolder;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import helpers.ObjectHelper;
import tools.DeviceUtils;
import subscribers.EventSubscriber;
import schedulers.Schedulers;
import app.state.MsgFlagFetcher;
import app.dispatch3.ThreadLocalHolder;

public class NewMsgSquareFragment extends NewBaseFragment {

    /**
     * Second gate for the AI search box: setAiSearchVisible hides the box while this is false, and
     * setUserVisibleHint schedules its tip only when this is true.
     */
    public boolean aiSearchEnabled = false;

  public final void setAiSearchVisible(boolean visible) {
    if (visible && aiSearchEnabled) {
      layoutAiSearch.setVisibility(View.VISIBLE);
    } else {
      layoutAiSearch.setVisibility(View.GONE);
    }
  }

    public com.binioter.guideview.Guide guideView;
    /**
     * Whether the announcement bar should be visible; setUserVisibleHint restores the bar from it
     * on each visibility change, and hideAnnouncement clears it.
     */
    public boolean announcementShown;
    /**
     * Tab indexes on which edit controls may appear. updateEditControls looks up currentPage as a
     * boxed Integer, so entries must be Integers.
     */
    public HashSet editablePositions;
    public ArrayList tabTitleIds;
    /**
     * Tab fragments in page order; the pager adapter, applyEditMode and updateEditControls all
     * index it by currentPage.
     */
    public ArrayList tabFragments;
    public EventSubscriber unreadSubscription;
    public EventSubscriber backSubscription;
    public EventSubscriber announcementSubscription;
    public EventSubscriber messageSubscription;

    @BindView(R.id.layout_announcement) View announcementLayout;
    @BindView(R.id.tv_announcement) TextView announcementTv;
    @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;
    @BindView(R.id.view_pager) ViewPager2 viewPager2;
    @BindView(R.id.iv_edit) View editV;
    @BindView(R.id.tv_complete) View completeV;
    @BindView(R.id.iv_ai_search) ImageView iv_ai_search;
    @BindView(R.id.layout_ai_search) ConstraintLayout layoutAiSearch;
    @BindView(R.id.tv_title) TextView titleTv;

    /**
     * Index into tabFragments of the shown tab. initView opens the pager on it, and it must stay
     * below the tab count or the list lookups throw.
     */
    public int currentPage = 0;

    /**
     * True while the current tab is in selection mode; it drives the title, the edit and complete
     * buttons, the AI box and the swipe lock.
     */
    public boolean editMode = false;

    /**
     * Switches edit mode on the current tab. This only happens when the tab implements
     * SelectableFragment and the requested state differs from the current one. While editing, swiping
     * between pages is turned off.
     */
    public static void applyEditMode(NewMsgSquareFragment fragment, boolean editing) {
        Fragment current = (Fragment) fragment.tabFragments.get(fragment.currentPage);
        if (current instanceof SelectableFragment) {
            // A request for the state already in effect returns here, so the tab's setEditMode is
            // never called twice in a row with the same value.
            if (editing == fragment.editMode) {
                return;
            }
            boolean inputEnabled = false;
            ((SelectableFragment) current).setEditMode(editing);
            // editMode still holds the old state here, so the selection is cleared only when
            // leaving edit mode. Entering with editing true and editMode false skips it.
            if (fragment.editMode) {
                ((SelectableFragment) current).setAllSelected(false, false);
            }
            // Since editing differs from the old value, the flip makes editMode equal editing. The
            // updates after it read the new value, so they must follow it.
            fragment.editMode = !fragment.editMode;
            fragment.updateEditControls();
            fragment.updateTitle();
            ViewPager2 viewPager2 = fragment.viewPager2;
            if (!fragment.editMode) {
                inputEnabled = true;
            }
            viewPager2.setUserInputEnabled(inputEnabled);
        }
    }

    @Override
    public final void initData() {
        List list;
        this.tabTitleIds = new ArrayList();
        this.tabFragments = new ArrayList();
        this.editablePositions = new HashSet(8);
        // Without a host activity the search list is empty, so both tabs are created fresh through
        // newInstance.
        FragmentActivity activity = this.hostActivity;
        if (activity != null) {
            list = activity.getSupportFragmentManager().getFragments();
        } else {
            list = Collections.EMPTY_LIST;
        }
        // Each title is added just before its fragment, and this order makes alarms tab 0 and
        // shares tab 1.
        this.tabTitleIds.add(Integer.valueOf(R.string.msg_alarm));
        addFragment(MainMsgAlarmFragment_1.class, list);
        this.tabTitleIds.add(Integer.valueOf(R.string.msg_share));
        addFragment(MainMsgShareFragment_1.class, list);
    }

    @Override
    public final void initView() {
        WindowInsetsHelper.applyInsetsListener(getView());
        this.editV.setOnClickListener(new EditModeClickListener(this, 0));
        this.completeV.setOnClickListener(new EditModeClickListener(this, 1));

        int size = this.tabFragments.size();
        // Only tabs that implement SelectableFragment get a selection callback, each built with
        // that tab's own page index i.
        for (int i = 0; i < size; i++) {
            Fragment fragment = (Fragment) this.tabFragments.get(i);
            if (fragment instanceof SelectableFragment) {
                ((SelectableFragment) fragment).setSelectionCallback(new FragmentActionCallback(this, i, 5));
            }
        }
        // IntBoolPair events are subscribed on the io scheduler and delivered on the main thread,
        // so the listener runs where views may be touched.
        Observable unreadEvents = RxBus.getInstance().toObservable(IntBoolPair.class)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(Schedulers.mainThread());
        io.reactivex.functions.Consumer<Throwable> onError = ObjectHelper.ON_ERROR;
        io.reactivex.functions.Action onComplete = ObjectHelper.EMPTY_ACTION;
        EventSubscriber unreadSubscriber = new EventSubscriber(new NewMsgSquareListener(this, 2), onError, onComplete);
        unreadEvents.subscribe(unreadSubscriber);
        this.unreadSubscription = unreadSubscriber;
    setupAiSearch();

        int initialPage = this.currentPage;

        if (ConfigUtils.region != 1) {
            this.magicIndicator.setBackground(null);
        }

        Resources resources = getResources();
        ThreadLocal local = ThreadLocalHolder.threadLocal;
        // The dark and medium font colors and the main color are handed to SquareFragmentHolder,
        // which serves as the navigator's adapter.
        final int colorAccent = resources.getColor(R.color.font_new_dark, null);
        final int colorAccent2 = getResources().getColor(R.color.font_new_medium, null);
        final int primary = getResources().getColor(R.color.color_main, null);
        CommonNavigator commonNavigator = new CommonNavigator(this.context);
        int dpToPx = DensityUtils2.dpToPx(this.context, 5.0);
        commonNavigator.setLeftPadding(dpToPx);
        commonNavigator.setRightPadding(dpToPx);
        commonNavigator.setAdapter(
                new SquareFragmentHolder(this, primary, colorAccent2, colorAccent, commonNavigator));
        this.magicIndicator.setNavigator(commonNavigator);
        this.viewPager2.registerOnPageChangeCallback(new MainPagerChangeListener(this, 1));
        // A limit of 5 pages on each side exceeds the two tabs, so every tab fragment stays
        // created while the pager lives.
        this.viewPager2.setOffscreenPageLimit(5);
        this.viewPager2.setAdapter(
                new com.dormelin.weeye.view.adapter.FragmentPagerAdapter(getActivity(), tabFragments));
        this.viewPager2.setCurrentItem(initialPage);
        updateTitle();
        this.viewPager2.setUserInputEnabled(!this.editMode);
        subscribeMessageEvents(true);
        SettingsStore.getCacheInstance();
        SettingsStore.init(getActivity());
        // Guests get neither the announcement request nor the Announcement subscription, so
        // announcementSubscription stays null for them.
        if (!SettingsStore.isGuest()) {
            DeviceManager.getInstance()
                    .getAnnouncement(new NewMsgSquareListener(this, 0));
            Observable announcementEvents = EventBus.getInstance().toObservable(Announcement.class);
            EventSubscriber announcementSubscriber =
                    new EventSubscriber(new CallbackDispatcher(this, 19), onError, onComplete);
            announcementEvents.subscribe(announcementSubscriber);
            this.announcementSubscription = announcementSubscriber;
        }
        if (ConfigUtils.isExtendedRegion()) {
            Context context = getContext();
            // getIdentifier returns 0 when the package has no id named status_bar, and the status
            // bar padding is then skipped.
            int identifier = context.getResources().getIdentifier("status_bar", "id", context.getPackageName());
            if (identifier != 0) {
                AppUtils.setStatusBarPadding(getView().findViewById(identifier));
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_new_msg_square;
    }

    public final void updateTitle() {
        if (this.editMode) {
            this.titleTv.setText(R.string.com_edit);
            return;
        }
        this.titleTv.setText(R.string.msg_tab_title);
    }

    public final void addFragment(Class cls, List list) {
        // Scans the supplied fragments for one whose runtime class is exactly cls. A subclass does
        // not match, and the first match wins.
        Iterator it = list.iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Fragment fragment = (Fragment) it.next();
            if (fragment.getClass() == cls) {
                obj = fragment;
                break;
            }
        }
        if (obj == null) {
            try {
                // With no match, the class's public static no-argument newInstance is called
                // reflectively with a null receiver.
                obj = (Fragment) cls.getMethod("newInstance", new Class[0]).invoke(null, new Object[0]);
            } catch (NoSuchMethodException e) {
                // Each reflection failure only prints the stack trace and leaves obj null, so no
                // fragment is appended for the title already added.
                e.printStackTrace();
            } catch (InvocationTargetException e2) {
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                e3.printStackTrace();
            }
        }
        if (obj != null) {
            this.tabFragments.add(obj);
        }
    }

    /**
     * When true, this subscribes to IntPairHolder (tab switch) events on the main thread; when false, it
     * disposes the subscription. Calling it with true twice replaces the stored subscriber without
     * disposing the earlier one.
     */
    public final void subscribeMessageEvents(boolean subscribe) {
        if (subscribe) {
            Observable messageEvents = EventBus.getInstance()
                    .toObservable(IntPairHolder.class)
                    .observeOn(Schedulers.mainThread());
            EventSubscriber subscriber = new EventSubscriber(
                    new NewMsgSquareListener(this, 1),
                    ObjectHelper.ON_ERROR,
                    ObjectHelper.EMPTY_ACTION);
            messageEvents.subscribe(subscriber);
            this.messageSubscription = subscriber;
            return;
        }
        EventSubscriber eventSubscriber = this.messageSubscription;
        if (eventSubscriber != null) {
            DeviceUtils.dispose(eventSubscriber);
            this.messageSubscription = null;
        }
    }

    public final void setupAiSearch() {
    SettingsStore.getCacheInstance();
    SettingsStore.init(getActivity());
        // Guests return before the capability request, and this method gives layoutAiSearch no
        // click listener for them.
        if (SettingsStore.isGuest()) {
            return;
        }
      // Runs from initView and on every visibility change, so the capability request repeats and
      // the click listener is replaced each time.
      DeviceManager.getInstance()
          .getAiCapability("", new NewMsgSquareListener(this, 3));
          this.layoutAiSearch.setOnClickListener(new com.elvifen.module_add_device.view.AiClickListener(this, 8));
    }

  public final void hideAnnouncement() {
    this.announcementLayout.setVisibility(View.GONE);
        this.announcementShown = false;
    }

    @Override
    public final View onCreateView(
      LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View inflate = layoutInflater.inflate(getLayoutId(),
        viewGroup, false);
        // Fills the @BindView fields from the inflated view; initView and every method using those
        // views depend on this having run.
        ButterKnife.bind(this, inflate);
        if (ConfigUtils.isDefaultRegion() && getActivity() != null) {
            BaseActivity.setRootInsets(inflate, true, false);
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        EventSubscriber eventSubscriber = this.backSubscription;
        if (eventSubscriber != null) {
            DeviceUtils.dispose(eventSubscriber);
        }
        EventSubscriber eventSubscriber2 = this.announcementSubscription;
        if (eventSubscriber2 != null) {
            DeviceUtils.dispose(eventSubscriber2);
        }
        subscribeMessageEvents(false);
        EventSubscriber eventSubscriber3 = this.unreadSubscription;
        if (eventSubscriber3 != null) {
            DeviceUtils.dispose(eventSubscriber3);
        }
        super.onDestroyView();
    }

    public final void updateEditControls() {
        boolean z = this.tabFragments.get(this.currentPage) instanceof SelectableFragment;
        int i = this.currentPage;
        if (z && this.editablePositions.contains(i)) {
            // Example: on page 0, listed in editablePositions, with editMode true, complete is
            // shown while edit and the AI box are hidden. With editMode false, the edit icon and
            // the AI box return.
            if (this.editMode) {
                this.completeV.setVisibility(View.VISIBLE);
                this.editV.setVisibility(View.GONE);
                setAiSearchVisible(false);
        return;
            } else {
                this.completeV.setVisibility(View.GONE);
                this.editV.setVisibility(View.VISIBLE);
                setAiSearchVisible(true);
                return;
            }
        }
        // On a non-editable page, both buttons and the AI box are hidden only if the edit icon is
        // currently visible; otherwise the views are left as they are.
        if (this.editV.getVisibility() == View.VISIBLE) {
            this.completeV.setVisibility(View.GONE);
            this.editV.setVisibility(View.GONE);
            setAiSearchVisible(false);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null && !getActivity().isDestroyed()) {
            FileLogger.logWarn("tag", "--->getMessageHas--setUserVisibleHint");
            SettingsStore.getCacheInstance();
            SettingsStore.init(getActivity());
            if (!SettingsStore.isGuest()) {
                MsgFlagFetcher.fetchFlags();
            }
            // Restores the announcement bar from announcementShown; a false value hides it again
            // through hideAnnouncement.
            if (this.announcementShown) {
                this.announcementLayout.setVisibility(View.VISIBLE);
                this.announcementShown = true;
            } else {
                hideAnnouncement();
            }
      setupAiSearch();
      // The AI tip is posted after 300 ms only when the edit icon is shown, AI search is enabled
      // and the TIP_NEW_AI_SEARCH_BOX preference is false. If that preference is already true,
      // nothing is posted or removed.
      if (editV.getVisibility() == View.VISIBLE && aiSearchEnabled) {
        if (!PreferenceStore.getBoolean("TIP_NEW_AI_SEARCH_BOX")) {
                    handler.postDelayed(new FragmentTaskRunnable(this, 2), 300L);
                    return;
                }
      } else {
        // Passing null removes every pending callback and message on this handler, including a tip
        // posted on an earlier visibility change.
        handler.removeCallbacksAndMessages(null);
      }

        }
    }

    /**
     * Built without a Looper, so it uses the Looper of the thread that constructs the fragment,
     * and the delayed tip runs on that thread.
     */
    public final Handler handler = new Handler(new HomeMessageHandler(0));
}
