/*
 * An ActionMode.Callback that refuses everything. onCreateActionMode returns false, which tells
 * Android to abort starting the action mode. The prepare callback reports no menu change, and the
 * item-click callback reports the item as not handled.
 */
package com.fenrofen.base.view.widget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class EmptyActionModeCallback implements ActionMode.Callback {

    public final int type;

    public EmptyActionModeCallback(int type) {
        this.type = type;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Every branch returns false, so type never changes the result of any of the three
        // callbacks.
        switch (type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        switch (type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // No-op
    }

    private void onActionModeShown(ActionMode mode) {
    }

    private void onActionModeHidden(ActionMode mode) {
    }
}
