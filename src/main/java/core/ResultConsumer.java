package core;

import app.dispatch6.ShareSettingPresenter;

import io.reactivex.functions.Consumer;

/**
 * Hands a finished Rx stream's value on to its owner; kind picks the owner's type.
 * Kind 19: the device-share presenter's screen hears whether cancelling the selected shares
 * worked.
 */
public final class ResultConsumer implements Consumer<Object> {
    public final Object owner;
    public final int kind;

    public ResultConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 19: {
                ShareSettingPresenter presenter = (ShareSettingPresenter) owner;
                if ((Boolean) value) {
                    presenter.activity.onDeleteSuccess();
                } else {
                    presenter.activity.onDeleteFailed();
                }
                return;
            }
            default:
                throw new IllegalStateException("ResultConsumer kind " + kind);
        }
    }
}
