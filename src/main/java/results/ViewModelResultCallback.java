package results;

import com.fenrofen.sdk.callback.IResultCallback;

import app.callback.scene.FamilyViewModel;

/**
 * Result of revoking a member's pending invitation. It posts TRUE or FALSE to the family view
 * model's resultData, the holder the member-removal result (BooleanCallback index 0) posts to: the
 * family screen's own revokeMemberInvitation reports both through one flag. The kind the caller
 * passes (16) picks no other step, and the error code and message are dropped.
 */
public final class ViewModelResultCallback implements IResultCallback {
    public final FamilyViewModel owner;

    public ViewModelResultCallback(FamilyViewModel owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess() {
        owner.getResultData().setValue(Boolean.TRUE);
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        owner.getResultData().setValue(Boolean.FALSE);
    }
}
