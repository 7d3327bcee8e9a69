/*
 * Lets a caller start a drag for a given RecyclerView view holder.
 */
package com.fenrofen.base.view.recyclerview.drag;

import androidx.recyclerview.widget.RecyclerView;

public interface IDragListener {

    void startDrag(RecyclerView.ViewHolder viewHolder);
}
