/*
 * Shows the system message list and lets a host screen drive it through the SelectableFragment
 * interface. The host registers two callbacks, toggles edit mode, selects or clears every item and
 * triggers deletion. initView builds the selection list, subscribes three RxBus streams and starts
 * the first load; loadData posts a MessageListLoader to DeviceManager unless editing is set.
 * selectedItems is the shared state: setAllSelected and the selection list's onSelectionChanged
 * both end in updateDeleteState, which toggles the delete bar and reports to selectionListener.
 * onDestroy releases what initView subscribed.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.alarm.ui.BoolResultCallback;
import app.alarm.ui.ResultCallback;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.bean.SystemMsgForMultiSelect;
import com.dormelin.weeye.view.adapter.SelectableItem;
import com.dormelin.weeye.view.adapter.SystemMsgAdapter;

import app.callback11.DeviceManager;
import app.util.CommonUtils2;
import tools.DeviceUtils;
import app.BaseRecord;
import app.EmptyStateK;
import app.IntBoolPair;
import app.IntHolderD;
import app.callbacks.ResultFlagHandler;
import app.cache4.CleanupCallback;

import java.util.ArrayList;
import java.util.List;

import loaders.MessageListLoader;
import subscribers.EventSubscriber;
import io.reactivex.disposables.Disposable;
import app.guide.SwipeTouchInterceptor;

public class MainMsgSystemFragment_1 extends BaseRecyclerViewFragment<SystemMsgForMultiSelect> implements SelectableFragment {
    @BindView(R.id.tv_delete)
    TextView deleteTv;
    @BindView(R.id.v_delete)
    View deleteImg;
    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Told whether dataList has any item when notifySelectionChanged runs; it may stay null.
     */
    public ResultCallback callback;
    /** Told whether any item is selected each time the delete bar is refreshed; may stay null. */
    public BoolResultCallback selectionListener;
    public FragmentNotifyList selectedItems;
    public EventSubscriber listSubscription;
    public EventSubscriber messageSubscription;
    public Disposable requestDisposable;
    /**
     * Written only in applyEditMode; loadData reads it to skip reloads.
     */
    public boolean editing = false;
    public final int viewState = 2;

    @Keep
    public static MainMsgSystemFragment_1 newInstance() {
        return new MainMsgSystemFragment_1();
    }

    @Override
    public final void setSelectionCallback(ResultCallback callback1) {
        callback = callback1;
    }

    @Override
    public final void setSelectionListener(BoolResultCallback listener) {
        selectionListener = listener;
    }

    /** Same as a tap on the delete bar: asks to delete the selected messages. */
    @Override
    public final void deleteSelected() {
        // Passes the selectedItems list itself to the dialog rather than a copy.
        showDeleteConfirm(selectedItems);
    }

    @Override
    public final void initView() {
        super.initView();
        SwipeTouchInterceptor swipeTouchInterceptor = new SwipeTouchInterceptor();
        recyclerView.addOnItemTouchListener(swipeTouchInterceptor);
        swipeTouchInterceptor.tapListener = new CallbackDispatcher(this, 17);
        bottomV.setOnClickListener(new ScreenTrackerState(this, 8));
        // Must exist before updateDeleteState, which reads it and may report to selectionListener.
        selectedItems = new FragmentNotifyList(this, 5);
        updateDeleteState();
        // This reaches only a callback registered before initView, and in this file nothing else
        // calls it.
        notifySelectionChanged();
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
        // Releasing earlier subscriptions first avoids duplicate RxBus listeners if initView runs
        // again.
        DeviceUtils.dispose(listSubscription);
        DeviceUtils.dispose(messageSubscription);
        DeviceUtils.dispose(requestDisposable);
        Observable listEvents = RxBus.getInstance().toObservable(IntHolderD.class)
                .subscribeOn(provider.SchedulerProvider.io)
                .observeOn(schedulers.Schedulers.mainThread());
        // IntHolderD and EmptyStateK events go to MainMsgSystemDeleteCallback with 1 and 0
        // respectively, both observed on Schedulers.mainThread().
        EventSubscriber listSubscriber = new EventSubscriber(new MainMsgSystemDeleteCallback(this, 1),
                helpers.ObjectHelper.ON_ERROR_MISSING, helpers.ObjectHelper.EMPTY_ACTION);
        listEvents.subscribeWith(listSubscriber);
        listSubscription = listSubscriber;

        // BaseRecord events are handled by CleanupCallback and ResultFlagHandler; only the
        // Disposable is kept, so onDestroy can release it.
        requestDisposable = RxBus.getInstance().toObservable(BaseRecord.class)
                .subscribeOn(provider.SchedulerProvider.io)
                .observeOn(schedulers.Schedulers.mainThread())
                .subscribe(new CleanupCallback(10), new ResultFlagHandler(10));

        Observable messageEvents = RxBus.getInstance().toObservable(EmptyStateK.class)
                .subscribeOn(provider.SchedulerProvider.io)
                .observeOn(schedulers.Schedulers.mainThread());
        EventSubscriber messageSubscriber = new EventSubscriber(new MainMsgSystemDeleteCallback(this, 0),
                helpers.ObjectHelper.ON_ERROR_MISSING, helpers.ObjectHelper.EMPTY_ACTION);
        messageEvents.subscribeWith(messageSubscriber);
        messageSubscription = messageSubscriber;
    }

    @Override
    public final BaseQuickAdapter createAdapter(ArrayList list) {
        BaseQuickAdapter adapter = new SystemMsgAdapter(list);
        adapter.setOnItemChildClickListener(new SystemMsgItemChildClickListener(this));
        return adapter;
    }

    @Override
    public final BaseQuickAdapter.OnItemClickListener createItemClickListener(ArrayList list) {
        return null;
    }

    @Override
    public final View createEmptyView() {
        View emptyV = getLayoutInflater().inflate(R.layout.empty_view, null);
        ImageView iconV = emptyV.findViewById(R.id.iv_empty_view_ic);
        TextView emptyTv = emptyV.findViewById(R.id.tv_empty_view_tip);
        iconV.setImageResource(R.drawable.ic_empty_view_no_messages);
        emptyTv.setText(R.string.com_nodata);
        return emptyV;
    }

    @Override
    public final void loadData(BaseQuickAdapter adapter, ArrayList dataList, SwipeRefreshLayout layout) {
        // Refreshing is suppressed while the list is in edit mode
        if (editing) {
            // Stops the spinner because no loader is posted for this call.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        DeviceManager.getInstance().post(new MessageListLoader(this, layout, dataList, adapter, 10));
    }

    public final void notifySelectionChanged() {
        if (callback != null) {
            // Reports whether the list has data, not whether anything is selected; selection state
            // goes to selectionListener instead.
            callback.onResult(!dataList.isEmpty());
        }
    }

    @Override
    public final void setAllSelected(boolean selected, boolean notifyChange) {
        ArrayList list = dataList;
        for (Object msg : list) {
            ((SystemMsgForMultiSelect) msg).isSelected = selected;
        }
        selectedItems.clear();
        if (selected) {
            selectedItems.addAll(list);
        }
        if (notifyChange) {
            adapter.notifyDataSetChanged();
        }
        updateDeleteState();
    }

    @Override
    public final void setEditMode(boolean editable) {
        // This interface path never posts IntBoolPair; only applyEditMode with notifyParent true
        // does.
        applyEditMode(editable, false);
    }

    public final void applyEditMode(boolean editable, boolean notifyParent) {
        // editing is set before the views change, so a later loadData sees the new mode.
        this.editing = editable;
        if (editable) {
            ((SelectableItem) adapter).setSelected(true);
            bottomV.setVisibility(View.VISIBLE);
        } else {
            ((SelectableItem) adapter).setSelected(false);
            bottomV.setVisibility(View.GONE);
        }
        // Keeps pull-to-refresh off while editing.
        swipeRefreshLayout.setEnabled(!editable);
        if (notifyParent) {
            RxBus.getInstance().post(new IntBoolPair(editable, viewState));
        }
    }

    public final void updateDeleteState() {
        // deleteTv's enabled state stands for all three views, so nothing is set again once they
        // are already enabled.
        if (selectedItems.isEmpty()) {
            deleteTv.setEnabled(false);
            deleteImg.setEnabled(false);
            bottomV.setEnabled(false);
        } else if (!deleteTv.isEnabled()) {
            deleteTv.setEnabled(true);
            deleteImg.setEnabled(true);
            bottomV.setEnabled(true);
        }
        // Unlike the view updates, the listener hears the current state on every call, even when
        // nothing changed.
        if (selectionListener != null) {
            selectionListener.onResult2(!selectedItems.isEmpty());
        }
    }


    public final void showDeleteConfirm(List list) {
        // The list goes only to the OK handler; the cancel handler does not receive it.
        CommonUtils2.createMessageDialog(hostActivity,
                getString(R.string.alert_tips),
                getString(R.string.alert_delete),
                getString(R.string.com_ok),
                new DialogClickListener3(11, this, list),
                getString(R.string.com_cancel),
                new DialogClickListener2(24),
                true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_msg_system_1;
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Reloads the list each time the page becomes visible.
        if (visible) {
            refreshData();
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the three subscriptions made in initView before the base class tears down.
        DeviceUtils.dispose(messageSubscription);
        DeviceUtils.dispose(listSubscription);
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }

    /** FragmentNotifyList calls this after an item was really added to or removed from the selection. */
    public final void onSelectionChanged() {
        updateDeleteState();
    }
}
