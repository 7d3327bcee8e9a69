package app.device;

import com.fenrofen.sdk.bean.OrderStatus;

import java.util.List;

import app.reflect.TypeTokenBase;

/**
 * Keeps the generic type List<OrderStatus> for deserialization.
 */
class OrderStatusListToken extends TypeTokenBase<List<OrderStatus>> {
    public OrderStatusListToken() {
    }
}
