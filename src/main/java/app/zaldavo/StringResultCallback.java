package app.zaldavo;

import app.callback13.StringCallback;
import app.util.CommandMessage;
import app.util.ActivityHolder;

/**
 * kind selects the behaviour: 0 closes the preview manager's connection (with a callback that
 * ignores the result), any other value finishes the host activity.
 */
public final class StringResultCallback implements StringCallback {
    public final int kind;
    public final ZaldaVoPresenter owner;

    public StringResultCallback(ZaldaVoPresenter zaldaVoPresenter, int i) {
        this.kind = i;
        owner = zaldaVoPresenter;
    }

    @Override
    public final void onName(String str) {
        // For kinds other than 0, failure and success both end the screen.
        switch (this.kind) {
            case 0:
                this.owner.previewManager.disconnect(new CommandMessage(29));
                return;
            default:
                this.owner.hostActivity.finish();
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.kind) {
            case 0:
                // The success path passes an ActivityHolder, while the failure path above passes a
                // CommandMessage; kind 29 of both ignores the disconnect result.
                this.owner.previewManager.disconnect(new ActivityHolder(29));
                return;
            default:
                this.owner.hostActivity.finish();
                return;
        }
    }
}
