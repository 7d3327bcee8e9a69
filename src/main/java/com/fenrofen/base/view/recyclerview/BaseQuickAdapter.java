/*
 * Adapts a list of items to a RecyclerView whose rows run, in adapter order, as one header row,
 * the data rows, one footer row and a load-more row. While the data is empty and an empty view is
 * set, only the header, empty and footer rows are shown. getItemCount, getItemViewType and
 * onBindViewHolder all derive positions from the same counts, and the add, set and remove methods
 * add the header offset before notifying. Binding a row near the end drives load-more through
 * autoLoadMore, and the caller reports back with loadMoreComplete, loadMoreEnd or loadMoreFail.
 * Data-row holders are built by reflection from the holder class named in the subclass's type
 * arguments.
 */
package com.fenrofen.base.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.fenrofen.base.view.recyclerview.loadmore.LoadMoreView;
import com.fenrofen.base.view.recyclerview.loadmore.SimpleLoadMoreView;
import com.fenrofen.base.view.recyclerview.util.MultiTypeDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T, one layout per item (or one per view type through
 * onCreateDefViewHolder or a MultiTypeDelegate), with a header, a footer, an empty view and a
 * load-more row. Subclasses fill each row in convert. Positions given to the listeners and to
 * getItem are positions in the data, without the header.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final String TAG = BaseQuickAdapter.class.getSimpleName();

    /**
     * View types of the fixed rows. onCreateViewHolder and onBindViewHolder switch on these values
     * before they reach the data branch, so a data view type from getDefItemViewType or a
     * MultiTypeDelegate must not equal any of them.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Taken from the parent in each onCreateViewHolder call, so it stays null until the first
     * holder has been created.
     */
    public Context mContext;
    /**
     * Layout of every data row when no MultiTypeDelegate is set. A 0 from the constructor leaves
     * it at 0, so onCreateDefViewHolder must then be overridden or a delegate set.
     */
    protected int mLayoutResId;
    /**
     * Set in onCreateViewHolder; getItemView inflates with it, so inflating works only once a
     * holder has been created.
     */
    protected LayoutInflater mLayoutInflater;
    /**
     * The caller's list is held as given, not copied, by the constructor and setNewData. Changes
     * made to it outside this adapter's methods reach the RecyclerView only after some notify
     * call.
     */
    protected List<T> mData;

    // load more
    private boolean mNextLoadEnable = false;
    /**
     * mLoadMoreEnable switches the load-more row on or off as a whole. mNextLoadEnable turns false
     * in loadMoreEnd and true again in loadMoreComplete, resetLoadMore, openLoadMore and
     * setNewData.
     */
    private boolean mLoadMoreEnable = false;
    /**
     * True while a load is under way; callers set it to hold load-more back (no new request starts
     * while it is true).
     */
    public boolean isLoading = false;
    /**
     * Holds the load-more status (default, loading, fail or end) and draws the row for it.
     */
    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * How many rows from the end binding starts a request. With 1 and 10 data rows plus the
     * load-more row, getItemCount() is 11 and autoLoadMore goes on only for position 10, the
     * load-more row itself.
     */
    private int mPreLoadNumber = 1;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    // header, footer, empty
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mIsUseEmpty = true;

    /**
     * Set by bindToRecyclerView, setOnLoadMoreListener or setRecyclerView. The load request is
     * posted to it, and getViewByPosition(position, viewId) looks rows up in it.
     */
    private RecyclerView mRecyclerView;
    private MultiTypeDelegate<T> mMultiTypeDelegate;

    /**
     * A null list becomes a new empty ArrayList, so mData is never null after construction.
     */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Fills one data row. onBindViewHolder calls it with the item at the row's data position,
     * which is the adapter position minus the header row.
     */
    protected abstract void convert(K helper, T item);

    // ---- the RecyclerView

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * Sets this adapter on the RecyclerView and keeps the RecyclerView, which getViewByPosition
     * and the load-more callbacks use.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Throws whenever a RecyclerView is already held, including one kept by
        // setOnLoadMoreListener or setRecyclerView.
        if (getRecyclerView() != null) {
            throw new RuntimeException("Don't bind twice");
        }
        setRecyclerView(recyclerView);
        getRecyclerView().setAdapter(this);
    }

    // ---- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        // Turns load-more on and clears isLoading. An earlier RecyclerView is kept, and
        // recyclerView is taken only when none is held.
        openLoadMore(requestLoadMoreListener);
        if (getRecyclerView() == null) {
            setRecyclerView(recyclerView);
        }
    }

    private void openLoadMore(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        isLoading = false;
    }

    public void setLoadMoreView(LoadMoreView loadingView) {
        this.mLoadMoreView = loadingView;
    }

    /**
     * 1 while the load-more row is shown: a listener is set, loading more is on, and there is
     * data (the end row counts unless it is set to be gone).
     */
    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        // After loadMoreEnd(true) the row disappears. After loadMoreEnd(false) it stays so that it
        // can show the end status.
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone()) {
            return 0;
        }
        // No load-more row without data, so an empty list never asks for more and shows the empty
        // view instead.
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    public int getLoadMoreViewPosition() {
        // The row after the header, data and footer rows. With a header, 10 items and a footer
        // this is 12. It does not depend on whether the row is shown, so it still gives the former
        // place of a row being removed.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * The status of the load-more row, one of LoadMoreView's STATUS_ values.
     */
    public int getLoadMoreStatus() {
        return mLoadMoreView.getLoadMoreStatus();
    }

    /**
     * Starts load-more afresh: a former end or failure no longer stops the next request.
     */
    public void resetLoadMore() {
        mNextLoadEnable = true;
        isLoading = false;
        // Changes state only and notifies nothing; the row shows the default status on its next
        // bind.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /**
     * No more data: shows the end row, and stops asking for more.
     */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        // Nothing to do while no load-more row is shown.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        isLoading = false;
        mNextLoadEnable = false;
        // With gone, getLoadMoreViewCount now returns 0 (no next load and the end row set to
        // gone), so the row is reported as removed at its former position. Otherwise it stays and
        // is rebound with the end status.
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /**
     * This load is done; the next one starts when the list is scrolled to its end again.
     */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        isLoading = false;
        mNextLoadEnable = true;
        // Back to the default status, which autoLoadMore needs before it starts another request.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        // The rebind runs onBindViewHolder and so autoLoadMore on this row. If it is still within
        // mPreLoadNumber of the end, for example when the loaded page added no rows, the next
        // request starts at once.
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * This load failed: shows the failed row, which retries when tapped.
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        isLoading = false;
        // mNextLoadEnable is left as it is. The fail status blocks autoLoadMore until a tap on the
        // row goes through notifyLoadMoreToLoading.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void setEnableLoadMore(boolean enable) {
        // The row count is compared before and after the switch, and only a change from 1 to 0 or
        // from 0 to 1 is reported to the RecyclerView.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();

        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else {
            if (newLoadMoreCount == 1) {
                // A newly shown row starts at the default status, so binding it can start a
                // request.
                mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                notifyItemInserted(getLoadMoreViewPosition());
            }
        }
    }

    /**
     * As setEnableLoadMore(enable), then a shown load-more row takes the given status (one of
     * LoadMoreView's STATUS_ values, e.g. as getLoadMoreStatus() saved it before the row went).
     */
    public void setEnableLoadMore(boolean enable, int status) {
        setEnableLoadMore(enable);
        if (getLoadMoreViewCount() == 1) {
            mLoadMoreView.setLoadMoreStatus(status);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /**
     * Runs on each bind. It starts at most one request per default period, because the status
     * turns to loading before the listener is called.
     */
    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        // Rows farther than mPreLoadNumber from the end do nothing. With 11 items and
        // mPreLoadNumber 1, positions 0 to 9 return here.
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }
        // Only the default status may start a request. Loading, fail and end all stop here.
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        // When a caller has already set isLoading, the status still becomes loading but no request
        // is sent; loadMoreComplete or loadMoreFail later clears both.
        if (!isLoading) {
            isLoading = true;
            if (getRecyclerView() != null) {
                // Posted, so the listener runs after the current bind and layout pass and may then
                // change the data and notify the adapter.
                getRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                });
            } else {
                // Without a RecyclerView the listener is called directly, inside onBindViewHolder.
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    /**
     * Used by the failed row's click. It sets the default status and rebinds the row, and that
     * bind's autoLoadMore, with the row at the end, turns the status to loading and sends the
     * request again.
     */
    private void notifyLoadMoreToLoading() {
        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_LOADING) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    // ---- data

    /**
     * Replaces the list (a new list object) and starts load-more afresh.
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Load-more state is reset only when a load-more listener exists. Otherwise only the list
        // and the rows change.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            isLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the content of the current list with data.
     */
    public void replaceData(@NonNull Collection<? extends T> data) {
        // the data may be the same list as mData
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        // The new last item sits after the header row. With a header and 3 items before the add,
        // it is inserted at 4 - 1 + 1 = 4.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        // When the list now holds only this item, it was empty before, and the empty-view row has
        // to give way, so the whole set is refreshed.
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        // The first new row follows the old items and the header. With 5 old items, 3 new ones and
        // a header, 3 rows are inserted from 8 - 3 + 1 = 6.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        // index is a data position; the header row shifts the adapter position by one when
        // present.
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        // The removal is reported at the adapter position, which includes the header row.
        notifyItemRemoved(internalPosition);
        // With a size of 0, a list that is now empty is refreshed whole, so the empty view can
        // replace the last row.
        compatibilityDataSizeChanged(0);
        // Rebinds the rows that followed the removed one so their bound positions are current.
        // With 5 items and position 2 removed, the 2 rows now at data positions 2 and 3 change.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /**
     * A data size equal to size means the list held nothing before an add, or holds nothing after
     * a remove. The empty-view row then switches in or out, which single-row notices do not
     * describe, so the whole set is refreshed.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData == null ? 0 : mData.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the list (with a new, empty one), so the empty view shows.
     */
    public void emptyList() {
        // A new list is set, so a list object obtained earlier from getData keeps its items.
        this.mData = new ArrayList<T>();
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return mData.size();
    }

    @NonNull
    public List<T> getData() {
        // The held list itself; changing it directly bypasses the notify calls made by this
        // adapter's data methods.
        return mData;
    }

    /**
     * The item at position in the data, or null when position is outside it.
     */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    // ---- header, footer and empty view

    public int getHeaderLayoutCount() {
        // All header views share one LinearLayout, so the header takes at most one adapter row.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public int getFooterLayoutCount() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * 1 while the empty view is shown: there is one, it is in use, and the data is empty.
     */
    public int getEmptyViewCount() {
        // Null before setEmptyView; a layout without children counts as no empty view.
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        if (!mIsUseEmpty) {
            return 0;
        }
        // Any data hides the empty view.
        if (mData.size() != 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Appends the header view after any earlier header views, in a vertical header layout, which
     * always stands at position 0.
     */
    public int addHeaderView(View header) {
        // The header layout is created on the first call and reused; later headers are added to it
        // as further children.
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final int index = mHeaderLayout.getChildCount();
        mHeaderLayout.addView(header, index);
        // Only the first header creates the row at position 0. Later headers grow the existing
        // row, so no insert is reported for them.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return index;
    }

    /**
     * Puts the footer view in place of any earlier footer view.
     */
    public int setFooterView(View footer) {
        // Index 0 with a vertical layout: the first footer view is replaced, or added when there
        // is none.
        return setFooterView(footer, 0, LinearLayout.VERTICAL);
    }

    public int setFooterView(View footer, int index, int orientation) {
        // When there is no view at index, the footer is added there instead, or appended when
        // index is past the end.
        if (mFooterLayout == null || mFooterLayout.getChildCount() <= index) {
            return addFooterView(footer, index, orientation);
        } else {
            // The view is swapped inside the footer layout; the adapter row stays, so nothing is
            // notified.
            mFooterLayout.removeViewAt(index);
            mFooterLayout.addView(footer, index);
            return index;
        }
    }

    /**
     * Appends the footer view after any earlier footer views, in a vertical footer layout.
     */
    public int addFooterView(View footer) {
        return addFooterView(footer, -1, LinearLayout.VERTICAL);
    }

    /**
     * orientation is used only when the footer layout is created by this call; later calls keep
     * the first orientation. A horizontal layout wraps its width and fills the height.
     */
    public int addFooterView(View footer, int index, int orientation) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                mFooterLayout.setOrientation(LinearLayout.VERTICAL);
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                mFooterLayout.setOrientation(LinearLayout.HORIZONTAL);
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        final int childCount = mFooterLayout.getChildCount();
        // -1, or any index past the children, appends at the end.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mFooterLayout.addView(footer, index);
        // Only the first footer view makes the footer row appear.
        if (mFooterLayout.getChildCount() == 1) {
            int position = getFooterViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    /**
     * In empty mode the footer follows the header and empty rows, at 2 with a header or 1 without.
     * Otherwise it follows the data, for example at 11 with a header and 10 items.
     */
    private int getFooterViewPosition() {
        // Return to footer view notify position
        if (getEmptyViewCount() == 1) {
            return getHeaderLayoutCount() + 1;
        } else {
            return getHeaderLayoutCount() + mData.size();
        }
    }

    /**
     * The frame takes its size from the first empty view's layout params, or fills the parent when
     * that view has none. Later calls keep the frame and only swap its content.
     */
    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            final ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        // Using the empty view is switched on again by each call.
        mIsUseEmpty = true;
        // Only the call that creates the frame can add a row. The row is inserted after the
        // header, and only while the data is empty.
        if (insert) {
            if (getEmptyViewCount() == 1) {
                notifyItemInserted(getHeaderLayoutCount());
            }
        }
    }

    /**
     * The layout that holds the empty view, or null before setEmptyView.
     */
    public View getEmptyView() {
        return mEmptyLayout;
    }

    // ---- items and view types

    @Override
    public int getItemCount() {
        int count;
        // In empty mode there is no load-more row and no data row. With a header and a footer the
        // count is 3. Otherwise a header, 10 items, a footer and a load-more row give 13.
        if (getEmptyViewCount() == 1) {
            count = 1;
            if (getHeaderLayoutCount() != 0) {
                count++;
            }
            if (getFooterLayoutCount() != 0) {
                count++;
            }
        } else {
            count = getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Empty-mode positions: with a header they are header, empty, footer; without one they are
        // empty, footer.
        if (getEmptyViewCount() == 1) {
            boolean header = getHeaderLayoutCount() != 0;
            switch (position) {
                case 0:
                    return header ? HEADER_VIEW : EMPTY_VIEW;
                case 1:
                    return header ? EMPTY_VIEW : FOOTER_VIEW;
                case 2:
                    return FOOTER_VIEW;
                default:
                    return EMPTY_VIEW;
            }
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        } else {
            int adjPosition = position - numHeaders;
            int adapterCount = mData.size();
            if (adjPosition < adapterCount) {
                // A data row's type comes from getDefItemViewType with the data position, the
                // header already subtracted.
                return getDefItemViewType(adjPosition);
            } else {
                adjPosition = adjPosition - adapterCount;
                int numFooters = getFooterLayoutCount();
                if (adjPosition < numFooters) {
                    return FOOTER_VIEW;
                } else {
                    // Every position past the footer row is the load-more row, the last row
                    // whenever it is counted.
                    return LOADING_VIEW;
                }
            }
        }
    }

    /**
     * Without a delegate the base Adapter gives 0, which is why onBindViewHolder has a case for 0.
     */
    protected int getDefItemViewType(int position) {
        if (mMultiTypeDelegate != null) {
            return mMultiTypeDelegate.getDefItemViewType(mData, position);
        }
        return super.getItemViewType(position);
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        K baseViewHolder;
        // Context and inflater come from each parent, so inflation uses the RecyclerView's own
        // context.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case LOADING_VIEW:
                baseViewHolder = getLoadingView(parent);
                break;
            case HEADER_VIEW:
                baseViewHolder = createBaseViewHolder(mHeaderLayout);
                break;
            case EMPTY_VIEW:
                baseViewHolder = createBaseViewHolder(mEmptyLayout);
                break;
            case FOOTER_VIEW:
                baseViewHolder = createBaseViewHolder(mFooterLayout);
                break;
            default:
                // Only data rows get the item click and long-click listeners, and only listeners
                // set before this holder is created reach it.
                baseViewHolder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(baseViewHolder);
        }
        // Every holder, fixed or data, is linked back to this adapter.
        baseViewHolder.setAdapter(this);
        return baseViewHolder;
    }

    private K getLoadingView(ViewGroup parent) {
        View view = getItemView(mLoadMoreView.getLayoutId(), parent);
        K holder = createBaseViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a failed row reacts to a tap; in any other status the click does nothing.
                if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    notifyLoadMoreToLoading();
                }
            }
        });
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // In a staggered grid the header, footer, empty and load-more rows take the full width.
        if (isFixedViewType(type)) {
            setFullSpan(holder);
        }
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once at attach, so a grid manager has to be set on the
        // RecyclerView before this adapter is attached for the span rule to apply.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            final GridLayoutManager.SpanSizeLookup defSpanSizeLookup = gridManager.getSpanSizeLookup();
            // Fixed rows span every column of a grid, and data rows keep the span of the lookup
            // that was there before.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    return defSpanSizeLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Runs before the row is filled, for every row type, so binding any row near the end can
        // start a load.
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            // Type 0 is the plain data row without a delegate; the default branch covers delegate
            // types. Both pass the data position, so with a header, adapter position 3 fills item
            // 2.
            case 0:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            // These rows hold ready-made views, so there is nothing to fill.
            case FOOTER_VIEW:
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    /**
     * Sets the item click and long-click of a data row; they go to the item listeners.
     */
    protected void bindViewClickListener(final BaseViewHolder baseViewHolder) {
        if (baseViewHolder == null) {
            return;
        }
        final View view = baseViewHolder.itemView;
        // Listeners are checked when the holder is created; setting one later does not wire rows
        // that already exist.
        if (getOnItemClickListener() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemViewClick(BaseQuickAdapter.this, baseViewHolder, v);
                }
            });
        }
        if (getOnItemLongClickListener() != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // NO_POSITION, for a row that is not laid out, leaves the long press
                    // unconsumed and fires nothing.
                    int position = baseViewHolder.getLayoutPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    // Layout position minus the header row gives the data position passed to the
                    // listener.
                    position -= getHeaderLayoutCount();
                    return setOnItemLongClick(v, position);
                }
            });
        }
    }

    /**
     * The click of a data row: hands the row's data position to the adapter's item listener.
     */
    public static void onItemViewClick(BaseQuickAdapter<?, ?> adapter, BaseViewHolder holder, View v) {
        // A row that is not laid out gives NO_POSITION and is ignored; otherwise the header row is
        // subtracted to give the data position.
        int position = holder.getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        position -= adapter.getHeaderLayoutCount();
        adapter.setOnItemClick(v, position);
    }

    public void setOnItemClick(View v, int position) {
        // Called by the row click, which is wired only while an item click listener was set.
        getOnItemClickListener().onItemClick(BaseQuickAdapter.this, v, position);
    }

    public boolean setOnItemLongClick(View v, int position) {
        return getOnItemLongClickListener().onItemLongClick(BaseQuickAdapter.this, v, position);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // With a delegate, each view type has its own layout; otherwise every data row uses
        // mLayoutResId.
        int layoutId = mLayoutResId;
        if (mMultiTypeDelegate != null) {
            layoutId = mMultiTypeDelegate.getLayoutId(viewType);
        }
        return createBaseViewHolder(parent, layoutId);
    }

    /**
     * A data row's holder: K, or where the type arguments name none the adapter's own holder class
     * (the one its convert casts to), with its bound views (ButterKnife) filled.
     */
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = getItemView(layoutResId, parent);
        K holder = createBaseViewHolder(view);
        // When the type arguments gave only a plain BaseViewHolder, holder classes nested directly
        // in the runtime adapter class are tried instead. Each one that builds replaces the
        // holder, so the last one found wins.
        for (Class c : getClass().getDeclaredClasses()) {
            if (holder.getClass() == BaseViewHolder.class && BaseViewHolder.class.isAssignableFrom(c)) {
                K nested = createGenericKInstance(c, view);
                if (nested != null) {
                    holder = nested;
                }
            }
        }
        // Fills the holder's ButterKnife-bound view fields from the row's view.
        ButterKnife.bind(holder, view);
        return holder;
    }

    /**
     * A holder of the adapter's holder class K (found from the subclass's type arguments) for the
     * view; a plain BaseViewHolder when K is BaseViewHolder itself or cannot be made.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class temp = getClass();
        Class z = null;
        // Walks up from the runtime class until a superclass's type arguments name a holder class.
        // For class A extends BaseQuickAdapter<Item, MyHolder>, MyHolder is found at A itself.
        while (z == null && null != temp) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }
        K k;
        // The holder class is a generic K, so when it is BaseViewHolder itself the plain holder
        // is made.
        if (z == null) {
            // z stays null when no class in the chain names a holder class among its type
            // arguments, for example when K is still a type variable.
            k = (K) new BaseViewHolder(view);
        } else {
            k = createGenericKInstance(z, view);
        }
        // Also falls back to a plain holder when building the found class failed.
        return k != null ? k : (K) new BaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    private K createGenericKInstance(Class z, View view) {
        try {
            Constructor constructor;
            // inner and unstatic class
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
                // An inner class's constructor takes the enclosing instance first, so this adapter
                // is passed as the outer object. The class must declare a constructor of exactly
                // (View) after that.
                constructor = z.getDeclaredConstructor(z.getDeclaringClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            } else {
                constructor = z.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // A missing constructor or a throwing one is logged and gives null, and callers then
            // keep or make a plain BaseViewHolder.
            e.printStackTrace();
        }
        return null;
    }

    private Class getInstancedGenericKClass(Class z) {
        // Reads the type arguments of the direct generic superclass only. For
        // BaseQuickAdapter<Item, MyHolder>, Item is passed over and MyHolder is returned, and the
        // first holder class found wins.
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                if (temp instanceof Class) {
                    Class tempClass = (Class) temp;
                    if (BaseViewHolder.class.isAssignableFrom(tempClass)) {
                        return tempClass;
                    }
                } else if (temp instanceof ParameterizedType) {
                    // A parameterized holder such as MyHolder<X> is matched by its raw class.
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) rawType)) {
                        return (Class<?>) rawType;
                    }
                }
            }
        }
        return null;
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // The parent is given for its layout params, but the view is not attached; RecyclerView
        // adds it itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * The view viewId in the row at adapter (layout) position position, header included, or null
     * when the row is not laid out or no RecyclerView is bound.
     */
    @Nullable
    public View getViewByPosition(int position, @IdRes int viewId) {
        // position is an adapter position, header included, so data position p is at p +
        // getHeaderLayoutCount().
        if (mRecyclerView == null) {
            return null;
        }
        return getViewByPosition(mRecyclerView, position, viewId);
    }

    @Nullable
    public View getViewByPosition(RecyclerView recyclerView, int position, @IdRes int viewId) {
        if (recyclerView == null) {
            return null;
        }
        // Holders built here are all BaseViewHolder or a subclass of it, so the cast holds for
        // rows from this adapter.
        BaseViewHolder viewHolder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.getView(viewId);
    }

    // ---- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public final OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Nullable
    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    /**
     * Called when load-more starts. The caller ends each request with loadMoreComplete,
     * loadMoreEnd or loadMoreFail, which clear isLoading and set the row status.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        /**
         * @param position the position in the data, without the header
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * The returned value is what the row's long-click returns, so true consumes the long press.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
