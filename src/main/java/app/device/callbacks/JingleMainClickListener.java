/*
 * Handles clicks on the jingle main screen, with the action fixed by the mode given at
 * construction. Mode 0 opens the device settings route with the jingle device in the bundle. Mode
 * 1 posts a Destination for JingleMsgActivity, carrying the device ID, to the view model's
 * dialogLiveData for its observers. Any other mode hides the tip text in the activity's binding.
 */
package app.device.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.fenrofen.device.jingle.JingleMainActivity;
import com.fenrofen.device.jingle.ui.JingleMsgActivity;

import kotlin.Unit;

import app.ui.Destination;

import app.util.CommonUtils3;

import com.fenrofen.device.databinding.ActivityJingleMainBinding;

public final class JingleMainClickListener implements View.OnClickListener {
    public final int mode;
    public final JingleMainActivity activity;

    public JingleMainClickListener(JingleMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int i = JingleMainActivity.DEFAULT_VALUE;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", ((JingleDeviceViewModel) activity.getViewModel()).getJingleDevice());
                // This uses navigateWithBundle, not the navigateForResult call that
                // JingleClickListener makes for the same route.
                CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
                break;
            }
            case 1: {
                int i = JingleMainActivity.DEFAULT_VALUE;
                MutableLiveData navigation = ((JingleDeviceViewModel) activity.getViewModel()).dialogLiveData;
                Bundle bundleExtras = new Bundle();
                bundleExtras.putString("deviceID", ((JingleDeviceViewModel) activity.getViewModel()).getJingleDevice().getDeviceID());
                Unit unit = Unit.INSTANCE;
                // LiveData.setValue must run on the main thread, and it does here because view
                // click callbacks run on that thread.
                navigation.setValue(new Destination(JingleMsgActivity.class, bundleExtras));
                break;
            }
            default: {
                int i = JingleMainActivity.DEFAULT_VALUE;
                ((ActivityJingleMainBinding) activity.binding).tvTip.setVisibility(View.GONE);
                break;
            }
        }
    }
}
