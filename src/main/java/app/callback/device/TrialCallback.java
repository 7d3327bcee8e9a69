/*
 * Delivers a TrialStatus; failures reach onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.TrialStatus;

public interface TrialCallback extends ErrorCallback {

    void onTrialStatus(TrialStatus depositStatus);
}
