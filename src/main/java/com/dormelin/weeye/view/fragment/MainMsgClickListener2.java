/*
 * Turns a click into one of three actions on the customer-service message screen, chosen by kind.
 * Each action works on the page at fragment.currentPage in fragment.fragments.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class MainMsgClickListener2 implements View.OnClickListener {
    public final MainMsgCustomerServiceFragment fragment;
    public final int kind;

    public MainMsgClickListener2(MainMsgCustomerServiceFragment mainMsgCustomerServiceFragment, int i) {
        this.kind = i;
        this.fragment = mainMsgCustomerServiceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 deletes the selected items of the current page, and kind 1 leaves multi-choose
        // mode and clears every check. Any other kind marks the current page read. Kind 0 needs
        // that page to be a SelectableFragment and the default needs a BaseMsgFragment, or the
        // cast throws.
        switch (this.kind) {
            case 0:
                MainMsgCustomerServiceFragment mainMsgCustomerServiceFragment = this.fragment;
                ((SelectableFragment) mainMsgCustomerServiceFragment.fragments.get(mainMsgCustomerServiceFragment.currentPage)).deleteSelected();
                return;
            case 1:
                MainMsgCustomerServiceFragment mainMsgCustomerServiceFragment2 = this.fragment;
                mainMsgCustomerServiceFragment2.setMultiChoose(false, true);
                mainMsgCustomerServiceFragment2.setAllChecked(false, false);
                return;
            default:
                MainMsgCustomerServiceFragment mainMsgCustomerServiceFragment3 = this.fragment;
                ((BaseMsgFragment) mainMsgCustomerServiceFragment3.fragments.get(mainMsgCustomerServiceFragment3.currentPage)).read();
                return;
        }
    }
}
