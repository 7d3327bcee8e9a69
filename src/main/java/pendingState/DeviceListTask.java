package pendingState;

import com.fenrofen.base.base.NewBaseFragment;

import app.playback.ui.BaseViewBindingActivity;

import io.reactivex.functions.Consumer;

/**
 * One callback object for several callers; kind selects what it does and the type that target
 * must have. Kind 22: each event of a NewBaseFragment's model class goes to its onEvent; kind 23:
 * each event of a BaseViewBindingActivity's model class goes to its onEventReceived. Every other
 * kind (e.g. 3, which SmartWiFiPresenter subscribes to DistributionHolder events) has no handler
 * here yet: accept ignores the value.
 */
public final class DeviceListTask implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public DeviceListTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 22:
                ((NewBaseFragment) target).onEvent(value);
                return;
            case 23:
                ((BaseViewBindingActivity) target).onEventReceived(value);
                return;
            default:
                // No handler for this kind yet; ignore the value rather than fail the subscriber.
                return;
        }
    }
}
