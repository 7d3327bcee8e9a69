/*
 * Adds multi-select and delete to the list fragment, whose items wrap their data with an
 * isSelected flag. A child click on a row either toggles that row's checkbox or, outside
 * multi-choose mode, passes the item's data to handleItemClick. A tap reported by the swipe
 * interceptor deletes that single row. Edit mode, select-all and delete-selected are driven from
 * outside, and selection changes are reported to an OnSelectListener. The adapter from
 * createAdapter must implement IMultiChoose, because it is cast to that type.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.view.SwipeLayout;

import app.guide.SwipeTouchInterceptor;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.dormelin.weeye.view.OnSelectListener;
import com.dormelin.weeye.view.adapter.IMultiChoose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseShareMsgFragment<E, T extends BaseMultiSelectBean<E>> extends BaseRecyclerViewFragment<T> {
    private OnSelectListener listener;
    /**
     * Tracks whether true was last reported to the listener, so that true is sent only when the
     * selection goes from none to some.
     */
    private boolean isExistSelected;

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after super.initData, so the adapter already exists.
        initItemClick();
    }

    private void initItemClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The checkbox is flipped by hand and its new state is copied to the item, keeping
                // the view and the bean in step.
                if (view.getId() == R.id.ll_checkbox) {
                    CheckBox cbDelect = view.findViewById(R.id.checkbox);
                    boolean isChecked = cbDelect.isChecked();
                    T item = (T) baseQuickAdapter.getItem(i);
                    cbDelect.setChecked(!isChecked);
                    item.isSelected = !isChecked;
                    selectOrUnselectOne(item.isSelected);
                } else if (view.getId() == R.id.layout) {
                    if (((IMultiChoose) baseQuickAdapter).enableMultiChoose()) return;
                    T item = (T) baseQuickAdapter.getItem(i);
                    handleItemClick(item.data);
                }
            }
        });
    }

    protected abstract void handleItemClick(E data);

    @Override
    public void initView() {
        super.initView();
        initSwipe();
        // Data is requested as soon as the views are set up, without waiting for a pull gesture.
        getData();
    }

    private void initSwipe() {
        SwipeTouchInterceptor onSwipeItemTouchListener = new SwipeTouchInterceptor();
        recyclerView.addOnItemTouchListener(onSwipeItemTouchListener);
        onSwipeItemTouchListener.tapListener = view -> {
            // The interceptor hands back a view whose tag is expected to be the row's bean. A view
            // without a tag deletes nothing.
            T msgBean = (T) view.getTag();
            if (msgBean != null) {
                deleteMsgList(Collections.singletonList(msgBean));
            }
        };
    }

    @Override
    protected final BaseQuickAdapter.OnItemClickListener getItemClickListener(List<T> dataList) {
        // Returning null makes the base class skip setOnItemClickListener, so row clicks arrive
        // only through the child-click listener.
        return null;
    }

    public void showLoading() {
        if (baseActivity != null) baseActivity.showLoading();
    }

    public void dismissLoading() {
        if (baseActivity != null) baseActivity.dismissLoading();
    }

    @Override
    protected View getEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        ImageView tvEmptyViewIc = emptyView.findViewById(R.id.iv_empty_view_ic);
        tvEmptyViewIc.setImageResource(R.drawable.ic_empty_view_no_messages);
        TextView tvEmptyViewTip = (TextView) emptyView.findViewById(R.id.tv_empty_view_tip);
        tvEmptyViewTip.setText(R.string.com_nodata);
        return emptyView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_msg;
    }

    private void selectOrUnselectOne(boolean selected) {
        updateBottomUI();
    }

    public void showOrHideEditUI(boolean isEditMode) {
        ((IMultiChoose) adapter).enableMultiChoose(isEditMode);
        // Pull-to-refresh is turned off while editing and turned back on when editing ends.
        if (isEditMode) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    private void updateBottomUI() {
        boolean existsSelected = false;
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            T messageBean = dataList.get(i);
            if (messageBean.isSelected) {
                existsSelected = true;
                break;
            }
        }
        // For example, selecting two rows in turn sends true once, and clearing one of them sends
        // nothing. Clearing the last one sends false, and false is sent again on every update
        // while nothing is selected.
        if (existsSelected) {
            if (!isExistSelected) {
                if (null != listener) listener.onExistSelected(true);
                isExistSelected = true;
            }
        } else {
            if (null != listener) listener.onExistSelected(false);
            isExistSelected = false;
        }
    }

    public void selectAll(boolean selected) {
        for (T t : dataList) {
            // Items the subclass marks as not deletable keep their current selection. The whole
            // list is then redrawn so the checkboxes match.
            if (isCanBeDeleted(t)) {
                t.isSelected = selected;
            }
        }
        adapter.notifyDataSetChanged();
        updateBottomUI();
    }

    private List<T> getSelectedList() {
        // Stays null when nothing is selected, and deleteSelectedMsg relies on that to skip the
        // delete call.
        List<T> selectedList = null;
        for (T t : dataList) {
            if (t.isSelected) {
                if (selectedList == null) {
                    selectedList = new ArrayList<>();
                }
                selectedList.add(t);
            }
        }
        return selectedList;
    }

    public void deleteSelectedMsg() {
        List<T> selectedList = getSelectedList();
        if (selectedList != null) {
            deleteMsgList(selectedList);
        }
    }

    protected abstract boolean isCanBeDeleted(T t);

    protected abstract void deleteMsgList(List<T> msgBeans);
}
