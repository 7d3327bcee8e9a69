package com.fenrofen.base.view.recyclerview.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.fenrofen.base.view.recyclerview.BaseViewHolder;

/**
 * The row at the end of a BaseQuickAdapter list that shows the load-more state: loading, failed
 * (tap to retry) or no more data. Subclasses name the layout and its three state views.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_FAIL:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_END:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
            case STATUS_DEFAULT:
            default:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
        }
    }

    private void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.getView(getLoadingViewId()).setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.getView(getLoadFailViewId()).setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    private void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        final int loadEndViewId = getLoadEndViewId();
        if (loadEndViewId != 0) {
            holder.getView(loadEndViewId).setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    /**
     * Whether the end row is hidden altogether once there is no more data.
     */
    public final boolean isLoadEndMoreGone() {
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return mLoadMoreEndGone;
    }

    public abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadFailViewId();

    /**
     * 0 when the layout has no end view: the row is then removed at the end of the data.
     */
    protected abstract @IdRes int getLoadEndViewId();
}
