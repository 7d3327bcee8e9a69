package com.fenrofen.base.view.widget;

import android.view.View;

/**
 * Click handler for PairVideoShareDialog; types 1 and 2 select mode 0, types 3 and 4 mode 1, type
 * 0 dismisses and any other value confirms.
 */
public final class WifiButtonListener implements View.OnClickListener {

    public final int type;

    public final PairVideoShareDialog shareDialog;

    public WifiButtonListener(PairVideoShareDialog shareDialog, int type) {
        this.type = type;
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0: {
                PairVideoShareDialog dialog = this.shareDialog;
                dialog.dismiss();
                return;
            }
            case 1: {
                PairVideoShareDialog dialog = this.shareDialog;
                dialog.selectMode(0);
                return;
            }
            case 2: {
                PairVideoShareDialog dialog = this.shareDialog;
                dialog.selectMode(0);
                return;
            }
            case 3: {
                PairVideoShareDialog dialog = this.shareDialog;
                dialog.selectMode(1);
                return;
            }
            case 4: {
                PairVideoShareDialog dialog = this.shareDialog;
                dialog.selectMode(1);
                return;
            }
            default: {
                PairVideoShareDialog dialog = this.shareDialog;
                // The dialog is dismissed before the listener gets the selected mode.
                dialog.dismiss();
                OnValueChangedListener listener = dialog.listener;
                if (listener != null) {
                    listener.onValueChanged(dialog.selectedMode);
                }
            }
        }

    }
}
