/*
 * Sends UI requests through LiveData. hideLoading posts false, and showErrorCode and showMessage
 * each post a new MessageEvent to toastLiveData. The fields must be assigned before any call, and
 * setValue needs the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MessageViewModel extends ViewModel {
    public MutableLiveData toastLiveData;
    public MutableLiveData loadingLiveData;
    public MutableLiveData dialogLiveData;

    public final void hideLoading() {
        loadingLiveData.setValue(Boolean.FALSE);
    }

    public final void showErrorCode(int code) {
        MessageEvent event = new MessageEvent();
        event.code = code;
        toastLiveData.setValue(event);
    }

    public final void showMessage(String message) {
        MessageEvent event = new MessageEvent();
        event.text = message;
        toastLiveData.setValue(event);
    }
}
