/*
 * Delivers a stored message to the VoiceTalkCallback held as the router's target when run: kind 0
 * calls onSuccess, and every other kind calls onName.
 */
package app.callback11;

import app.zaldavo.VoiceTalkCallback;

public final class CallbackTask implements Runnable {

    public final DisconnectCallback holder;
    public final String str;
    public final int i;

    @Override
    public final void run() {

        switch (this.i) {

            case 0:
            ((VoiceTalkCallback) holder.target).onSuccess(str);
            break;
            default:
            ((VoiceTalkCallback) holder.target).onName(str);
            break;
        }

    }

    public CallbackTask(DisconnectCallback router, String message, int kind) {
        this.i = kind;
        this.holder = router;
        this.str = message;
    }
}
