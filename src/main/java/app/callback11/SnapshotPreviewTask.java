/*
 * Runnable that reports a preview snapshot result by logging the stored string with the device tag
 * from its CommandResultListener and then handing it to that listener's callback.
 */
package app.callback11;

import app.devicesetup.adapter.CommonHelper;

public final class SnapshotPreviewTask implements Runnable {
    public final int kind;
    public final CommandResultListener owner;
    public final String path;

    public SnapshotPreviewTask(CommandResultListener res, String str, int i) {
        this.kind = i;
        this.owner = res;
        this.path = str;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CommandResultListener commandResultListener2 = this.owner;
                // Kind 0 logs a success line and the string reaches onSuccess.
                CommonHelper.appendAndSend(this.path, commandResultListener2.device.tag, new StringBuilder("--->snapshot--preview--success: "));
                this.owner.callback.onSuccess(this.path);
                return;
            default:
                CommandResultListener commandResultListener = this.owner;
                // Every other kind logs a failure line and calls onName, with the path field
                // serving as the failure text.
                CommonHelper.appendAndSend(this.path, commandResultListener.device.tag, new StringBuilder("--->snapshot--preview--failed: "));
                this.owner.callback.onName(this.path);
                return;

        }
    }
}
