/*
 * Hooks a view holder implements to prepare and run its own add and remove animations.
 */
package com.fenrofen.base.view.recyclerview.holder;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface AnimateViewHolder {

    void preAnimateRemoveImpl(RecyclerView.ViewHolder holder);

    /**
     * Only the animate methods take a listener, which is told when the animation starts, ends or
     * is cancelled.
     */
    void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void preAnimateAddImpl(RecyclerView.ViewHolder holder);

    void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

}
