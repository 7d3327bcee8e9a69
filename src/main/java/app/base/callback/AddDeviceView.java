package app.base.callback;

import android.os.Bundle;

/**
 * The device-search step's screen (SmartWiFiActivity, ApnMatchActivity), driven by
 * app.adddevice.SmartWiFiPresenter and its SearchDeviceTask.
 */
public interface AddDeviceView extends SoundStateListener {

    /** The search found the device: the cloud-registration image is shown. */
    void stopSearch();

    void setRoundProgress(int progress);

    void openApnSettings(Bundle extras, boolean apnInfoList);

    void navigateToGuide(Bundle extras);

    void toSearchDeviceFailedActivity(Bundle bundle);

    void goToNextStep(Bundle extras);

    /**
     * Lets callers check whether the view is gone before calling the other methods.
     */
    boolean isDestroyed();

    /** The device-initialised image is shown. */
    void onSearchFinished();

    /** The device-found image is shown. */
    void onDeviceFound();

    /** The device answered that its region does not match the account's. */
    void showCountryMismatch();

    /** The device could not be bound to the account. */
    void showBindFailed();

    void release();

}
