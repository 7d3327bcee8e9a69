package com.fenrofen.base.view.widget;

/**
 * Callback for an item click by position.
 */
public interface ActivityCallbackHandler {
    
    public abstract void onItemClick(int position);
}
