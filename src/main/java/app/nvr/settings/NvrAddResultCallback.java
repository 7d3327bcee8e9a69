/*
 * Handles both callbacks of an NVR add request, and each kind of result goes to its own
 * NvrController field. The add-info result and its failure go to resultLive. The overall success
 * or error goes to messageLive, wrapped by successResult or failResult.
 */
package app.nvr.settings;

import com.fenrofen.sdk.bean.NvrAddInfo;

import app.callback.device.NvrAddCallback;
import app.callback.device.ResultCallback;

public final class NvrAddResultCallback implements NvrAddCallback, ResultCallback {
    public final NvrController presenter;

    public NvrAddResultCallback(NvrController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNvrAdd(NvrAddInfo t) {
        NvrController watchPositionViewModel = this.presenter;
        watchPositionViewModel.resultLive.postValue(watchPositionViewModel.successResult(t));
    }

    @Override
    public void onSuccess() {
        NvrController watchPositionViewModel = this.presenter;
        watchPositionViewModel.messageLive.postValue(watchPositionViewModel.successResult(Boolean.TRUE));
        // This runs only on success: it calls selectVid again with the current channel id, and
        // errors leave the selection untouched.
        watchPositionViewModel.selectVid(watchPositionViewModel.currentVid);
    }

    @Override
    public void onError2(int code, String message) {
        NvrController watchPositionViewModel = this.presenter;
        watchPositionViewModel.messageLive.postValue(watchPositionViewModel.failResult(code, message, Boolean.FALSE));
    }

    @Override
    public void onFailure(int code, String message) {
        NvrController watchPositionViewModel = this.presenter;
        // failResult gets null data here, but false on the messageLive error path.
        watchPositionViewModel.resultLive.postValue(watchPositionViewModel.failResult(code, message, null));
    }
}
