/*
 * Click handler that sets a NewMsgSquareFragment's edit mode through the static applyEditMode; the
 * kind given at construction picks on or off.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class EditModeClickListener implements View.OnClickListener {
    public final int kind;
    public final NewMsgSquareFragment fragment;

    public EditModeClickListener(NewMsgSquareFragment newMsgSquareFragment, int i) {
        this.kind = i;
        this.fragment = newMsgSquareFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 turns edit mode on; every other kind, such as 1, turns it off.
        switch (this.kind) {
            case 0:
                NewMsgSquareFragment.applyEditMode(this.fragment, true);
                return;
            default:
                NewMsgSquareFragment.applyEditMode(this.fragment, false);
                return;
        }
    }
}
