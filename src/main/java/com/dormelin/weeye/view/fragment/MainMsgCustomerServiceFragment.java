/*
 * Hosts the customer-service message screen: a pager over a work-order list and a customer-service
 * message list, with tabs, a multi-select mode and a bottom action bar. initData builds the page
 * list, and initView needs that list to wire the bottom-bar buttons, selection callbacks, pager
 * adapter, tab indicator and two event subscriptions. setMultiChoose and setAllChecked pass
 * edit-mode and select-all state to whichever page currentPage points at, and multi-select changes
 * can be broadcast on the EventBus. Both subscriptions are held in fields so initView can replace
 * them and onDestroy can dispose them.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.NewBaseFragment;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.TabNavigatorAdapter;

import app.EventBus;
import app.IntBoolPair;
import app.IntHolderC;
import app.IntHolderD;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import app.core.MagicIndicatorHelper;
import app.dispatch3.ThreadLocalHolder;
import app.pager.FragmentPageAdapter;

import tools.DeviceUtils;
import helpers.ObjectHelper;
import subscribers.EventSubscriber;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MainMsgCustomerServiceFragment extends NewBaseFragment {

    @BindView(R.id.rl_bottom)
    View bottomV;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.rl_checkbox)
    View checkBoxRl;

    @BindView(R.id.tv_delete)
    TextView deleteTv;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.iv_multi_choose)
    View multiChooseV;

    @BindView(R.id.tv_read)
    TextView readTv;

    @BindView(R.id.tv_single_title)
    View singleTitle;
    /**
     * Subscription to IntHolderD events from RxBus; initView replaces it and onDestroy disposes
     * it.
     */
    public EventSubscriber busSubscription;
    /**
     * Subscription to IntHolderC events from EventBus, handled by callback variant 1; initView
     * also replaces it and onDestroy disposes it.
     */
    public EventSubscriber unreadSubscription;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pager pages in display order: index 0 is the work-order page and index 1 the
     * customer-service message page, matching the order of the tab titles added in initView. Null
     * until initData runs.
     */
    public ArrayList fragments = null;
    public boolean useTabs;
    /**
     * Index into fragments used by setMultiChoose and setAllChecked, and the item the pager opens
     * on in tab mode. It must name a SelectableFragment page, or the casts there fail.
     */
    public int currentPage = 0;
    /**
     * Current multi-select state; setMultiChoose compares against it, so a repeated call with the
     * same value does nothing.
     */
    public boolean multiChoose = false;
    /**
     * Message-type tag sent with every multi-select broadcast.
     */
    public final int msgType = 3;

    @Override
    public final void initData() {
        CloudConfigLoader.isCustomerServiceSupported(getActivity());
        // useTabs is set true whatever the support check returns, so the list always gets both
        // pages and initView takes the tab branch.
        this.useTabs = true;
        ArrayList arrayList = new ArrayList();
        this.fragments = arrayList;
        arrayList.add(new CustomerWorkOderFragment());
        if (this.useTabs) {
            this.fragments.add(new CustomerServiceMsgFragment());
        }
    }

    @Override
    public final void initView() {
        int i = 0;
        // The delete, complete and read buttons share one listener type, told apart by tags 0, 1
        // and 2.
        this.bottomV.findViewById(R.id.tv_delete).setOnClickListener(new MainMsgClickListener2(this, i));
        this.bottomV.findViewById(R.id.tv_complete).setOnClickListener(new MainMsgClickListener2(this, 1));
        this.bottomV.findViewById(R.id.tv_read).setOnClickListener(new MainMsgClickListener2(this, 2));
        // Pages that support selection report selection changes back to this fragment through
        // callback variant 0.
        Iterator it = this.fragments.iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (fragment instanceof SelectableFragment) {
                ((SelectableFragment) fragment).setSelectionListener(new CustomerServiceCallback(this, i));
            }
        }
        // Disposing any earlier subscriptions first keeps a repeated initView from leaving
        // duplicate handlers attached.
        DeviceUtils.dispose(this.busSubscription);
        DeviceUtils.dispose(this.unreadSubscription);
        // Bus events are subscribed on the io scheduler but delivered on the main thread, so
        // callback variant 2 may touch views.
        Observable busStream = RxBus.getInstance().toObservable(IntHolderD.class).observeOn(schedulers.Schedulers.mainThread()).subscribeOn(Schedulers.io());
        CustomerServiceCallback busCallback = new CustomerServiceCallback(this, 2);
        io.reactivex.functions.Consumer<Throwable> errorConsumer = ObjectHelper.errorConsumer;
        io.reactivex.functions.Action emptyAction = ObjectHelper.emptyAction;
        EventSubscriber eventSubscriber = new EventSubscriber(busCallback, errorConsumer, emptyAction);
        busStream.subscribe(eventSubscriber);
        this.busSubscription = eventSubscriber;
        this.viewPager.addOnPageChangeListener(new IndicatorPageListener(this, 8));
        this.viewPager.setAdapter(new FragmentPageAdapter(getChildFragmentManager(), this.fragments));
        if (this.useTabs) {
            // Tab mode hides the single title and the multi-select icon (8 is View.GONE) and shows
            // the indicator (0 is View.VISIBLE).
            this.singleTitle.setVisibility(8);
            this.magicIndicator.setVisibility(0);
            this.multiChooseV.setVisibility(8);
            int currentItem = this.currentPage;
            ArrayList titles = new ArrayList();
            titles.add(getString(R.string.msg_work_order));
            titles.add(getString(R.string.com_customer_msg));
            Resources resources = getResources();
            ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
            // Unselected tabs use the dark font colour and the selected tab uses the main colour;
            // both go to the navigator adapter with the two titles.
            int normalColor = resources.getColor(R.color.font_dark, null);
            int selectedColor = getResources().getColor(R.color.color_main, null);
            CommonNavigator navigator = new CommonNavigator(getContext());
            navigator.setAdapter(new TabNavigatorAdapter(this, titles, selectedColor, normalColor));
            this.magicIndicator.setNavigator(navigator);
            // The indicator is bound to the pager before setCurrentItem, so it tracks both
            // scrolling and the restored page.
            MagicIndicatorHelper.bind(this.magicIndicator, this.viewPager);
            this.viewPager.setCurrentItem(currentItem);
        } else {
            this.singleTitle.setVisibility(0);
            this.magicIndicator.setVisibility(8);
            this.multiChooseV.setVisibility(8);
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.view_pager, (Fragment) this.fragments.get(0), null);
        }
        // Unlike the bus stream, this one has no observeOn, so its events are not moved to the
        // main thread.
        Observable unreadStream = EventBus.getDefault().observe(IntHolderC.class).subscribeOn(Schedulers.io());
        EventSubscriber eventSubscriber2 = new EventSubscriber(new CustomerServiceCallback(this, 1), errorConsumer, emptyAction);
        unreadStream.subscribe(eventSubscriber2);
        this.unreadSubscription = eventSubscriber2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_msg_customer_service;
    }

    public final void setMultiChoose(boolean b, boolean b2) {
        // Only a real state change updates the views, the page and the broadcast.
        if (this.multiChoose != b) {
            this.multiChoose = b;
            // Entering multi-select hides the icon and shows the select-all row and bottom bar.
            // Leaving reverses this and unchecks the select-all box, so it starts cleared next
            // time.
            if (b) {
                this.multiChooseV.setVisibility(8);
                this.checkBoxRl.setVisibility(0);
                this.bottomV.setVisibility(0);
            } else {
                this.multiChooseV.setVisibility(0);
                this.checkBoxRl.setVisibility(8);
                this.bottomV.setVisibility(8);
                this.checkBox.setChecked(false);
            }
            ((SelectableFragment) this.fragments.get(this.currentPage)).setEditMode(b);
            // b2 decides whether the change is posted as an IntBoolPair tagged with msgType 3;
            // passing false changes only local state.
            if (b2) {
                EventBus.getDefault().post(new IntBoolPair(b, this.msgType));
            }
        }
    }

    /**
     * Passes select-all to the current page with both flags unchanged.
     */
    public final void setAllChecked(boolean z, boolean b) {
        ((SelectableFragment) this.fragments.get(this.currentPage)).setAllSelected(z, b);
    }

    @Override
    public final void onDestroy() {
        // Both subscriptions are disposed before the superclass teardown runs.
        EventSubscriber eventSubscriber = this.busSubscription;
        DeviceUtils.dispose(eventSubscriber);
        EventSubscriber eventSubscriber2 = this.unreadSubscription;
        if (eventSubscriber2 != null) {
            DeviceUtils.dispose(eventSubscriber2);
        }
        super.onDestroy();
    }

    @OnClick
    public void onMultiClick(View view) {
        // One handler serves both bound views and branches on the clicked id.
        int id = view.getId();
        if (id == R.id.iv_multi_choose) {
            // The icon only enters multi-select, and it always broadcasts the change.
            setMultiChoose(true, true);
            return;
        }
        if (id == R.id.rl_checkbox) {
            // Toggles the select-all box and applies the new state to the current page: an
            // unchecked box becomes checked and setAllChecked(true, true) is called.
            boolean checked = !this.checkBox.isChecked();
            this.checkBox.setChecked(checked);
            setAllChecked(checked, true);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z && this.currentPage == 1) {
            MainActivity activity = (MainActivity) getActivity();
        }
    }
}
