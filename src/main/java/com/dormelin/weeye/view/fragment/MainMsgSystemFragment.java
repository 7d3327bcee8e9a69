/*
 * Shows the system message list in a pull-to-refresh recycler view and lets the user switch into
 * an edit mode where messages are ticked for deletion. initView wires a touch interceptor, the
 * delete bar, the selection list and three RxBus subscriptions, then starts the first load.
 * loadData hands the real loading to a MessageListLoader posted to DeviceManager. The editing flag
 * is shared state: setEditMode writes it, loadData reads it to skip reloads, and onEditClick turns
 * it on or off from the edit and complete buttons. selectedItems drives the enabled state of the
 * delete bar through updateDeleteState, and onDestroy disposes the subscriptions that initView
 * created.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.cache4.CleanupCallback;
import app.cache4.ResultCode;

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

import java.util.ArrayList;
import java.util.List;

import subscribers.EventSubscriber;
import io.reactivex.disposables.Disposable;
import app.guide.SwipeTouchInterceptor;

public class MainMsgSystemFragment extends BaseRecyclerViewFragment<SystemMsgForMultiSelect> {

    @BindView(R.id.tv_delete)
    TextView deleteTv;
    @BindView(R.id.v_delete)
    View deleteImg;
    @BindView(R.id.tv_complete)
    View completeV;
    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.v_edit)
    View editV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Messages currently ticked; it is created in initView, so updateDeleteState and
     * clearSelection must not run before that.
     */
    public FragmentNotifyList selectedItems;
    /**
     * True while in edit mode; loadData checks it to skip reloads, and setEditMode is the only
     * method in this class that writes it.
     */
    public boolean editing = false;
    public EventSubscriber messageSubscription;
    public EventSubscriber listSubscription;
    public Disposable requestDisposable;
    /**
     * Sent along with the mode in every IntBoolPair that setEditMode posts.
     */
    public final int viewState = 2;

    @Override
    public final void initView() {
        super.initView();
        SwipeTouchInterceptor swipeTouchInterceptor = new SwipeTouchInterceptor();
        recyclerView.addOnItemTouchListener(swipeTouchInterceptor);
        swipeTouchInterceptor.tapListener = new CallbackDispatcher(this, 16);
        bottomV.setOnClickListener(new ScreenTrackerState(this, 7));
        // Must exist before updateDeleteState on the next line, which calls
        // selectedItems.isEmpty().
        selectedItems = new FragmentNotifyList(this, 4);
        updateDeleteState();
        // Hides the edit button if dataList is still empty at this point.
        updateEditVisibility();
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
        // Disposing any earlier subscriptions first keeps a second initView call from leaving
        // duplicate listeners on RxBus.
        DeviceUtils.dispose(listSubscription);
        DeviceUtils.dispose(messageSubscription);
        DeviceUtils.dispose(requestDisposable);
        // Events are subscribed on the io scheduler and observed on Schedulers.mainThread(), so
        // the subscriber's callback runs on the latter.
        Observable listEvents = RxBus.getInstance().toObservable(IntHolderD.class)
                .subscribeOn(provider.SchedulerProvider.io)
                .observeOn(schedulers.Schedulers.mainThread());
        // IntHolderD events go to SystemMsgDeleteCallback with 1, and EmptyStateK events further
        // down go to the same class with 0; errors use ON_ERROR_MISSING and completion uses
        // EMPTY_ACTION.
        EventSubscriber listSubscriber = new EventSubscriber(new SystemMsgDeleteCallback(this, 1),
                helpers.ObjectHelper.ON_ERROR_MISSING, helpers.ObjectHelper.EMPTY_ACTION);
        listEvents.subscribeWith(listSubscriber);
        listSubscription = listSubscriber;
        // BaseRecord events are handled by CleanupCallback and ResultCode rather than by this
        // fragment; the Disposable is kept only so onDestroy can release it.
        requestDisposable = RxBus.getInstance().toObservable(BaseRecord.class)
                .subscribeOn(provider.SchedulerProvider.io)
                .observeOn(schedulers.Schedulers.mainThread())
                .subscribe(new CleanupCallback(10), new ResultCode(10));

        Observable messageEvents = RxBus.getInstance().toObservable(EmptyStateK.class)
                .subscribeOn(provider.SchedulerProvider.io)
                .observeOn(schedulers.Schedulers.mainThread());
        EventSubscriber messageSubscriber = new EventSubscriber(new SystemMsgDeleteCallback(this, 0),
                helpers.ObjectHelper.ON_ERROR_MISSING, helpers.ObjectHelper.EMPTY_ACTION);
        messageEvents.subscribeWith(messageSubscriber);
        messageSubscription = messageSubscriber;
    }

    @Override
    public final BaseQuickAdapter createAdapter(ArrayList list) {
        BaseQuickAdapter adapter = new SystemMsgAdapter(list);
        // Taps on child views inside a row arrive through this listener, since
        // createItemClickListener supplies no whole-row listener.
        adapter.setOnItemChildClickListener(new SystemMsgChildClickListener(this));
        return adapter;
    }

    @Override
    public final BaseQuickAdapter.OnItemClickListener createItemClickListener(ArrayList list) {
        // No row click listener; rows react through the child-click listener and the interceptor's
        // tapListener set in initView.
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
    public final void loadData(BaseQuickAdapter adapter, ArrayList list, SwipeRefreshLayout layout) {
        // Refreshing is suppressed while the list is in edit mode
        if (editing) {
            // Turns the spinner off because the return below posts no MessageListLoader for this
            // request.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // Loading runs through DeviceManager, and the loader receives this fragment, the refresh
        // layout, the list and the adapter.
        DeviceManager.getInstance().post(new loaders.MessageListLoader(this, layout, list, adapter, 10));
    }

    /**
     * Asks before deleting; the given list goes only to the OK handler, while the cancel handler
     * never receives it.
     */
    public final void showDeleteConfirm(List list) {
        CommonUtils2.createMessageDialog(hostActivity,
                getString(R.string.alert_tips),
                getString(R.string.alert_delete),
                getString(R.string.com_ok),
                new DialogClickListener3(8, this, list),
                getString(R.string.com_cancel),
                new DialogClickListener2(21),
                true);
    }

    public final void updateDeleteState() {
        // The enabled state of deleteTv stands for all three views: an empty selection disables
        // them all, otherwise they are enabled only if deleteTv is still off, so repeated calls
        // change nothing.
        if (selectedItems.isEmpty()) {
            deleteTv.setEnabled(false);
            deleteImg.setEnabled(false);
            bottomV.setEnabled(false);
        } else if (!deleteTv.isEnabled()) {
            deleteTv.setEnabled(true);
            deleteImg.setEnabled(true);
            bottomV.setEnabled(true);
        }
    }

    /**
     * editing is set first, so a loadData arriving afterwards already sees the new mode. The
     * adapter must implement SelectableItem or the casts below throw ClassCastException. With
     * updateState true the mode is posted on RxBus as an IntBoolPair together with viewState.
     */
    public final void setEditMode(boolean editable, boolean updateState) {
        this.editing = editable;
        if (editable) {
            editV.setVisibility(View.GONE);
            ((SelectableItem) adapter).setSelected(true);
            bottomV.setVisibility(View.VISIBLE);
            completeV.setVisibility(View.VISIBLE);
        } else {
            editV.setVisibility(View.VISIBLE);
            ((SelectableItem) adapter).setSelected(false);
            bottomV.setVisibility(View.GONE);
            completeV.setVisibility(View.GONE);
        }
        // Disables pull-to-refresh while editing, so the gesture cannot start a reload.
        swipeRefreshLayout.setEnabled(!editable);
        if (updateState) {
            RxBus.getInstance().post(new IntBoolPair(editable, viewState));
        }
    }

    public final void updateEditVisibility() {
        // Edit mode is offered only when there is at least one message.
        if (dataList.isEmpty()) {
            editV.setVisibility(View.GONE);
        } else {
            editV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the flag on each message, empties selectedItems, then disables the delete bar; the
     * adapter is not asked to redraw here.
     */
    public final void clearSelection() {
        for (Object msg : dataList) {
            ((SystemMsgForMultiSelect) msg).isSelected = false;
        }
        selectedItems.clear();
        updateDeleteState();
    }

    @OnClick
    public void onEditClick(View view) {
        int id = view.getId();
        if (id == R.id.v_edit) {
            setEditMode(true, true);
        } else if (id == R.id.tv_complete) {
            setEditMode(false, true);
            clearSelection();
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

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_msg_system;
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Reloads the list each time the page becomes visible.
        if (visible) {
            refreshData();
        }
    }

    /** FragmentNotifyList calls this after an item was really added to or removed from the selection. */
    public final void onSelectionChanged() {
        updateDeleteState();
    }
}
