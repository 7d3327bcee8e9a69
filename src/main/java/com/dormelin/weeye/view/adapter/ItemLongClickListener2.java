/*
 * Turns a long press on a visitor message row into a call to VisitorMessageAdapter.showDeletePopup
 * with the adapter and the pressed view; both switch branches make that same call.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final int type;
    public final VisitorMessageAdapter adapter;

    public ItemLongClickListener2(VisitorMessageAdapter visitorMessageAdapter, int index, int i) {
        this.type = i;
        this.adapter = visitorMessageAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                VisitorMessageAdapter.showDeletePopup(this.adapter, view);
                break;
            default:
                VisitorMessageAdapter.showDeletePopup(this.adapter, view);
                break;
        }
        // Returning true consumes the long press, so the view does not also fire its click when
        // the finger lifts.
        return true;
    }
}
