/*
 * Forwards the outcome of a list query to errorLive on NvrController. On success it posts the list
 * wrapped by successResult, and on failure the code and message wrapped by failResult with null
 * data.
 */
package app.nvr.settings;

import java.util.List;

import app.callback.device.ListResultCallback;

public final class ListCallback implements ListResultCallback {
    public final NvrController presenter;

    public ListCallback(NvrController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        NvrController watchPositionViewModel = this.presenter;
        watchPositionViewModel.errorLive.postValue(watchPositionViewModel.failResult(code, message, null));
    }

    @Override
    public void onSuccess(List data) {
        NvrController watchPositionViewModel = this.presenter;
        // Successes and failures share this one field, so observers must check the wrapper's
        // success state to tell them apart.
        watchPositionViewModel.errorLive.postValue(watchPositionViewModel.successResult(data));
    }
}
