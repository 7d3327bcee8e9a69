/*
 * Delivers a PtzDTO nested in PrefabricationPointBean; failures go via the inherited onFailure.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

public interface PtzCallback extends ErrorCallback {

    void onPtz(PrefabricationPointBean.PtzDTO ptzDTO);
}
