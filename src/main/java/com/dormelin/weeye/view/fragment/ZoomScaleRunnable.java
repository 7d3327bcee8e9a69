/*
 * Shows a zoom factor on the fragment's zoom layout, rounded to one decimal place.
 */
package com.dormelin.weeye.view.fragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ZoomScaleRunnable implements Runnable {
    public final int type;
    public final BasePlayFragment fragment;
    public final float scale;

    public ZoomScaleRunnable(BasePlayFragment fragment, float scale, int type) {
        this.type = type;
        this.fragment = fragment;
        this.scale = scale;
    }

    @Override
    public void run() {
        // Type 0 needs a ControlLiveFragment and any other type needs a LiveFragment; a fragment
        // of another class makes the cast throw.
        switch (this.type) {
            case 0:
                BasePlayFragment basePlayFragment = this.fragment;
                ControlLiveFragment controlLiveFragment = (ControlLiveFragment) basePlayFragment;
                // Going through String.valueOf rounds the float as printed rather than its binary
                // value. For example, 1.15f prints as "1.15" and becomes 1.2, while its exact
                // value 1.1499999... would give 1.1.
                double formattedScale1 = new BigDecimal(String.valueOf(this.scale)).setScale(1, RoundingMode.HALF_UP).doubleValue();
                controlLiveFragment.expand_zoom_layout.setScaleText(formattedScale1);
                break;

            default:
                basePlayFragment = this.fragment;
                LiveFragment liveFragment = (LiveFragment) basePlayFragment;
                double formattedScale2 = new BigDecimal(String.valueOf(this.scale)).setScale(1, RoundingMode.HALF_UP).doubleValue();
                liveFragment.expand_zoom_layout.setScaleText(formattedScale2);
        }
    }
}
