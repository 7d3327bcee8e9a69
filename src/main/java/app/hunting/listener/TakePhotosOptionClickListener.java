/*
 * Opens MoreChooseOneActivity on a click, passing a Bundle with a title, a data point id and the
 * list of options to choose from. Index 0 sets up the photo resolution choice on data point 247
 * with a bottom hint text. Any other index sets up the photo count choice on data point 248
 * without the hint.
 */
package app.hunting.listener;

import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.MoreChooseOneActivity;
import com.fenrofen.device.hunting.view.TakePhotosMgrActivity;

/** Opens the single-choice screen for the photo resolution or the photo count setting. */
public final class TakePhotosOptionClickListener implements View.OnClickListener {
    public final int index;
    public final TakePhotosMgrActivity activity;

    public TakePhotosOptionClickListener(TakePhotosMgrActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        switch (index) {
            case 0: {
                int defaultValue = TakePhotosMgrActivity.defaultValue;
                Bundle bundle = new Bundle();

                bundle.putString("MORE_CHOOSE_ONE_SEND_TITLE", activity.getString(R.string.device_setting_photo_resolving_power));
                // The data point id goes into the Bundle as a string, not an int.
                bundle.putString("MORE_CHOOSE_ONE_DP", "247");

                bundle.putString("MORE_CHOOSE_ONE_SEND_INTRO_BOTTOM", activity.getString(R.string.device_setting_photoresolvingpower_tip));
                // The options are stored with putSerializable, so their contents must be
                // serializable when the Bundle crosses to the new activity.
                bundle.putSerializable("MORE_CHOOSE_ONE_SEND_LIST", activity.resolutionOptions);
                activity.startPage(MoreChooseOneActivity.class, bundle);
                return;
            }
            default: {
                int defaultValue = TakePhotosMgrActivity.defaultValue;
                Bundle bundle = new Bundle();
                bundle.putString("MORE_CHOOSE_ONE_SEND_TITLE", activity.getString(R.string.device_setting_photo_count));
                bundle.putString("MORE_CHOOSE_ONE_DP", "248");

                // The count choice uses sizeOptions and sets no bottom intro key.
                bundle.putSerializable("MORE_CHOOSE_ONE_SEND_LIST", activity.sizeOptions);
                activity.startPage(MoreChooseOneActivity.class, bundle);

                return;
            }
        }
    }
}
