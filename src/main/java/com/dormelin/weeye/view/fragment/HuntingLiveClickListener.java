/*
 * Hides or dismisses panels of the hunting live fragment, chosen by kind. Kind 0 hides the
 * temperature and humidity layout, kind 1 hides the light brightness layout, and any other kind
 * dismisses the sound dialog.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class HuntingLiveClickListener implements View.OnClickListener {

    public final int kind;
    public final HuntingLiveFragment fragment;

    public HuntingLiveClickListener(HuntingLiveFragment fragment, int state) {
        this.kind = state;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                fragment.layoutTempHum.setVisibility(View.GONE);
                break;
            case 1:
                HuntingLiveFragment hunt = fragment;
                // The brightness layout is set to GONE only if it is currently VISIBLE. INVISIBLE
                // is left as it is.
                if (hunt.layoutLightBrightness.getVisibility() == View.VISIBLE) {
                    hunt.layoutLightBrightness.setVisibility(View.GONE);
                }
                break;
            case 2:
                fragment.soundTouchDialog.dismiss();
                return;
            default:
                fragment.soundTouchDialog.dismiss();
                break;
        }
    }
}
