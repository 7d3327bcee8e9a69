/*
 * Delivers an OrderInfo; failures reach onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.OrderInfo;

public interface OrderCallback extends ErrorCallback {

    void onOrder(OrderInfo orderInfo);
}
