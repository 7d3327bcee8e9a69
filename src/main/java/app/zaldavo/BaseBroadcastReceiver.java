package app.zaldavo;

import android.content.BroadcastReceiver;

/**
 * Common base so receivers can be handled by a single type.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    /** Which receiver of the family this is, as the subclass passes it. */
    public final int kind;

    public BaseBroadcastReceiver(int kind) {
        this.kind = kind;
    }
}
