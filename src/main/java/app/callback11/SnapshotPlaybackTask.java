package app.callback11;

import app.devicesetup.adapter.CommonHelper;

/**
 * Runnable that reports a snapshot-playback result. Kind 0 is a success and any other kind is a
 * failure. The same string is both logged under the context tag and passed on.
 */
public final class SnapshotPlaybackTask implements Runnable {
    public final int kind;
    public final DistributionClickListener owner;
    public final String path;

    public SnapshotPlaybackTask(DistributionClickListener res, String str, int i) {
        this.kind = i;
        this.owner = res;
        this.path = str;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DistributionClickListener distributionClickListener2 = this.owner;
                // The log is written before the callback fires, so the entry is recorded even if
                // the callback throws.
                CommonHelper.appendAndSend(this.path, distributionClickListener2.context.tag, new StringBuilder("--->snapshot--playback--success: "));
                this.owner.callback.onSuccess(this.path);
                return;
            default:
                DistributionClickListener distributionClickListener = this.owner;
                // On failure, the path field holds the failure text, and that text is what gets
                // forwarded to onName.
                CommonHelper.appendAndSend(this.path, distributionClickListener.context.tag, new StringBuilder("--->snapshot--playback--failed: "));
                this.owner.callback.onName(this.path);
                return;
        }
    }
}
