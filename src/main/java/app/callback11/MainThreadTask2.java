/*
 * Delivers a posted result to the parent callback's listener: kind 0 calls onSuccess with the
 * message, and every other kind calls onName. CameraPlayerCallback posts it to the main thread.
 */
package app.callback11;

public final class MainThreadTask2 implements Runnable {

    public final CameraPlayerCallback parent;
    public final int kind;
    public final String message;

    @Override
    public final void run() {
        switch (this.kind) {

            case 0:
            
            parent.listener.onSuccess(message);
            break;
           default:
            parent.listener.onName(message);
            break;
        }

    }

    public MainThreadTask2(CameraPlayerCallback callback, String str, int i) {
        this.kind = i;
        this.parent = callback;
        this.message = str;
    }
}
