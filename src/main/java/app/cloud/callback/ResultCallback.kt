/*
 * Routes the replies of many unrelated requests through one class: type picks which screen or view
 * model target is cast to, and both onSuccess and onError switch on it. On success, most screen
 * types dismiss loading and finish; on failure, they show msg as a toast. The cloud view models
 * post a BaseData to LiveData, and the payment screen hands the outcome back through setResult.
 * Type 5 may start a bound-email check with this same object as its callback, so onThirdLogin and
 * onFailure continue that flow. A target of the wrong class for its type throws ClassCastException
 * at the cast, and any type outside 0 to 12 falls to the PaypalCheckoutActivity branch.
 */
package app.cloud.callback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import click.ClickListener
import com.dormelin.weeye.view.activity.device.transfer.TransferAccountActivity
import com.dormelin.weeye.view.activity.device.transfer.TransferQRCodeActivity
import app.zaldavo.CallbackAdapter
import app.cache2.EventReporter
import app.callback.device.TextCallback
import app.callback.device.ThirdLoginCallback
import com.fenrofen.sdk.bean.ThirdLoginStatus
import app.callback11.DeviceManager
import app.cloud.devices.CloudPackageViewModel
import app.cloud.select.CloudPlanViewModel
import app.device.DeviceJsonParser
import app.devicesetup.adapter.Logging
import app.devicesetup.adapter.CommonHelper
import app.dispatch2.UiUpdateRunnable
import app.json.SafeJsonObject
import app.listener2.ActivityCallbacks
import app.util.CommonUtils2
import app.util.DialogUtils
import app.util.ToastLogUploader
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.dormelin.weeye.view.activity.cloud.CloudFreeActivity
import com.dormelin.weeye.view.activity.cloud.CloudSelectDeviceActivity
import com.dormelin.weeye.view.activity.device.transfer.AccountVerificationActivity
import com.dormelin.weeye.view.activity.device.transfer.TransferIllustrationActivity
import com.dormelin.weeye.view.activity.pet.PetListActivity
import com.dormelin.weeye.view.activity.pet.PetNickNameActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddAgeActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddGenderActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseDetailActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCasePhotoActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity
import com.tencent.mm.opensdk.channel.OooO00o_2
import org.json.JSONException

// Shared request callback; [type] selects how [target] is updated.
class ResultCallback(
    val target: Any,
    val type: Int
) : TextCallback, ThirdLoginCallback {

  /**
   * result is the raw response text. Types 8, 4 and 1 parse fields from its result object, types 3
   * and 2 wrap it whole in BaseData, and the else branch returns it as msg.
   */
  override fun onSuccess(
      result: String
  ){
    when (type) {
      12 -> {
        (target as PetCasePhotoActivity).let {
          // Types 12, 11 and 10 do nothing once the activity is finishing, so a reply that arrives
          // after the user has left neither dismisses loading nor finishes the activity a second
          // time.
          if (!it.isFinishing) {
            it.dismissLoading()
            it.finish()
          }
        }
      }
      11 -> {
        (target as PetCaseDetailActivity).let {
          if (!it.isFinishing) {
            it.dismissLoading()
            it.finish()
          }
        }
      }
      10 -> {
        (target as PetCaseAddActivity).let {
          if (!it.isFinishing) {
            it.dismissLoading()
            it.finish()
          }
        }
      }
      // Types 9, 7 and 6 dismiss loading and finish without checking isFinishing.
      9 -> {
        (target as PetNickNameActivity).let {
          it.dismissLoading()
          it.finish()
        }
      }
      8 -> {
        (target as PetListActivity).let {
          it.dismissLoading()
          try {
            val result2 = SafeJsonObject(result, 0)
              .optSafeJSONObject("result")
            val jsonArray = result2.optSafeJSONArray("pets")
            // Parsing happens before petList is cleared, so a JSONException leaves the old list
            // and the adapter untouched.
            val pets = DeviceJsonParser.parsePetInfoList(jsonArray)
            val petList = it.petList
            petList.clear()
            petList.addAll(pets)
            // When there is no adapter yet, only the list is replaced.
            it.adapter?.notifyDataSetChanged()
          } catch (e: JSONException) {
            e.printStackTrace()
          }
          // Runs on both the parsed and the failed path, so the empty view matches whatever
          // petList now holds.
          it.updateEmptyView()
        }
      }
      7 -> {
        (target as PetAddGenderActivity).let {
          it.dismissLoading()
          it.finish()
        }
      }
      6 -> {
        (target as PetAddAgeActivity).let {
          it.dismissLoading()
          it.finish()
        }
      }
      5 -> {
        (target as TransferIllustrationActivity).let {
          val userInfo = CommonHelper.getUserInfo()
          // A missing user or a loginType of 0 goes straight to verification with the stored
          // account, which is null when userInfo is null.
          if (userInfo == null || userInfo.loginType == 0) {
            val intent =
              Intent()
            val bundle =
              Bundle()
            intent.setClass(
                it,
                AccountVerificationActivity::class.java
            )
            bundle.putString("account", userInfo?.userAccount)
            bundle.putSerializable(
                "cameraInfo",
                it.cameraInfo
            )
            intent.putExtras(bundle)
            it.startActivity(intent)
          } else {
            // Otherwise whether the third-party account has a bound email is asked first (as
            // GeneralSettingActivity's transfer does); onThirdLogin takes the answer.
            DeviceManager.getInstance()
                .checkThirdLoginEmail(
                    "" + DeviceManager.getUser().userID,
                    this
                )
          }
        }
      }
      4 -> {
        (target as ClickListener).let {
          try {
            // Type 4's target is a ClickListener whose own target must be a
            // TransferAccountActivity, and that activity supplies cameraInfo and starts the QR
            // screen.
            val `object` =
                SafeJsonObject(result, 0)
                    .optSafeJSONObject("result")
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
            bundle.putLong(
                "deviceTransferTime",
                deviceTransferTime * 1000L
            )
            intent.putExtras(bundle)
            (it.target as TransferAccountActivity).startActivity(intent)
          } catch (e: Exception) {
            // Any failure here, including a failed cast, becomes onError(-1, message). For type 4,
            // that hides errorView and shows the transfer error text for -1 as a toast.
            onError(-1, e.message)
          }
        }
      }
      1 -> {
        (target as CloudSelectDeviceActivity).let {
          it.dismissLoading()
          // These defaults of 0 and empty text survive a parse failure, and the success dialog is
          // still shown with them.
          var serverTime = 0
          var mealType = ""
          try {
            val jsonObject = SafeJsonObject(result, 0)
            val resultObj = jsonObject.optSafeJSONObject("result")
            serverTime = resultObj.optInt("serverTime")
            mealType = resultObj.optString("mealType")
          } catch (e: java.lang.Exception) {
            e.printStackTrace()
          }
          val expiredTime = CommonUtils2.getMealPurchaseText(
              it,
              serverTime,
              mealType
          )
          val content =
            String.format(
                it.getString(R.string.com_discount_free_get_dialog_content),
                expiredTime
            )
          DialogUtils.showLayoutDialog(
              it,
              it.getString(R.string.traffic_get_success),
              content,
              "",
              it.getString(R.string.com_i_see),
              ActivityCallbacks(
                  it,
                  20
              ),
              null,
              null,
              null,
              R.layout.dialog_util_confirm_4
          )
        }
      }
      0 -> {
        (target as CloudFreeActivity).let {
          // runOnUiThread runs the update at once when already on the main thread and posts it
          // otherwise. onError posts the same update with false.
          it.runOnUiThread(
              UiUpdateRunnable(
                  it,
                  true,
                  16
              )
          )
        }
      }
      3 -> {
        (target as CloudPackageViewModel).let {
          // postValue may be called from any thread, and observers get the value on the main
          // thread; when several posts come quickly, only the last is delivered.
          it.discountData.postValue(BaseData(result))
          // Success reports the pay type with 1001, while onError reports the error code in the
          // same slot.
          EventReporter.reportPayType(
              it.currentPayType,
              OooO00o_2.OooOO0(
                  it.selectedPackage?.id,
                  "--",
                  it.selectedPackage?.currencySymbol,
                  it.productDesc
              ),
              1001,
              it.deviceIdList.toString()
          )
        }
      }
      2 -> {
        (target as CloudPlanViewModel).let {
          it.aiTypeLive.postValue(BaseData(
              result
              )
          )
        }
      }
      else -> {
        (target as PaypalCheckoutActivity).let {
          // Both outcomes return RESULT_OK with source PaypalCheckout, so the caller tells them
          // apart by code: 1001 with the raw response here, and the error code with its message in
          // onError.
          val data: Intent = Intent()
          val bundle: Bundle = Bundle()
          bundle.putInt("code", 1001)
          bundle.putString("msg", result)
          data.putExtra("source", "PaypalCheckout")
          data.putExtras(bundle)
          it.setResult(Activity.RESULT_OK, data)
          it.finish()
        }
      }
    }
  }

  /**
   * Mirrors onSuccess type by type; msg may be null and is passed on as it is.
   */
  override fun onError(code: Int, msg: String?) {
    when (type) {
      12 -> {
        (target as PetCasePhotoActivity).let {
          // Types 12, 11 and 10 again skip an activity that is finishing, and unlike on success
          // they leave it open.
          if (!it.isFinishing) {
            it.dismissLoading()
            ToastLogUploader.getInstance().sendToastMessage(0, msg)
          }
        }
      }
      11 -> {
        (target as PetCaseDetailActivity).let {
          if (!it.isFinishing) {
            it.dismissLoading()
            ToastLogUploader.getInstance().sendToastMessage(0, msg)
          }
        }
      }
      10 -> {
        (target as PetCaseAddActivity).let {
          if (!it.isFinishing) {
            it.dismissLoading()
            ToastLogUploader.getInstance().sendToastMessage(0, msg)
          }
        }
      }
      9 -> {
        (target as PetNickNameActivity).let {
          it.dismissLoading()
          ToastLogUploader.getInstance().sendToastMessage(0, msg)
        }
      }
      8 -> {
        (target as PetListActivity).let {
          it.dismissLoading()
          ToastLogUploader.getInstance().sendToastMessage(0, msg)
        }
      }
      7 -> {
        (target as PetAddGenderActivity).let {
          it.dismissLoading()
          ToastLogUploader.getInstance().sendToastMessage(0, msg)
        }
      }
      6 -> {
        (target as PetAddAgeActivity).let {
          it.dismissLoading()
          ToastLogUploader.getInstance().sendToastMessage(0, msg)
        }
      }
      5 -> {
        (target as TransferIllustrationActivity).let {
          // Type 5 shows only a transfer-specific message derived from code and does not use msg.
          it.showToastMessage(
              CommonUtils2.getTransferErrorMessage(
              code,
              it
          )
          )
        }
      }
      4 -> {
        (target as ClickListener).let {
          // Code 1018 shows errorView inline with no toast. Every other code hides errorView and
          // shows the transfer error text, so a later, different error clears the earlier view.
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
      1 -> {
        (target as CloudSelectDeviceActivity).let {
          it.dismissLoading()
          // Type 1 maps code through getErrorMessage rather than through the transfer messages.
          it.showToastMessage(
              CommonUtils2.getErrorMessage(
              code,
              it
          )
          )
        }
      }
      0 -> {
        (target as CloudFreeActivity).let {
          it.runOnUiThread(
              UiUpdateRunnable(
                  it,
                  false,
                  16
              )
          )
        }
      }
      // Type 3 logs the event, posts a BaseData that carries no data but has the code and msg,
      // then reports both the pay type and the order with that code.
      3 -> {
        (target as CloudPackageViewModel).let {
          CommonUtils2.logCrashlyticsEvent(
              "createPaymentOrder",
              "$code; $msg"
          )
          it.discountData.postValue(BaseData(
              null, code, msg
              )
          )
          EventReporter.reportPayType(
              it.currentPayType,
              OooO00o_2.OooOO0(
                  it.selectedPackage?.id,
                  "--",
                  it.selectedPackage?.currencySymbol,
                  it.productDesc
              ),
              code, it.deviceIdList.toString()
          )
          EventReporter.reportOrderActivity(
              CommonUtils2.toJsonArrayString(it.deviceIdList),
              it.selectedPackage?.id, it.mealType4, it.currentPayType, it.countryCode2,
              it.couponId, it.validActivityId, code
          )
        }
      }
      // Type 2 logs under the same event name as type 3 and posts the error without reporting it.
      2 -> {
        (target as CloudPlanViewModel).let {
          CommonUtils2.logCrashlyticsEvent(
              "createPaymentOrder",
              "$code; $msg"
          )
          it.aiTypeLive.postValue(BaseData(
              null, code, msg
              )
          )
        }
      }
      else -> {
        // Logged before the cast, so the event is recorded even when target is not a
        // PaypalCheckoutActivity.
        CommonUtils2.logCrashlyticsEvent(
            "capturePaymentOrder",
            "$code; $msg"
        )
        (target as PaypalCheckoutActivity).let {
          EventReporter.reportPayActivity(
              it.servicePackageType, it.payType,
              it.mealType, "",
              it.countryCode, it.couponId, code, it.activityId
          )
          val intent: Intent = Intent()
          val bundle: Bundle = Bundle()
          bundle.putInt("code", code)
          bundle.putString("msg", msg)
          intent.putExtra("source", "PaypalCheckout")
          intent.putExtras(bundle)
          it.setResult(Activity.RESULT_OK, intent)
          it.finish()
        }
      }
    }
  }

  /**
   * Type 5, a third-party account's transfer: the owner is verified through the e-mail bound to
   * the account (AccountVerificationActivity sends its code to an e-mail account).
   */
  override fun onThirdLogin(status: ThirdLoginStatus?) {
    (target as TransferIllustrationActivity).let {
      val intent = Intent()
      val bundle = Bundle()
      intent.setClass(it, AccountVerificationActivity::class.java)
      // The account is the bound email from status, or null when status is null.
      bundle.putString("account", status?.emailAccount)
      bundle.putSerializable("cameraInfo", it.cameraInfo)
      intent.putExtras(bundle)
      it.startActivity(intent)
    }
  }

  /** The bound-email check failed: told as type 5's other failures are. */
  override fun onFailure(code: Int, message: String?) {
    onError(code, message)
  }
}
