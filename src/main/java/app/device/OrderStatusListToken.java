/*
 * Gson type token keeping the generic List<OrderStatus> type for JSON deserialization.
 */
package app.device;

import com.fenrofen.sdk.bean.OrderStatus;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class OrderStatusListToken extends TypeToken<List<OrderStatus>> {
    public OrderStatusListToken() {
    }
}
