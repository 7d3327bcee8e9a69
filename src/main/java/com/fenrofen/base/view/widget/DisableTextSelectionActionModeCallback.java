package com.fenrofen.base.view.widget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Stops the copy/paste menu of a text field from opening: kind 0 for text selection, kind 1 for
 * the insertion handle.
 */
public final class DisableTextSelectionActionModeCallback implements ActionMode.Callback {
    public final int kind;

    public DisableTextSelectionActionModeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        menu.clear();
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
