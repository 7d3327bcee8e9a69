// Stand-in for GroupedRecyclerViewAdapter's BaseViewHolder: a holder that finds (and caches) the
// views of its item by id.
package com.donkingliang.groupedadapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        View view = get(viewId);
        // The library casts the view to TextView and sets the text directly; this stub skips a
        // view that is missing or is not a TextView.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }
}
