/*
 * Pairs a context-menu creation listener with an integer type; both are fixed at construction and
 * exposed as public final fields.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class ContextMenuListenerHolder {

    public final int type;
    public final View.OnCreateContextMenuListener listener;

    public ContextMenuListenerHolder(View.OnCreateContextMenuListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }
}
