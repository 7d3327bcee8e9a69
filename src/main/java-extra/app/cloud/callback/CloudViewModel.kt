package app.cloud.callback

import app.callback11.DeviceManager
import app.zaldavo.EventHandler

/**
 * The part of CloudViewModel that only an unused role calls: the order status query after a Google
 * Pay purchase (app/zaldavo/CallbackRouter's onModeCleared; no file hands a CallbackRouter to the
 * billing as its ModeCallback), over `DeviceManager.queryOrderStatus`, which exists nowhere (no
 * order-status route is stated). Kept out of the build.
 */
class CloudViewModel {
    /**
     * 查询订单状态
     */
    fun queryOrderStatus(orderId: String) {
        DeviceManager.getInstance().queryOrderStatus(
            currentPayType,
            packageType,
            orderId,
            EventHandler(10)
        )
    }
}
