package app.zaldavo;

import android.content.BroadcastReceiver;

/**
 * Common base so receivers can be handled by a single type.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
}
