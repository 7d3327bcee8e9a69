/*
 * Checks connectivity and schedules batch uploads for the measurement core. upload turns the
 * events' name into a URL and takes the request body from the g0 argument's OooO00o call. It then
 * hands a type-0 UploadTask to the core's task scheduler, which runs it on its network thread.
 * That task later reports to the given ResponseCallback. Both public methods call checkInitialized
 * before doing any work.
 */
package analytics.upload;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;

public final class BatchUploader extends InitializableBase
{
    public final int mode;

    public BatchUploader(Environment2 environment, int mode) {
        super(environment);
        this.mode = mode;
    }

    public boolean isNetworkAvailable() {
        //本地无网络和网络以启用，返回false
        //returns false if there is no network enabled or current network is not available
        checkInitialized();

        ConnectivityManager connectivityManager = (ConnectivityManager) ((MeasurementCore) component).appContext.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                // A SecurityException here is swallowed, which leaves networkInfo null, so the
                // method reports no network instead of failing.
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
            }
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    public void upload(String appInstanceId, EventDescriptor events, com.google.android.gms.internal.measurement.g0 g0, ResponseCallback callback) {
        String uri = events.name;
        MeasurementCore core = (MeasurementCore) this.component;
        assertNetworkReady();
        checkInitialized();
        try {
            // The name is parsed as a URI first, so a malformed name fails here. A relative URI
            // makes toURL throw IllegalArgumentException, and an unknown scheme makes it throw
            // MalformedURLException; all three go to the catch below.
            URL url = new URI(uri).toURL();
            config.prepare();
            byte[] body = g0.OooO00o();
            TaskScheduler scheduler = core.sessionComponent;
            MeasurementCore.requireInitializedComponent(scheduler);
            // Null params become an empty map, so the task's header loop always receives a map.
            scheduler.enqueueNetworkTask(new UploadTask(this, appInstanceId, url, body, events.params != null ? events.params : Collections.EMPTY_MAP, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            AppLogger logger = core.logger;
            MeasurementCore.requireInitializedComponent(logger);
            // On a bad URL nothing is queued and the callback is never invoked; only the error is
            // logged.
            logger.errorLogger.logWithDetail(AppLogger.wrapLogString(appInstanceId), "Failed to parse URL. Not uploading MeasurementBatch. appId", uri);
        }
    }

    @Override
    public final void cancelUploads() {
        int mode = this.mode;
    }

    private  final void doNothing(){

    }

    private  final void doNothingElse(){

    }
}
