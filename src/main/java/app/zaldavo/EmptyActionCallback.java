/*
 * A callback that ignores every result from each interface it implements. kind changes only
 * toString, which returns "EmptyAction" for 3 and Object's default text for any other value.
 */
package app.zaldavo;

import app.callback.device.ResultCallback;

import app.util.function.Action;

public final class EmptyActionCallback implements ResultCallback, Action, io.reactivex.functions.Action {
    public final int kind;

    public EmptyActionCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onError2(int i, String str) {
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void run() {
    }

    public final String toString() {
        switch (this.kind) {
            case 3:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}
