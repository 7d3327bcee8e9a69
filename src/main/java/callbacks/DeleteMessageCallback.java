package callbacks;

import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.callback.device.CompleteCallback;

/**
 * Answer of a cloud alarm message's delete on the server (FragmentActionHandler kind 7, the cloud
 * page's delete confirmation, kind 28 here): on success the message leaves the presenter's list and
 * local store and the page ends its delete as the local path does; on failure the page shows the
 * failure toast and nothing is removed.
 */
public final class DeleteMessageCallback implements CompleteCallback {
    public final int kind;
    public final ControlPlayBackCloudFragmentNew fragment;
    public final ArrayList deleteList;
    public final DeviceAlarmMessage message;

    public DeleteMessageCallback(ControlPlayBackCloudFragmentNew fragment, ArrayList deleteList, DeviceAlarmMessage message, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.deleteList = deleteList;
        this.message = message;
    }

    @Override
    public void onSuccess() {
        fragment.presenter.onAlarmMessageDeleted(deleteList, message);
        fragment.onDeleteFinished(2);
    }

    @Override
    public void onFailure(int code, String message) {
        // The delete flag set before the request is cleared, so the message is not dropped later.
        this.message.setDelMsgFlag(0);
        if (fragment.isAdded()) {
            fragment.showToast(fragment.getString(R.string.toast_delete_failure));
        }
    }
}
