/*
 * Shows a pull-to-refresh list of multi-select message rows and manages their selection for a host
 * screen. The list shows a spinner and starts loading as soon as the view is set up. Selecting
 * all, selecting one row and marking rows read all end in updateSelectAllState, which reports
 * whether any row is selected to selectionListener. deleteSelected and read gather the selected
 * rows and pass them to subclass hooks, which are called only when at least one row is selected.
 * Edit mode turns on the adapter's selection display and turns off pull-to-refresh.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.view.adapter.SelectableItem;

import java.util.ArrayList;
import java.util.List;

import app.alarm.ui.BoolResultCallback;
import app.alarm.ui.ResultCallback;
import app.guide.SwipeTouchInterceptor;

public abstract class BaseMsgFragment<E, T extends BaseMultiSelectBean<E>> extends
        BaseRecyclerViewFragment<T> implements SelectableFragment {

    /**
     * The last "something is selected" state sent to selectionListener, so that
     * updateSelectAllState reports true only when the state changes from false.
     */
    public boolean hasSelection;

    public ResultCallback selectionCallback;

    public BoolResultCallback selectionListener;

    @Override
    public final void setSelectionCallback(ResultCallback callback) {
        this.selectionCallback = callback;
    }

    @Override
    public final void dismissLoading() {
        // baseActivity is checked because it can be null, and then there is no loading indicator
        // to dismiss.
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public final void initData() {
        super.initData();
        // Clicks on child views inside a row go to MsgItemChildClickListener, which receives this
        // fragment.
        adapter.setOnItemChildClickListener(new MsgItemChildClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        SwipeTouchInterceptor interceptor = new SwipeTouchInterceptor();
        recyclerView.addOnItemTouchListener(interceptor);

        // Taps that the interceptor catches are passed to a CallbackDispatcher built with this
        // fragment and 3.
        interceptor.tapListener = new CallbackDispatcher(this, 3);

        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // onRefresh is called directly to start the first load.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public final BaseQuickAdapter.OnItemClickListener createItemClickListener(ArrayList data) {
        // No whole-row click listener is returned; rows react only through child-view clicks and
        // the tap interceptor.
        return null;
    }

    @Override
    public View createEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        ImageView emptyImg = emptyView.findViewById(R.id.iv_empty_view_ic);
        emptyImg.setImageResource(R.drawable.ic_empty_view_no_messages);
        TextView emptyTip = emptyView.findViewById(R.id.tv_empty_view_tip);
        emptyTip.setText(R.string.com_nodata);
        return emptyView;
    }

    @Override
    public final void setAllSelected(boolean selected, boolean animate) {
        // Only rows that isSelectable accepts are changed; for example, if two of three rows are
        // selectable, setAllSelected(true, ...) selects those two and leaves the third as it was.
        for (T item : dataList) {
            if (isSelectable(item)) {
                item.isSelected = selected;
            }
        }

        // With animate false the flags change but the adapter is not refreshed, so the caller must
        // redraw the list itself; the selection state is still recomputed.
        if (animate) {
            adapter.notifyDataSetChanged();
        }

        updateSelectAllState();
    }

    public abstract boolean isSelectable(BaseMultiSelectBean item);

    @Override
    public final void setSelectionListener(BoolResultCallback listener) {
        this.selectionListener = listener;
    }

    /**
     * Receives a non-empty list of the selected rows built by deleteSelected.
     */
    public abstract void onSelectedConfirmed(List selected);

    @Override
    public final void setEditMode(boolean edit) {
        ((SelectableItem) adapter).setSelected(edit);
        // Pull-to-refresh stays disabled for as long as edit mode is on.
        swipeRefreshLayout.setEnabled(!edit);
    }

    // 仅在选中状态变化时通知监听者
    public final void updateSelectAllState() {
        // The scan stops at the first selected row, so finding a selection does not cost a full
        // pass.
        boolean hasSel = false;

        List<T> list = dataList;
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).isSelected) {
                hasSel = true;
                break;
            }
        }

        // True is sent only on the change from no selection to some, while false is sent on every
        // call with nothing selected; for example, select, select, clear, clear sends true, false,
        // false.
        if (hasSel) {
            if (hasSelection == false) {
                if (selectionListener != null) {
                    selectionListener.onResult2(true);
                }
                hasSelection = true;
            }
        } else {
            if (selectionListener != null) {
                selectionListener.onResult2(false);
            }
            hasSelection = false;
        }
    }

    @Override
    public final void deleteSelected() {
        // The list is created only when the first selected row is found, so an empty selection
        // never reaches onSelectedConfirmed.
        List selected = null;

        for (T item : dataList) {
            if (item.isSelected) {
                if (selected == null) {
                    selected = new ArrayList<>();
                }
                selected.add(item);
            }
        }

        if (selected != null) {
            onSelectedConfirmed(selected);
        }
    }

    /**
     * The page's "read" button (MainMsgClickListener2): the selected rows are handed to
     * onReadConfirmed, as deleteSelected hands them to onSelectedConfirmed.
     */
    public final void read() {
        List selected = null;
        for (T item : dataList) {
            if (item.isSelected) {
                if (selected == null) {
                    selected = new ArrayList<>();
                }
                selected.add(item);
            }
        }
        // As in deleteSelected, onReadConfirmed runs only when at least one row was selected.
        if (selected != null) {
            onReadConfirmed(selected);
        }
    }

    /**
     * Marks the rows read; a page whose rows carry no read state only ends their selection.
     */
    public void onReadConfirmed(List selected) {
        // Each passed row is deselected; the list is then redrawn and the selection state
        // recomputed, which sends false if no other row is still selected.
        for (Object item : selected) {
            ((BaseMultiSelectBean) item).isSelected = false;
        }
        adapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    public abstract void showShareRequestDialog(Object obj);
}
