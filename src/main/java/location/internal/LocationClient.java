/*
 * Exposes last-location and location-update requests on top of GoogleApi, with one API descriptor
 * built in a static block. getLastLocation fills a ProductDetailsHandler builder and runs it
 * through execute. requestLocationUpdates binds the callback to a looper, wraps it with a
 * RegisterUpdatesCall and submits both through executeWrite. Both return a PendingResult.
 */
package location.internal;

import ui.overlay.AppVersionCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.camera.core.impl.o000OOo0_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.r3;
import com.google.android.gms.internal.measurement.x0;
import com.google.android.gms.location.LocationRequest;
import com.fenrofen.google.pay.ProductDetailsHandler;

import app.dispatch4.ActionDispatcher;

import calls.RegisterUpdatesCall;

import app.api.core.ApiClientFactory;
import client.GoogleApi;
import app.api.core.ClientBuilder;
import app.api.core.ConnectionFailedListener;

import app.encoding.ListenerUtil;

import maps.binder.LocationApi;
import maps.binder.LocationCallback;

import tasks.PendingResult;

public final class LocationClient extends GoogleApi implements LocationApi {
    public static final ActionDispatcher API;

    static {
        ClientBuilder clientBuilder = new ClientBuilder();
        // API is static, so every LocationClient shares this one descriptor built from the name
        // string, x0(5) and a fresh ClientBuilder.
        API = new ActionDispatcher("LocationServices.API", new x0(5), clientBuilder);
    }

    @Override
    public final PendingResult getLastLocation() {
        ProductDetailsHandler builder = ProductDetailsHandler.create();
        builder.target = ApiConstants.TARGET;
        builder.mode = 2414;
        // target and mode must be set before withFeatures builds the request that execute receives
        // with 0.
        return execute(0, builder.withFeatures());
    }

    @Override
    public final PendingResult requestLocationUpdates(LocationRequest locationRequest, LocationCallback locationCallback, Looper looper) {
        // A null looper falls back to the calling thread's looper; on a thread without one,
        // checkNotNull fails with "invalid null looper" before any registration happens.
        if (looper == null) {
            Looper currentLooper = Looper.myLooper();
            Preconditions.checkNotNull(currentLooper, "invalid null looper");
            looper = currentLooper;
        }
        // The listener is tagged with the LocationCallback simple name, and the same holder object
        // goes into both the AppVersionCallback and the builder, so the call and the request refer
        // to one listener.
        r3 registerListener = ListenerUtil.register(locationCallback, looper, LocationCallback.class.getSimpleName());
        AppVersionCallback callback = new AppVersionCallback(this, registerListener);
        RegisterUpdatesCall call = new RegisterUpdatesCall(3, callback, locationRequest, false);
        o000OOo0_2 taskRequestBuilder = new o000OOo0_2(1);
        taskRequestBuilder.OooO0O0 = true;
        taskRequestBuilder.OooO0Oo = call;
        taskRequestBuilder.OooO0o0 = callback;
        taskRequestBuilder.OooO0o = registerListener;
        taskRequestBuilder.OooO0OO = 2436;
        return executeWrite(taskRequestBuilder.OooO0Oo());
    }

    public LocationClient(Context context, Activity activity, ActionDispatcher api, ApiClientFactory apiClientFactory, ConnectionFailedListener onConnectionFailedListener) {
        super(context, activity, api, apiClientFactory, onConnectionFailedListener);
    }
}
