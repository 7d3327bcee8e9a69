/*
 * Maps taps on the device home screen to the fragment's navigation by mode: modes 0 and 2 open
 * scan help, mode 1 starts FastInstructionActivity, and mode 3 and any other mode open add device.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.view.View;

import com.dormelin.weeye.view.activity.setting.FastInstructionActivity;

public final class HomeDeviceClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeDeviceFragment fragment;

    public HomeDeviceClickListener(HomeDeviceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                fragment.openScanHelp();
                break;
            }
            case 1: {
                fragment.getClass();
                Intent intent = new Intent();
                // The explicit intent uses the host activity as its context, and the fragment
                // launches it.
                intent.setClass(fragment.getActivity(), FastInstructionActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 2: {
                fragment.openScanHelp();
                break;
            }
            case 3: {
                fragment.openAddDevice();
                break;
            }
            default: {
                fragment.openAddDevice();
                break;
            }
        }
    }
}
