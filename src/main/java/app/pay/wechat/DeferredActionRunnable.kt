/*
 * Packs two unrelated deferred calls into one Runnable, holding their arguments in four untyped
 * slots plus a Long. The constructor that runs fixes mode, and run() casts the slots back to the
 * types that constructor stored. Mode 1 reads the shared WeChatPayHelper.wxApi, which must be set
 * before run() is called.
 */
package app.pay.wechat

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.view.Surface
import com.tencent.mm.opensdk.modelpay.PayReq
import app.core.WeChatPayHelper
import android.hardware.camera2.CameraCaptureSession.CaptureCallback

/**
 * Runs one of two deferred actions. Mode 0 reports a lost capture buffer to a camera
 * capture callback; mode 1 sends a WeChat pay request.
 */
class DeferredActionRunnable : Runnable {
    val mode: Int
    val first: Any
    val second: Any
    val third: Any
    /**
     * Holds the Surface in mode 0 and the signature in mode 1.
     */
    val fourth: Any?
    val number: Long

    constructor(holder: CaptureCallback, session: CameraCaptureSession, request: CaptureRequest, surface: Surface, number: Long) {
        this.mode = 0
        this.first = holder
        this.second = session
        this.third = request
        this.fourth = surface
        this.number = number
    }

    /**
     * Here number becomes the pay request's timestamp, not a frame number.
     */
    constructor(number: Long, partnerId: String, prepayId: String, nonceStr: String, sign: String) {
        this.mode = 1
        this.first = partnerId
        this.second = prepayId
        this.third = nonceStr
        this.number = number
        this.fourth = sign
    }

    override fun run() {
        if (this.mode == 0) {
            // The casts match because mode and slots are always set together by one constructor.
            val holder = this.first as CaptureCallback
            val session = this.second as CameraCaptureSession
            val request = this.third as CaptureRequest
            val surface = this.fourth as Surface
            holder.onCaptureBufferLost(session, request, surface, this.number)
            return
        }

        val partnerId = this.first as String
        val prepayId = this.second as String
        val nonceStr = this.third as String
        val sign = this.fourth as String
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        // The timestamp is sent as the decimal string of number, so 1234L becomes "1234".
        req.timeStamp = this.number.toString()
        req.sign = sign
        // Throws NullPointerException if wxApi has not been assigned yet.
        WeChatPayHelper.wxApi!!.sendReq(req)
    }
}
