/*
 * Runnable carrying a string and a kind that, when run, calls onSuccess or onName on the callback
 * of the given CommandResultListener.
 */
package app.callback11;

public final class ResultNotifyTask implements Runnable {
    public final int kind;
    public final CommandResultListener owner;
    public final String message;

    public ResultNotifyTask(CommandResultListener res, String str, int i) {
        this.kind = i;
        this.owner = res;
        this.message = str;
    }

    @Override
    public final void run() {
        // Any kind other than 0, not just 1, counts as onName.
        switch (kind) {
            case 0:
                this.owner.callback.onSuccess(this.message);
                return;
            default:
                this.owner.callback.onName(this.message);
                return;
        }
    }
}
