package app.core

import android.content.Context
import app.pay.wechat.DeferredActionRunnable
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the WeChat API handle and starts payments; initWxApi must run before wxApi is used.
 */
object WeChatPayHelper {
    @JvmField
    var wxApi: IWXAPI? = null

    @JvmStatic
    fun initWxApi(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
    }

    @JvmStatic
    fun payWithWeChat(timeStamp: Long, partnerId: String, prepayId: String, nonceStr: String, sign: String) {
        // The payment fields go to a new background thread, so this returns at once without a
        // result.
        Thread(DeferredActionRunnable(timeStamp, partnerId, prepayId, nonceStr, sign)).start()
    }
}
