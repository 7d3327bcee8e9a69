/*
 * Acts for BabyInfoActivity as list item click listener, dialog choice listener and activity
 * result listener. A click on item 0 opens a delete confirmation whose confirm button is a new
 * handler of this class. Confirming posts a removal request and uses a type 1 BabyInfoCallback,
 * which closes the activity on success. A returned activity result reloads the baby list through a
 * type 0 callback. onChoice and onActivityResult stop once the activity is finishing.
 */
package app.baby.callback

import android.view.View
import android.content.DialogInterface
import androidx.activity.result.ActivityResult
import androidx.core.provider.OooO0o_2
import app.result.ActivityResultListener
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.RequestResponseHandler
import app.callback11.UserRequestManager
import app.fenrofen.http.StringResponseHandler
import app.text2.MiscUtils
import app.util.ChoiceDialogListener
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.dormelin.weeye.view.activity.baby.BabyInfoActivity
import com.fenrofen.sdk.http.RequestParams
import http.HttpRequest

class BabyInfoClickHandler(act: BabyInfoActivity?) : BaseQuickAdapter.OnItemClickListener, ChoiceDialogListener, ActivityResultListener {
    val activity: BabyInfoActivity?

    init {
        activity = act
    }

    // Deletion confirmed: removes the selected baby on the server
    override fun onChoice(dialogInterface: DialogInterface?, vararg items: String) {
        if (dialogInterface != null) {
            dialogInterface.dismiss()
        }

        if (activity!!.isFinishing()) return

        activity.showLoading(true)
        val dm = DeviceManager.getInstance()
        // With no baby selected, the babyId parameter is given null.
        val babyId = if (activity.selectedBaby != null) activity.selectedBaby.getId() else null
        val callback = BabyInfoCallback(activity, 1)
        UserRequestManager.getInstance()
        val params = RequestParams(5)
        params.put("babyId", babyId)
        val builder = StringBuilder()
        val url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/baby/info/remove", builder)
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/baby/info/remove", request, params))
        // The request is tagged with the DeviceManager instance used for this call.
        request.tag = dm
        // Because the callback has type 1, a successful removal dismisses loading and finishes the
        // activity, and an error dismisses loading and shows the message.
        request.execute(StringResponseHandler(RequestResponseHandler(callback, 1)))
    }

    override fun onActivityResult(result: Any?) {
        val it = result as ActivityResult
        // The result itself is not inspected, so every ActivityResult that arrives while the
        // activity is still open triggers a reload.
        if (activity!!.isFinishing) return
        activity.showLoading(true)
        DeviceManager.getInstance().getBabyInfoList(BabyInfoCallback(activity, 0))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.getItem(position)
        activity!!.selectedItem = item as SettingItemInfo
        // Only position 0 opens the delete dialog; other positions just record the item as
        // selected.
        if (position == 0) {
            DialogUtils.showTipWithHintDialog(
                activity,
                activity.getString(R.string.privacy_policy_kind_tips),
                activity.getString(R.string.com_delete_baby_confirmation),
                activity.getString(R.string.com_delete),
                BabyInfoClickHandler(activity)
            )
        }

        // The popup is dismissed for every position, including right after the delete dialog is
        // shown.
        if (activity.popupDialog != null) {
            activity.popupDialog.dismiss()
        }
    }
}
