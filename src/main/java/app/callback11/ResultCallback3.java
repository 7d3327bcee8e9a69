/*
 * Delivers a stored string to the target's callback when run: kind 0 calls onSuccess and any other
 * kind calls onName.
 */
package app.callback11;

public final class ResultCallback3 implements Runnable {
    public final int kind;
    public final CommandResultListener target;
    public final String value;

    public ResultCallback3(CommandResultListener callback, String value, int kind) {
        this.kind = kind;
        this.target = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.target.callback.onSuccess(value);
                break;
            default:
                this.target.callback.onName(value);
        }

    }
}
