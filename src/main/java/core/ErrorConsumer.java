package core;

import app.dispatch6.ShareSettingPresenter;

import io.reactivex.functions.Consumer;

/**
 * Hands a failed Rx stream's error on to its owner; kind picks the owner's type.
 * Kind 18: the device-share presenter's screen reports that cancelling the shares failed.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final Object owner;
    public final int kind;

    public ErrorConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 18:
                ((ShareSettingPresenter) owner).activity.onDeleteFailed();
                return;
            default:
                throw new IllegalStateException("ErrorConsumer kind " + kind);
        }
    }
}
