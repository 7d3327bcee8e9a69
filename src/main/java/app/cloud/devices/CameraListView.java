package app.cloud.devices;

import launcher.ActivityLauncher;

import androidx.fragment.app.o0000O00_2;

/**
 * Screen actions the device list logic calls back into.
 */
public interface CameraListView {
    void showLoading();

    void dismissLoading();

    o0000O00_2 getFragmentManager();

    ActivityLauncher getEventBus();

    void closeActivity();
}
