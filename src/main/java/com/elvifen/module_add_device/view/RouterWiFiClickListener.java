package com.elvifen.module_add_device.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound clicks of the router Wi-Fi page: 0 shows or hides the password, 1 changes the Wi-Fi,
 * 2 connects, 3 is the back button.
 */
public final class RouterWiFiClickListener extends DebouncingOnClickListener {
    public final RouterWiFiActivity target;
    public final int index;

    public RouterWiFiClickListener(RouterWiFiActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void doClick(View view) {
        switch (index) {
            case 0:
                target.onPwdChk();
                break;
            case 1:
                target.onChangeWiFiClick();
                break;
            case 2:
                target.btnNextClick(view);
                break;
            default:
                target.onViewClicked(view);
                break;
        }
    }
}
