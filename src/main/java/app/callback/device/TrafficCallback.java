/*
 * Delivers Traffic4gInfo; failures reach onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.Traffic4gInfo;

public interface TrafficCallback extends ErrorCallback {

    void onTraffic(Traffic4gInfo traffic4gInfo);
}
