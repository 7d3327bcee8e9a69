/*
 * Contract a camera-list screen fulfils for its controller: show or hide loading, expose its
 * activity and result launcher, and close.
 */
package app.cloud.devices;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

public interface CameraListView {
    void showLoading();

    void dismissLoading();

    FragmentActivity getFragmentActivity();

    ActivityResultLauncher<Intent> getEventBus();

    void closeActivity();
}
