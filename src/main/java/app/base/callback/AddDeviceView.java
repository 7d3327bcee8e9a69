package app.base.callback;

import android.os.Bundle;

public interface AddDeviceView extends SoundStateListener {

    void showLoading();

    void setProgress(int progress);

    void setSource(Bundle args, boolean paused);

    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);

    /**
     * Lets callers check whether the view is gone before calling the other methods.
     */
    boolean isDestroyed();

    void showPlayButton();

    void hidePlayButton();

    void hideControls();

    void showMessage(Bundle args);

    void showError();

    void release();

    /** The device answered that its region does not match the account's. */
    void showCountryMismatch();

    /** The device could not be bound to the account. */
    void showBindFailed();

}
