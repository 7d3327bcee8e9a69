package app.cloud.callback

import app.callback.device.TextCallback
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.click.ClickListener
import app.json.SafeJsonObject
import app.util.CommonUtils2
import com.dormelin.weeye.view.activity.device.transfer.TransferAccountActivity
import com.dormelin.weeye.view.activity.device.transfer.TransferQRCodeActivity

/**
 * The type of ResultCallback that no file constructs: 4 (the device transfer token, whose target
 * would be a ClickListener wrapping TransferAccountActivity); kept out of the build.
 */
class ResultCallback(
    val target: Any,
    val type: Int
) : TextCallback {

  override fun onSuccess(
      result: String
  ){
    when (type) {
      4 -> {
        (target as ClickListener).let {
          try {
            val `object` =
                SafeJsonObject(result, 0)
                    .optSafeJSONObject("result")
            // The target here is a ClickListener that wraps a TransferAccountActivity, which is
            // why every use casts it.target.
            val deviceTransferToken = `object`.optString("deviceTransferToken")
            val deviceTransferTime = `object`.optInt("deviceTransferTime")
            val intent =
              Intent()
            val bundle =
              Bundle()
            intent.setClass(
                it.target as TransferAccountActivity,
                TransferQRCodeActivity::class.java
            )
            bundle.putSerializable("cameraInfo", (it.target as TransferAccountActivity).cameraInfo)
            bundle.putString("deviceTransferToken", deviceTransferToken)
            // The transfer time comes in seconds and is stored in milliseconds, for example 300
            // becomes 300000L.
            bundle.putLong(
                "deviceTransferTime",
                deviceTransferTime * 1000L
            )
            intent.putExtras(bundle)
            (it.target as TransferAccountActivity).startActivity(intent)
          } catch (e: Exception) {
            // Any failure while parsing or launching goes through the error path with code -1.
            onError(-1, e.message)
          }
        }
      }
    }
  }

  override fun onError(code: Int, msg: String?) {
    when (type) {
      4 -> {
        (target as ClickListener).let {
          // Code 1018 only shows the inline error view with no toast; every other code hides that
          // view and shows a toast.
          if (code == 1018) {
            (it.target as TransferAccountActivity).errorView
                .setVisibility(View.VISIBLE)
          } else {
            (it.target as TransferAccountActivity).errorView
                .setVisibility(View.GONE)
            CommonUtils2.showToast(
              CommonUtils2.getTransferErrorMessage(code, it.target as TransferAccountActivity), true
            )
          }
        }
      }
    }
  }
}
