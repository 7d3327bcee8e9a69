/*
 * Sends telemetry data through the GoogleApi base by building a one-off call description and
 * handing it to executeApiCall. Two shared dispatcher constants each pair a registered API name
 * with its own x0 instance, one for client notification and one for client telemetry.
 */
package app.callback5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.measurement.x0;
import com.fenrofen.google.pay.ProductDetailsHandler;

import app.dispatch4.ActionDispatcher;

import app.api.core.ApiClientFactory;
import app.api.core.BaseActivity2;
import app.api.core.ConnectionFailedListener;
import app.api.core.GoogleApi;

import app.features.Features;

import tasks.HeartbeatEntry;

public final class ClientNotificationApiClient extends GoogleApi {
    /**
     * The name string and x0 argument are all that tell this dispatcher apart from the telemetry
     * one below.
     */
    public static final ActionDispatcher CLIENT_NOTIFICATION_API = new ActionDispatcher("ClientNotification.API", new x0(3), new BaseActivity2());
    public static final ActionDispatcher CLIENT_TELEMETRY_API = new ActionDispatcher("ClientTelemetry.API", new x0(4), new BaseActivity2());

    public HeartbeatEntry sendTelemetryData(TelemetryData telemetryData) {
        ProductDetailsHandler create = ProductDetailsHandler.create();
        // The call lists only the notification feature, so it is tied to that feature.
        create.owner = new Feature[]{Features.NOTIFICATION_FEATURE};
        create.subscribed = false;
        // The telemetry data travels inside the MultiListener, built with a second argument of 0.
        create.target = new MultiListener(telemetryData, 0);
        // withFeatures() turns the configured builder into the call object, and executeApiCall
        // runs it with its first argument fixed at 2.
        return executeApiCall(2, create.withFeatures());
    }

    public ClientNotificationApiClient(Context context, Activity activity, ActionDispatcher actionDispatcher, ApiClientFactory apiClientFactory, ConnectionFailedListener connectionFailedListener) {
        super(context, activity, actionDispatcher, apiClientFactory, connectionFailedListener);
    }
}
