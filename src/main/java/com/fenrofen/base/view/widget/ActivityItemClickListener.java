package com.fenrofen.base.view.widget;

/**
 * Callback for an item click by position.
 */
public interface ActivityItemClickListener {

    public abstract void onItemClick(int paramInt);
}
