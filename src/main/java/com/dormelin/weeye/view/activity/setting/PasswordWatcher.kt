/*
 * Reacts to text changes on several screens by casting the BaseActivity to the screen that kind
 * expects: 0 DeviceNameActivity, 1 LockAddUserActivity, 2 LockUserInfoEditActivity, 3
 * LockUserPasswordActivity, 4 SetPassword2Activity and any other kind TimeZoneSelectActivity.
 * Kinds 0 to 4 act in afterTextChanged: they toggle the delete icon, store the text on the
 * activity and enable the next or submit button. The time zone kind filters its list in
 * onTextChanged instead. An activity of another type than the kind expects throws
 * ClassCastException at the first cast.
 */
package com.dormelin.weeye.view.activity.setting

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.util.ToastLogUploader
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.adapter.TimeZoneSelectAdapter

/**
 * Text watchers of the name, password and time zone search inputs; [kind] selects the screen.
 */
class PasswordWatcher(private val activity: BaseActivity, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when (kind) {
            0, 1, 2, 3, 4 -> {}

            else -> {
                // a change that adds no characters shows the full list again, otherwise the filtered list if there is one
                val adapterVar: TimeZoneSelectAdapter = (activity as TimeZoneSelectActivity).timeZoneSelectAdapter
                // i3 is the number of characters just inserted, so deleting one letter of "Ber"
                // gives 0 and restores every zone instead of filtering by "Be".
                if (i3 == 0) {
                    (activity as TimeZoneSelectActivity).selectedZone = (activity as TimeZoneSelectActivity).allZones
                    adapterVar.setData((activity as TimeZoneSelectActivity).selectedZone)
                    adapterVar.notifyDataSetChanged()
                } else if (TimeZoneSelectActivity.searchZones(activity as TimeZoneSelectActivity) != null) {
                    (activity as TimeZoneSelectActivity).selectedZone = TimeZoneSelectActivity.searchZones(activity as TimeZoneSelectActivity)
                    adapterVar.setData(TimeZoneSelectActivity.searchZones(activity as TimeZoneSelectActivity))
                    adapterVar.notifyDataSetChanged()
                }
            }

        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val activityVar = activity as DeviceNameActivity
                val imgDeleteVar = activityVar.imgDelete
                // The delete icon is visible only while the name field holds text.
                if (TextUtils.isEmpty(editable.toString())) {
                    imgDeleteVar.visibility = View.GONE
                } else {
                    imgDeleteVar.visibility = View.VISIBLE
                }
            }

            1 -> {
                val activityVar = activity as LockAddUserActivity
                // The nickname is stored before the length check, so it can briefly hold more than
                // 15 characters.
                activityVar.nickname = editable.toString()
                val tv_nextVar = activityVar.tv_next
                tv_nextVar.isEnabled = !TextUtils.isEmpty(editable.toString())
                if (TextUtils.isEmpty(editable.toString())) {
                    activityVar.img_delete.visibility = View.GONE
                    activityVar.tv_next.isEnabled = false
                } else {
                    activityVar.img_delete.visibility = View.VISIBLE
                }
                val nicknameStr = activityVar.nickname
                val lengthVar = nicknameStr.length
                // Text longer than 15 characters is cut to characters 0 to 14 and the cursor is
                // moved to the end; a second pass over the cut text fails this check, so the
                // cutting does not repeat. Example: pasting 20 characters shows the toast and
                // keeps the first 15.
                if (lengthVar > 15) {
                    ToastLogUploader.getInstance().sendToastMessage(0, activityVar.getString(R.string.device_nickname_length_limit))
                    val substringVar = nicknameStr.substring(0, 15)
                    activityVar.editText.setText(substringVar)
                    activityVar.editText.setSelection(substringVar.length)
                }
            }

            2 -> {
                val activityVar = activity as LockUserInfoEditActivity
                activityVar.alias = editable.toString()
                // Unlike kind 1, the 15-character limit is checked only for a non-empty alias, and
                // the next button is enabled explicitly.
                if (TextUtils.isEmpty(editable.toString())) {
                    activityVar.img_delete.visibility = View.GONE
                    activityVar.tv_next.isEnabled = false
                } else {
                    activityVar.img_delete.visibility = View.VISIBLE
                    activityVar.tv_next.isEnabled = true
                    val aliasStr = activityVar.alias
                    val lengthVar = aliasStr.length
                    if (lengthVar > 15) {
                        ToastLogUploader.getInstance().sendToastMessage(0, activityVar.getString(R.string.device_nickname_length_limit))
                        val substringVar = aliasStr.substring(0, 15)
                        activityVar.edit_nickname.setText(substringVar)
                        activityVar.edit_nickname.setSelection(substringVar.length)
                    }
                }
            }

            3 -> {
                val activityVar = activity as LockUserPasswordActivity
                activityVar.password = editable.toString()
                val tv_nextVar = activityVar.tv_next
                // The next button needs at least 6 characters: "12345" keeps it disabled and
                // "123456" enables it.
                tv_nextVar.isEnabled =
                    !TextUtils.isEmpty(activityVar.password) && activityVar.password.length > 5
            }

            4 -> {
                val activityVar = activity as SetPassword2Activity
                // In reset mode, submit is disabled only when the old, new and confirm fields are
                // all empty. Example: filling only the confirm field still enables it.
                if (activityVar.isReset) {
                    if (TextUtils.isEmpty(activityVar.oldPwdInput.text.toString()) && TextUtils.isEmpty(
                            activityVar.pwdInput.text.toString())) {
                        if (TextUtils.isEmpty(activityVar.confirmPwdInput.text.toString())) {
                            activityVar.submitButton.isEnabled = false
                            return
                        }
                    }
                    activityVar.submitButton.isEnabled = true
                } else {
                    // Without reset, submit is disabled only when both the new and confirm fields
                    // are empty. The return skips the enabling line below.
                    if (TextUtils.isEmpty(activityVar.pwdInput.text.toString())) {
                        if (TextUtils.isEmpty(activityVar.confirmPwdInput.text.toString())) {
                            activityVar.submitButton.isEnabled = false
                            return
                        }
                    }
                    activityVar.submitButton.isEnabled = true
                }
            }
        }
    }

}
