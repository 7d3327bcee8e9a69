/*
 * Delivers CloudServiceInfo; failures arrive via the onFailure method inherited from
 * ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.CloudServiceInfo;

public interface CloudServiceCallback extends ErrorCallback {

    void onCloudService(CloudServiceInfo cloudServiceInfo);
}
