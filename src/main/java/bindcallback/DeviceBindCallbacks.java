package bindcallback;

import com.dormelin.weeye.view.fragment.FragmentNotifyList;

import app.callback.device.TextCallback;
import app.device.viewmodel.JingleBindViewModel;
import app.util.ToastLogUploader;

/**
 * Answers of the jingle's bound-camera requests. Kind 16: the unbind of one camera selected on the
 * jingle's bind screen (DialogClickListener3 kind 3): on success the camera leaves the bound list
 * and the selection, and the screen redraws its list; a failure shows the server's message.
 */
public final class DeviceBindCallbacks implements TextCallback {
    public final int kind;
    public final Object target;
    public final Object item;

    public DeviceBindCallbacks(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onSuccess(String result) {
        switch (kind) {
            case 16: {
                JingleBindViewModel viewModel = (JingleBindViewModel) target;
                viewModel.getSelectedItems().remove(item);
                FragmentNotifyList selection = viewModel.getSelectionListener();
                selection.remove(item);
                viewModel.refreshEmptyState();
                // Leaving the edit mode redraws the list (JingleBindStateHandler action 0).
                viewModel.getLoadingFlag().postValue(false);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onError(int code, String message) {
        switch (kind) {
            case 16:
                ToastLogUploader.getInstance().sendToastMessage(0, message);
                return;
            default:
                return;
        }
    }
}
