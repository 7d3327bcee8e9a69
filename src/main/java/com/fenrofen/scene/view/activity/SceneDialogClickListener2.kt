/*
 * Serves five different clicks through one listener, choosing the branch by type and casting the
 * four untyped slots to what that branch needs. Type 0 forwards a scene item click to the adapter.
 * Type 1 stores the picked start time on the timing screen. Type 2 checks a typed code. Type 3
 * passes two inputs to a dialog listener. Any other type turns two picker values into a string
 * callback. Each slot must hold exactly the type its branch casts to, or the click throws
 * ClassCastException.
 */
package com.fenrofen.scene.view.activity

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.view.VerifyEditText
import com.fenrofen.base.view.widget.NumberPickerView
import common.InputDialogListener
import app.text2.MiscUtils
import com.fenrofen.sdk.scene.bean.SceneBean as SceneItem
import app.util.CommonUtils2

/**
 * 基于点击事件的处理
 */
class SceneDialogClickListener2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                SceneManageActivity.SceneManageAdapter.onSceneItemClick(
                    first as SceneManageActivity,
                    second as SceneManageActivity.SceneManageAdapter,
                    third as SceneTextViewHolder,
                    fourth as SceneItem,
                    v
                )
            }
            1 -> {
                val popupWindow = first as PopupWindow
                val activity = second as SceneTimingSettingActivity
                val hourPicker = third as NumberPickerView
                val minutePicker = fourth as NumberPickerView
                popupWindow.dismiss()
                // The picked values are kept on the activity before being shown, so later code can
                // read hour and minute from there; %02d turns 7 and 5 into "07:05".
                activity.hour = hourPicker.value
                activity.minute = minutePicker.value
                (activity.binding.startTimeContent as TextView).text =
                    String.format("%02d:%02d", activity.hour, activity.minute)
            }
            2 -> {
                val code = first as String
                val editText = second as VerifyEditText
                val listener = third as DialogInterface.OnClickListener?
                val dialog = fourth as Dialog?
                if (code != editText.content) {
                    CommonUtils2.showToastRes(R.string.user_send_code_email_wrong)
                } else if (listener != null) {
                    listener.onClick(dialog, 0)
                }
            }
            3 -> {
                val listener = first as InputDialogListener
                val firstInput: TextView = second as EditText
                val secondInput: TextView = third as EditText
                // The dialog may be null and is passed on unchanged, together with the two texts
                // in the order first, second.
                val dialog = fourth as Dialog?
                listener.onInput(
                    dialog,
                    arrayOf(firstInput.editableText.toString(), secondInput.editableText.toString())
                )
            }
            else -> {
                val popupWindow = first as PopupWindow
                val hours = second as NumberPickerView
                val seconds = third as NumberPickerView
                // Generics are erased, so this cast only checks for a one-argument function; a
                // lambda expecting another parameter type fails only when invoked.
                @Suppress("UNCHECKED_CAST")
                val callback = fourth as (String) -> Unit
                // A value counts as one digit by the length of its string, so only 0 to 9 go
                // through concatIntToString and 10 or more are used as they are.
                popupWindow.dismiss()
                // 一位数补零后以 ":" 拼接回调
                callback(
                    (if (hours.value.toString().length == 1) MiscUtils.concatIntToString(hours.value, "0")
                    else hours.value.toString()) + ":" +
                            (if (seconds.value.toString().length == 1) MiscUtils.concatIntToString(seconds.value, "0")
                            else seconds.value.toString())
                )
            }
        }
    }
}
