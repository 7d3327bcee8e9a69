/*
 * Tests each notified value against a PtzTouchListener and forwards the outcome to a target that
 * is treated as a DeviceInfoContext.
 */
package work.control;

import emit.ConcatHelper;
import emit.CountFunc;
import emit.EmitContinuation;

import sink.BitUtil;
import sink.DeviceInfoContext;

public final class WorkStatusNotifier {

    public final PtzTouchListener notify;
    public final BitUtil target;

    /**
     * target must really be a DeviceInfoContext when notify runs, or the cast throws
     * ClassCastException.
     */
    public WorkStatusNotifier(PtzTouchListener listener, BitUtil target) {
        this.notify = listener;
        this.target = target;
    }

    public final void notify(Object t) {
        EmitContinuation state;
        PtzTouchListener listener = this.notify;
        // An accepted value dispatches a CountFunc built from the listener's getValue(); a
        // rejected one dispatches the shared ConcatHelper.EMPTY.
        if (listener.accepts(t)) {
            state = new CountFunc(listener.getValue());
        } else {
            state = ConcatHelper.EMPTY;
        }
        ((DeviceInfoContext) this.target).dispatch(state);
    }
}
