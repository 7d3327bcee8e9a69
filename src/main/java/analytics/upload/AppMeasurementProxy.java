/*
 * Declares the measurement operations an implementation must supply: event-id generation,
 * conditional and plain user-property management, listener registration, event logging, and
 * lookups of app instance, screen and app ids, with no behavior defined here.
 */
package analytics.upload;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementProxy {
    long generateEventId();

    void setConditionalUserProperty(Bundle userProperty);
    void clearUserProperty(String name);
    void registerListener(String origin, String name, Bundle callback);
    void resetListener(String name);
    void logEvent(String origin, String name, Bundle params);

    List getConditionalUserProperties(String prefix, String suffix);
    Map getUserProperties(String origin, String key, boolean active);

    int getMaxUserProperties(String origin);

    String getAppInstanceId();
    String getCurrentScreenName();
    String getCurrentScreenClass();
    String getGmpAppId();
}
