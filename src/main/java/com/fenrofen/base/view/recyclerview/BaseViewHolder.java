/*
 * Gives a RecyclerView row a lookup cache for its child views and chainable setters that fill them
 * in. Each setter finds its view through getView, which searches the item view once per id and
 * keeps the result. addOnClickListener, addOnLongClickListener and setNestView attach listeners
 * that read the adapter and its child listeners only when a click happens. Because of that,
 * setAdapter can be called before or after the listeners are added. clearNestView detaches them
 * again. A click is passed on with the data position, which is the layout position less the
 * adapter's header rows.
 */
package com.fenrofen.base.view.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * The holder of BaseQuickAdapter: caches the child views by id and sets their text, images and
 * visibility. Child views registered with addOnClickListener or setNestView report their clicks to
 * the adapter's OnItemChildClickListener (and long clicks to its OnItemChildLongClickListener).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views found so far, keyed by view id. A null result is stored as well, but get returns null
     * for it, so that id is searched again on the next call.
     */
    private final SparseArray<View> views;
    /**
     * Ids given to addOnClickListener, in the order they were added and without duplicates.
     * clearNestView takes them out again.
     */
    private final LinkedHashSet<Integer> childClickViewIds;
    private final LinkedHashSet<Integer> itemChildLongClickViewIds;
    private final LinkedHashSet<Integer> nestViews;
    /**
     * Set through setAdapter and read inside the click listeners at click time. While it is null,
     * clicks do nothing and long clicks are not consumed.
     */
    private BaseQuickAdapter adapter;
    /**
     * The item view; kept for the callers that ask for it by this name.
     */
    public View convertView;

    public BaseViewHolder(final View view) {
        super(view);
        this.views = new SparseArray<>();
        this.childClickViewIds = new LinkedHashSet<>();
        this.itemChildLongClickViewIds = new LinkedHashSet<>();
        this.nestViews = new LinkedHashSet<>();
        convertView = view;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // On the first call for an id, findViewById walks the item's view tree; later calls for
        // the same id are answered from the cache. The cast is unchecked, so asking for the wrong
        // view type fails where the result is used, not here.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Shows the view or makes it INVISIBLE (it keeps its space).
     */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        // INVISIBLE rather than GONE, so the row's layout does not shift when the view is hidden.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        // For a view that does not implement Checkable, the call has no effect and no error is
        // raised.
        View view = getView(viewId);
        // View unable cast to Checkable
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    /**
     * Marks the views as nested: their clicks and long clicks go to the adapter's child
     * listeners instead of the item's.
     */
    public BaseViewHolder setNestView(@IdRes int... viewIds) {
        for (int viewId : viewIds) {
            // The ids are recorded before the listeners are attached, so the sets match the
            // listeners even for an id whose view is not found.
            nestViews.add(viewId);
        }
        addOnClickListener(viewIds);
        addOnLongClickListener(viewIds);
        return this;
    }

    /**
     * Undoes setNestView: the views no longer take clicks, so a click on them reaches the item.
     */
    public BaseViewHolder clearNestView(@IdRes int... viewIds) {
        for (int viewId : viewIds) {
            nestViews.remove(viewId);
            childClickViewIds.remove(viewId);
            itemChildLongClickViewIds.remove(viewId);
            // An id with no matching view is still removed from the sets; only the listener reset
            // is skipped.
            View view = getView(viewId);
            if (view != null) {
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                // Clickable is turned off along with the listener, so the touch no longer stops at
                // this view and falls through to the item.
                view.setClickable(false);
                view.setLongClickable(false);
            }
        }
        return this;
    }

    public BaseViewHolder addOnClickListener(@IdRes final int... viewIds) {
        for (int viewId : viewIds) {
            childClickViewIds.add(viewId);
            final View view = getView(viewId);
            if (view != null) {
                // setClickable is needed so the view takes touches itself instead of passing them
                // to the item view.
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                            int position = getClickPosition();
                            // While the row is being laid out or removed, its position is
                            // NO_POSITION, and such a click is dropped.
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                        }
                    }
                });
            }
        }
        return this;
    }

    public BaseViewHolder addOnLongClickListener(@IdRes final int... viewIds) {
        for (int viewId : viewIds) {
            itemChildLongClickViewIds.add(viewId);
            final View view = getView(viewId);
            if (view != null) {
                if (!view.isLongClickable()) {
                    view.setLongClickable(true);
                }
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning false when nobody listens leaves the long click unconsumed, so
                        // the view's default long-click handling still runs.
                        if (adapter == null || adapter.getOnItemChildLongClickListener() == null) {
                            return false;
                        }
                        int position = getClickPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return false;
                        }
                        return adapter.getOnItemChildLongClickListener().onItemChildLongClick(adapter, v, position);
                    }
                });
            }
        }
        return this;
    }

    /**
     * The data position of this holder: its layout position less the adapter's headers.
     */
    private int getClickPosition() {
        // Both callers check that the adapter is not null before calling, so the header count can
        // be read here. For example, with one header row, layout position 3 becomes data position
        // 2.
        int position = getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
            return position;
        }
        return position - adapter.getHeaderLayoutCount();
    }

    /**
     * Gives the listeners the adapter they report to. Until it is called, no clicks are passed on.
     */
    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }
}
