package sharedialog;

import com.fenrofen.base.app.FenrofenApplication;

import bus.PendingShareMessage;
import io.reactivex.functions.Consumer;

/**
 * The app is back in front ("EVENT_SHARE_DIALOG"): the share request that came in the background
 * is shown now, once.
 */
public final class ShareEventConsumer implements Consumer<Object> {
    public final FenrofenApplication application;
    public final int kind;

    public ShareEventConsumer(FenrofenApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        PendingShareMessage pending = application.getPendingShareMessage();
        if (pending == null) {
            return;
        }
        application.setPendingShareMessage(null);
        application.showShareDialog(pending.play, pending.who, pending.username, pending.uid, pending.deviceID);
    }
}
