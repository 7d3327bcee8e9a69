package analytics.upload;

import android.os.Bundle;

/**
 * Receives an event logged for an app id: its name and its parameters. The merged callbacks
 * app.callback11.CallbackDispatcher and DeviceCallbackDispatcher implement it.
 */
public interface OnLeftItemClickListener {
    void onEventLogged(String appId, String name, Bundle params);
}
