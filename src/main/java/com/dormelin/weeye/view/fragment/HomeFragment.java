/*
 * Builds the device home screen and wires it to the activity-scoped DeviceHomeViewModel, the RxBus
 * and its own timers. onCreateView inflates a title binding and a body binding by hand, then gives
 * every clickable view a small listener object that holds this fragment and a kind number, which
 * picks the action. onViewCreated restores the list/grid choice, sets up the pager and its tabs,
 * attaches the view-model observers and bus subscriptions, starts the promotion work and asks for
 * the families. onDestroyView undoes the subscriptions, handler messages and timers so no callback
 * reaches a destroyed view. Several fields share one object, so a change made through one name
 * shows through the other.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.dormelin.weeye.databinding.FragmentHomeBinding;
import com.dormelin.weeye.databinding.IncludeLlFragmentHomeBinding;
import com.dormelin.weeye.databinding.IncludeLlFragmentHomeTitleBinding;
import com.dormelin.weeye.view.activity.device.PagerIndicatorAdapter;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;
import com.dormelin.weeye.view.activity.message.NewMsgActivity;
import com.dormelin.weeye.view.adapter.FragmentPagerAdapter;
import com.dormelin.weeye.view.pop.ComListPopupWindow;
import com.dormelin.weeye.view.pop.HomeManagerPopupWindow;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.BooleanHolderA;
import app.CameraFlagPair;
import app.ViewPairA;
import app.device.PreferenceStore;

/**
 * The device list home screen: the title bar of the current family, the pager of device lists
 * (one HomeDeviceFragment a tab), the promotion tips and the home menus. Its helpers
 * (FamilyObserver, HomeFragmentActionDispatcher, HomeMenuClickListener, HomeUpdateRunnable ...)
 * read and write its fields directly.
 */
public class HomeFragment extends BaseFragment {
    /** Where the list/grid choice of the home list is kept. */
    private static final String KEY_GRID_MODE = "home_grid_mode";

    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so other fragments of the same
     * activity get this same instance.
     */
    public DeviceHomeViewModel viewModel;

    public View homeView;
    public ConstraintLayout rootLayout;
    public TextView familyNameView;
    public View fourVideoView;
    public View customerMessageView;
    public View menuAnchor;
    public MagicIndicator magicIndicator;
    public CommonNavigator pageTabs;
    public ViewPager2 viewPager;
    public FragmentPagerAdapter pagerAdapter;
    public View emptyView;

    /** Tab titles and their pages; key 0 of the fragment map is the all-devices page. */
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<androidx.fragment.app.Fragment> fragmentList = new ArrayList<>();
    public final HashMap<Integer, androidx.fragment.app.Fragment> childFragments = new HashMap<>();
    /**
     * The same map object as childFragments, not a copy; page 0 is looked up through this name by
     * loadOperationCards, openBluetoothScan and openBluetoothSetup.
     */
    public final HashMap<Integer, androidx.fragment.app.Fragment> deviceFragments = childFragments;
    public int currentPosition;
    public int topInset;

    /** The home menu (device manager, room manager, multi video) and the add-device menu. */
    public PopupWindow menuPopup;
    public View menuView;
    public View deviceManageItem;
    public View roomManageItem;
    public View multiVideoItem;
    public ComListPopupWindow addPopup;
    public ComListPopupWindow viewModePopup;
    public ComListPopupWindow actionPopup;
    public HomeManagerPopupWindow managerPopup;
    public HomeManagerPopupWindow familyPopup;

    public boolean isAllMode;
    public boolean isGridMode;
    public boolean listMode;
    public boolean initialized;
    public boolean hasCustomerMessage;
    public boolean talkPending;
    public SpeechVolumeDialog speechVolumeDialog;
    public Dialog serviceDialog;

    public EditText searchEditText;
    public EditText searchEdit;
    public View searchClearView;

    /** Promotion tips (cloud and AI offers) shown as pages with indicator dots. */
    public View tipsView;
    public ViewGroup tipsContainer;
    public View indicatorLayout;
    public ViewPager bannerPager;
    public GuidePagerAdapter bannerAdapter;
    public final ArrayList tipViews = new ArrayList<>();
    public final ArrayList bannerItems = new ArrayList<>();
    /**
     * The same list as bannerItems.
     */
    public final ArrayList pageList = bannerItems;
    public final ArrayList dotViews = new ArrayList<>();
    /**
     * The same list as dotViews.
     */
    public final ArrayList indicatorDots = dotViews;
    public final ArrayList countInfoList = new ArrayList<>();
    public final ArrayList countKeyList = new ArrayList<>();
    public TextView cloudHintView;
    public TextView aiHintView;
    public boolean tipsShown;
    public Timer tipTimer;
    public Timer promotionTimer;
    public TimerTask pendingTask;

    /** Message 10001 ticks the promotion countdowns (FragmentMessageHandler kind 1). */
    public final Handler handler = new Handler(Looper.getMainLooper(), new FragmentMessageHandler(this, 1));
    /**
     * The same Handler as handler, so removing its messages in onDestroyView also stops anything
     * posted through this name.
     */
    public final Handler homeHandler = handler;

    /** The bus subscriptions of the view, cleared in onDestroyView. */
    private final CompositeDisposable busSubscriptions = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment framework attaches the returned root.
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        // Attached at once as the root's first child, so the title bar sits above the
        // ConstraintLayout added next.
        IncludeLlFragmentHomeTitleBinding title = IncludeLlFragmentHomeTitleBinding.inflate(inflater, root, true);
        // The body's parent is built in code so that ConstraintSets can be cloned from it below;
        // it fills the space under the title bar.
        rootLayout = new ConstraintLayout(requireContext());
        root.addView(rootLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        IncludeLlFragmentHomeBinding body = IncludeLlFragmentHomeBinding.inflate(inflater, rootLayout);
        // homeView and the returned view are the same LinearLayout.
        homeView = root;

        familyNameView = title.tvFamilyName;
        fourVideoView = title.ivMultiPreview;
        customerMessageView = title.tvCustomerMsgRedDot;
        menuAnchor = title.ivMenu;
        magicIndicator = body.magicIndicator;
        viewPager = body.viewPager;
        emptyView = body.layoutEmptyDevice;
        tipsView = body.llCloudHint;
        tipsContainer = body.indicator;
        // tipsContainer and indicatorLayout both point at body.indicator.
        indicatorLayout = body.indicator;
        bannerPager = body.vpPlay;

        menuView = inflater.inflate(R.layout.item_menu_home, null);
        deviceManageItem = menuView.findViewById(R.id.layoutDeviceManager);
        roomManageItem = menuView.findViewById(R.id.layoutRoomManager);
        multiVideoItem = menuView.findViewById(R.id.layoutMultiVideo);
        // Focusable, so the popup takes input focus while it is shown.
        menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        deviceManageItem.setOnClickListener(new HomeMenuClickListener(this, 7));
        roomManageItem.setOnClickListener(new HomeMenuClickListener(this, 8));
        // The title's multi-preview icon uses the same kind 9 below, so both open the same action.
        multiVideoItem.setOnClickListener(new HomeMenuClickListener(this, 9));

        // The picks of each popup come back through HomeFragmentActionDispatcher: kind 6 for the
        // add menu, kind 3 for the view-mode list and kind 7 for the manager popup.
        addPopup = new ComListPopupWindow(requireActivity(), 1, new HomeFragmentActionDispatcher(this, 6));
        viewModePopup = new ComListPopupWindow(requireActivity(), 2, new HomeFragmentActionDispatcher(this, 3));
        // actionPopup and viewModePopup are one object, as are familyPopup and managerPopup.
        actionPopup = viewModePopup;
        managerPopup = new HomeManagerPopupWindow(requireActivity(), new HomeFragmentActionDispatcher(this, 7));
        familyPopup = managerPopup;

        title.ivAddDevice.setOnClickListener(new HomeMenuClickListener(this, 3));
        title.rlCustomer.setOnClickListener(new HomeMenuClickListener(this, 5));
        title.ivMenu.setOnClickListener(new HomeMenuClickListener(this, 10));
        title.ivMultiPreview.setOnClickListener(new HomeMenuClickListener(this, 9));
        // The home's name shows the home picker (FamilyObserver fills it, kind 7 takes its pick).
        title.tvFamilyName.setOnClickListener(v -> familyPopup.showAsDropDown(v, 0, 10));
        body.tvAddDevice.setOnClickListener(new HomeMenuClickListener(this, 4));
        body.ivLoad.setOnClickListener(new HomeMenuClickListener(this, 0));
        body.llCloudHint.setOnClickListener(new HomeMenuClickListener(this, 1));
        // HomeClickListener is a separate class with its own kind numbers, so kind 2 here is not
        // HomeMenuClickListener's kind 2.
        body.tvFix.setOnClickListener(new HomeClickListener(this, 2));
        title.ivCustomer.setOnClickListener(new HomeClickListener(this, 1));
        menuView.findViewById(R.id.layoutListShow).setOnClickListener(new HomeClickListener(this, 0));

        // The search box: typing shows the clear icon, the keyboard's search key filters the
        // devices, focus widens the box (the search layout) and cancel puts the layout back.
        searchEditText = searchEdit = rootLayout.findViewById(R.id.et_search);
        searchClearView = rootLayout.findViewById(R.id.iv_clear);
        // Cloned before anything changes, so listLayout keeps the normal constraints that the
        // cancel button puts back.
        androidx.constraintlayout.widget.ConstraintSet listLayout = new androidx.constraintlayout.widget.ConstraintSet();
        listLayout.clone(rootLayout);
        // Both clones must come after the body is inflated into rootLayout; cloned earlier they
        // would hold no views.
        androidx.constraintlayout.widget.ConstraintSet searchLayout = new androidx.constraintlayout.widget.ConstraintSet();
        searchLayout.clone(rootLayout);
        searchLayout.setVisibility(R.id.tv_cancel, View.VISIBLE);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 1));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        // The focus listener gets the search layout and the title root; the cancel listener gets
        // the saved list layout and the same title root.
        searchEditText.setOnFocusChangeListener(new HomeTitleFocusListener(this, searchLayout, title.getRoot()));
        rootLayout.findViewById(R.id.iv_search).setOnClickListener(new HomeMenuClickListener(this, 13));
        searchClearView.setOnClickListener(new HomeMenuClickListener(this, 15));
        rootLayout.findViewById(R.id.tv_cancel).setOnClickListener(new com.dormelin.weeye.view.adapter.CameraActionListener(this, listLayout, title.getRoot(), 18));
        // The LinearLayout holding the title and rootLayout, also kept as homeView.
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the view model is fetched, and copied into viewModel.loading on the next
        // line.
        isGridMode = PreferenceStore.getBoolean(KEY_GRID_MODE);
        viewModel = new ViewModelProvider(requireActivity()).get(DeviceHomeViewModel.class);
        viewModel.loading = isGridMode;

        pagerAdapter = new FragmentPagerAdapter(this, 0);
        // The adapter reads fragmentList itself, so pages added to or removed from fragmentList
        // are the pages the adapter works with.
        pagerAdapter.fragments = fragmentList;
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new MainPagerChangeListener(this, 2));
        pageTabs = new CommonNavigator(requireContext());
        pageTabs.setAdapter(new PagerIndicatorAdapter(this, 5));
        magicIndicator.setNavigator(pageTabs);

        // Observers are tied to the view's lifecycle, not the fragment's, so they stop when the
        // view is destroyed and a new view observes again without duplicates.
        viewModel.familyListData.observe(getViewLifecycleOwner(), new FamilyObserver(this, 0));
        viewModel.currentFamilyData.observe(getViewLifecycleOwner(), new FamilyObserver(this, 1));
        viewModel.enjoyInfoState.observe(getViewLifecycleOwner(), new EnjoyInfoObserver(this));
        // A camera posted with its flag set (preview stopped, licence loaded) refreshes the
        // devices (kind 0); a device added, deleted or moved reloads the families (true) or the
        // devices (kind 4), as does a home or room changed (RxEvent.RefreshDevices).
        busSubscriptions.add(RxBus.getInstance().toObservable(CameraFlagPair.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeFragmentActionDispatcher(this, 0)));
        // BooleanHolderA events and RxEvent.RefreshDevices both go to dispatcher kind 4; every bus
        // event is moved to the main thread because the handlers touch views.
        busSubscriptions.add(RxBus.getInstance().toObservable(BooleanHolderA.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeFragmentActionDispatcher(this, 4)));
        busSubscriptions.add(RxBus.getInstance().toObservable(RxEvent.RefreshDevices.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeFragmentActionDispatcher(this, 4)));

        promotionTimer = new Timer();
        // A delay of 0 runs DeferredActionTask kind 17 straight away on the Timer's own background
        // thread, not on the main thread.
        promotionTimer.schedule(new DeferredActionTask(this, 17), 0L);
        // Sends the first countdown tick; FragmentMessageHandler kind 1 handles it.
        handler.sendEmptyMessage(10001);
        // Called after the observers are attached, so the family results reach FamilyObserver.
        viewModel.loadFamilies();
    }

    @Override
    public void onDestroyView() {
        // clear(), unlike dispose(), leaves the container usable, so a later onViewCreated on the
        // same fragment can add new subscriptions.
        busSubscriptions.clear();
        // A null token removes every pending callback and message, which stops the 10001 countdown
        // ticks.
        handler.removeCallbacksAndMessages(null);
        // Each timer is cancelled and nulled, so a later check on the field sees none.
        if (promotionTimer != null) {
            promotionTimer.cancel();
            promotionTimer = null;
        }
        if (tipTimer != null) {
            tipTimer.cancel();
            tipTimer = null;
        }
        // Cancelled on its own, since cancelling the timers does not clear this field.
        cancelTask(pendingTask);
        pendingTask = null;
        super.onDestroyView();
    }

    /**
     * Accepts null and then does nothing.
     */
    public void cancelTask(TimerTask task) {
        if (task != null) {
            task.cancel();
        }
    }

    /** The time left of an offer as days and h:mm:ss, e.g. 90061000 ms gives "1d 01:01:01". */
    public String formatCountdown(Long millis) {
        // Negative input is clamped to 0, e.g. -5000 gives "00:00:00"; 3599999 ms gives 3599 s and
        // "00:59:59", with no day part.
        long seconds = Math.max(0L, millis) / 1000L;
        long days = seconds / 86400L;
        long hours = (seconds % 86400L) / 3600L;
        long minutes = (seconds % 3600L) / 60L;
        long secs = seconds % 60L;
        // Locale.US keeps the digits ASCII whatever the device language.
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "d " + time : time;
    }

    /**
     * Same result as formatCountdown.
     */
    public String formatRemainingTime(Long millis) {
        return formatCountdown(millis);
    }

    /**
     * tipsShown mirrors the tips view's visibility; setting the visibility anywhere else would
     * leave the flag stale.
     */
    public void showTipsView() {
        tipsView.setVisibility(View.VISIBLE);
        tipsShown = true;
    }

    public void hideTipsView() {
        tipsView.setVisibility(View.GONE);
        tipsShown = false;
    }

    /** "All" mode shows every device of the family in the first page instead of by room. */
    public void loadOperationCards(boolean allMode) {
        // Only page 0 is changed; if that page does not exist yet, nothing happens and the choice
        // is not kept anywhere else.
        androidx.fragment.app.Fragment first = deviceFragments.get(0);
        if (first != null) {
            ((HomeDeviceFragment) first).isAllDevices = allMode;
        }
    }

    public void onAddClick() {
        // Drops down 10 px under the menu icon, not under the add icon that was tapped.
        addPopup.showAsDropDown(menuAnchor, 0, 10);
    }

    public void onMessageClick() {
        startActivity(new Intent(requireActivity(), NewMsgActivity.class));
    }

    public void onSearchClick() {
        // searchEditText is set only in onCreateView, so it is null before the view exists.
        if (searchEditText != null) {
            searchEditText.requestFocus();
        }
    }

    public void openBluetoothScan() {
        // Like loadOperationCards, this goes only to page 0 and does nothing when that page is
        // missing.
        androidx.fragment.app.Fragment first = deviceFragments.get(0);
        if (first != null) {
            ((HomeDeviceFragment) first).openScanHelp();
        }
    }

    public void openBluetoothSetup() {
        androidx.fragment.app.Fragment first = deviceFragments.get(0);
        if (first != null) {
            ((HomeDeviceFragment) first).openAddDevice();
        }
    }

    public void refreshHomeState() {
        // Reloads the devices only; reloadData reloads the families.
        viewModel.refreshDevices();
    }

    public void reloadData() {
        viewModel.loadFamilies();
    }

    /** Mode 1: a family with its device pages; mode 2: no family, the empty view. */
    public void setDisplayMode(int mode) {
        // Any mode other than 2, not only 1, shows the pager and hides the empty view.
        emptyView.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
    }

    public void showEmptyState() {
        setDisplayMode(2);
    }

    public void setGridMode(boolean grid) {
        isGridMode = grid;
        // Saved so that the next onViewCreated reads the same choice back.
        PreferenceStore.putBoolean(KEY_GRID_MODE, grid);
    }

    public void switchPage(int index) {
        // An index past the pages loaded so far leaves the pager where it is but is still stored;
        // e.g. with 3 pages, index 5 only sets currentPosition to 5.
        if (index < fragmentList.size()) {
            viewPager.setCurrentItem(index);
        }
        currentPosition = index;
    }

    /** The first guide step: the device card pair is brought into view once the list is laid out. */
    public void applyViewPair(ViewPairA pair) {
        if (pair.first != null) {
            // The rectangle is in the view's own coordinates and covers the whole view, so its
            // parents scroll until all of it is on screen; a null first view is skipped.
            pair.first.requestRectangleOnScreen(new android.graphics.Rect(0, 0, pair.first.getWidth(), pair.first.getHeight()));
        }
    }
}
