/*
 * Runnable that forwards its stored message to target.callback when run: type 0 calls onSuccess,
 * and every other type value calls onName with the same message.
 */
package app.callback11;

public final class CallbackDispatcher2 implements Runnable {
    public final int type;
    public final MultiCommandListener target;
    public final String message;

    public CallbackDispatcher2(MultiCommandListener target, String message, int type) {
        this.type = type;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                target.callback.onSuccess(message);
                break;
            default:
                target.callback.onName(message);
                break;
        }
    }
}
