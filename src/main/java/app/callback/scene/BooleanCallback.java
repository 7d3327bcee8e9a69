/*
 * Turns a text callback's outcome into a Boolean on the owning view model. Success writes TRUE and
 * error writes FALSE, into the result holder when index is 0 and into the invite holder for any
 * other index.
 */
package app.callback.scene;

import app.callback.device.TextCallback;

public final class BooleanCallback implements TextCallback {
    public final int index;
    public final FamilyViewModel owner;

    public BooleanCallback(FamilyViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onError(int code, String message) {
        // The error code and message are dropped; only FALSE reaches the view model.
        switch (index) {
            case 0:
                owner.getResultData().setValue(Boolean.FALSE);
                return;
            default:
                owner.getInviteData().setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onSuccess(String message) {
        switch (index) {
            case 0:
                owner.getResultData().setValue(Boolean.TRUE);
                return;
            default:
                owner.getInviteData().setValue(Boolean.TRUE);
                return;
        }
    }
}
