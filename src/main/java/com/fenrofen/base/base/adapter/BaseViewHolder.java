/*
 * Row holder that caches child views by id in a SparseArray, so findViewById runs once per id for
 * the holder's life.
 */
package com.fenrofen.base.base.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> viewArray;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        viewArray = new SparseArray<View>();
    }


    public <T extends View> T getView(int viewId) {
        View view = viewArray.get(viewId);
        // A lookup that finds nothing caches null, so that id is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewArray.put(viewId, view);
        }
        return (T) view;
    }
}
