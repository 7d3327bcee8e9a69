/*
 * Routes view clicks for many unrelated screens through one View.OnClickListener. Each instance
 * holds a target object and an integer caseId, and onClick picks the branch for that caseId and
 * casts target to the type that branch expects. A branch then reads the target's own fields and
 * views and checks input where needed. It then starts another activity with extras, shows a dialog
 * or picker, finishes the screen, or sends a JSON parameter or request to the DeviceManager
 * singleton with a callback built around the same target. Nothing is kept between clicks except
 * what each target holds, such as a lazily built picker.
 */
package app.hunting.listener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener
import com.elvifen.module_add_device.view.ItemClickHandler
import com.fenrofen.base.view.wheelview.WheelView
import com.fenrofen.base.view.widget.MessageDialog
import com.fenrofen.base.view.widget.SpeechVolumeDialog
import com.fenrofen.device.hunting.view.HuntDevInfoActivity
import com.fenrofen.device.hunting.view.HuntDeviceNameActivity
import com.fenrofen.device.hunting.view.HuntImageSetupActivity
import com.fenrofen.device.hunting.view.HuntPowerOnPwdSetActivity
import com.fenrofen.device.hunting.view.HuntPowerOnSetActivity
import com.fenrofen.device.hunting.view.HuntSdCardActivity
import com.fenrofen.device.hunting.view.HuntSetWifiPwdActivity
import com.fenrofen.device.hunting.view.HuntTimeLapseActivity
import com.fenrofen.device.hunting.view.HuntUpgradeActivity
import com.fenrofen.device.hunting.view.MoreChooseOneActivity
import com.fenrofen.device.hunting.view.TimeSettingActivity
import com.fenrofen.device.jingle.ui.JingleMsgActivity
import com.fenrofen.device.nvr.NvrDiskInfoActivity
import com.fenrofen.device.nvr.NvrInformationActivity
import com.fenrofen.device.nvr.NvrRenameActivity
import com.fenrofen.device.receptacle.ui.EditTextActivity
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity
import com.fenrofen.family.activity.PermissionSettingsActivity
import com.dormelin.weeye.SplashActivity
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment
import com.dormelin.weeye.view.activity.MainActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddBirthdayActivity
import com.dormelin.weeye.view.activity.cloud.AiDetailsActivity
import com.dormelin.weeye.view.activity.cloud.CloudFreeActivity
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import com.dormelin.weeye.view.activity.cloud.CloudSelectTenDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity
import com.dormelin.weeye.view.activity.cloud.OrderNewActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlanActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity
import com.dormelin.weeye.view.activity.setting.SetupBootstrapActivity
import com.dormelin.weeye.view.activity.user.MyInformationActivity

import java.util.Calendar
import java.util.HashMap
import java.util.regex.Pattern

import app.ui.binding2.SearchBarBinding
import app.device.upgrade.CallbackDispatcher as RequestCallback
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.ResultCallback
import ai.elvetix.AiItemViewHolder2
import ai.elvetix.AiSettingAdapter
import app.callback11.DeviceManager
import app.device.callbacks.DialogDismissListener
import app.dispatch5.MultiModeCallback
import app.callback9.CallbackDispatcher
import com.fenrofen.family.viewmodel.FamilyViewModel
import app.device.viewmodel.JingleBindClickListener as DialogButtonListener
import app.json.SafeJsonObject
import app.device.FileLogger
import app.nvr.settings.NvrController as WatchPositionViewModel
import com.fenrofen.base.view.pickerview.view.TimePickerView as SceneViewHolder
import app.activity.listener.BirthdayRequestCallback
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.PromotionHelper
import com.fenrofen.base.view.pickerview.builder.TimePickerBuilder
import com.fenrofen.base.view.pickerview.listener.OnTimeSelectListener

/**
 * The creator must pair each caseId with a target of the matching type: the casts in onClick are
 * unchecked, so a mismatch throws ClassCastException only when the click arrives, not when the
 * listener is built.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Cases 0 to 28 are matched explicitly except 16; 16 and any value outside that range fall
        // to the else branch and are treated as a CloudServiceListActivity.
        when (caseId) {
            0 -> with(target as HuntDevInfoActivity) {
                // Repeated taps within the fast-click window are ignored, so only one rename
                // screen is started.
                if (CommonUtils3.isFastClick()) return@with
                val bundle = Bundle()
                val intent = Intent()
                bundle.putSerializable("cameraInfo", cameraInfo)
                intent.setClass(this, HuntDeviceNameActivity::class.java)
                intent.putExtras(bundle)
                // The rename screen comes back through onActivityResult with request code 89,
                // carrying the camera info serialized under the "cameraInfo" key.
                this.startActivityForResult(intent, 89)
            }
            1 -> with(target as HuntImageSetupActivity) {
                val bundle = Bundle()
                bundle.putString(
                    "MORE_CHOOSE_ONE_SEND_TITLE",
                    this.getString(R.string.device_setting_ir_led)
                )
                // The bundle keys tell MoreChooseOneActivity which title, option list and
                // parameter key to use; the parameter key is passed on as a string.
                bundle.putString("MORE_CHOOSE_ONE_DP", "238")
                bundle.putString(
                    "MORE_CHOOSE_ONE_SEND_INTRO_BOTTOM",
                    this.getString(R.string.device_setting_hunting_irled)
                )
                bundle.putSerializable(
                    "MORE_CHOOSE_ONE_SEND_LIST",
                    this.irLedList
                )
                this.startPage(MoreChooseOneActivity::class.java, bundle)
            }
            2 -> with(target as HuntPowerOnPwdSetActivity) {
                // Both fields are trimmed first, so input made only of spaces counts as empty.
                val pwd1 = passwordInput.text.toString().trim()
                val pwd2 = passwordConfirmInput.text.toString().trim()

                if (pwd1.isEmpty()) {
                    CommonUtils2.showToastRes(R.string.toast_null_password)
                    return@with
                }
                if (pwd2.isEmpty()) {
                    CommonUtils2.showToastRes(R.string.toast_null_password)
                    return@with
                }
                // The checks run in this order (first empty, second empty, mismatch, format), and
                // each one stops at its first toast, so loading is shown and the request sent only
                // when all of them pass.
                if (!TextUtils.equals(pwd1, pwd2)) {
                    CommonUtils2.showToast(
                        this.getString(R.string.tip_two_pwd_not_same),
                        true
                    )
                    return@with
                }
                // With matches() and the possessive {4}+, the whole password must be exactly four
                // ASCII letters or digits: "ab12" passes, while "ab123" or "ab1!" fails.
                val ptt = Pattern.compile(
                    "[A-Za-z0-9]{4}+$"
                )
                if (!ptt.matcher(pwd1).matches()) {
                    this.showToastMessage(
                        this.getString(R.string.toast_psw_not_correct)
                    )
                    return@with
                }
                this.setLoadingVisible(true)

                val manager = DeviceManager.getInstance()
                val callback = RequestCallback(this, 8)
                val json = SafeJsonObject()
                // Only pwd1 is sent, since it has already been shown equal to pwd2; the result
                // arrives in RequestCallback built for this activity with case 8.
                json.put("255", pwd1)
                manager.setDeviceParam(0, json.toString(), callback)
            }
            3 -> with(target as HuntPowerOnSetActivity) {
                this.startActivityTo(HuntPowerOnPwdSetActivity::class.java)
            }
            4 -> with(target as HuntSdCardActivity) {
                // The same button ends the screen once its label has become the done text;
                // otherwise it asks for confirmation before formatting, with dialogCallback6 on OK
                // and dialogCallback5 on cancel.
                if (btn_format.text.toString() == this.getString(R.string.com_done)) {
                    finish()
                } else CommonUtils2.createMessageDialog(
                    this@with, this.getString(
                        R.string.alert_tips
                    ), this.getString(
                        R.string.device_setting_format
                    ), this.getString(
                        R.string.com_ok
                    ), dialogCallback6, this.getString(
                        R.string.com_cancel
                    ), dialogCallback5, false
                )

            }
            5 -> with(target as HuntSetWifiPwdActivity) {
                val wifiName = et_account.text.toString().trim()
                val wifiPwd = et_password.text.toString().trim()

                // The map is filled before validation, but it is only turned into JSON and sent
                // once every check below passes.
                val mapLog = HashMap<String, String>()
                mapLog["ssid"] = wifiName
                mapLog["psk"] = wifiPwd

                if (TextUtils.isEmpty(wifiName)) {
                    CommonUtils2.showToast(
                        this.getString(
                            R.string.toast_ssid_null
                        ), true
                    )
                    return@with
                }
                // The limit is counted in UTF-8 bytes, not characters, so eleven three-byte
                // characters (33 bytes) are rejected even though the name is short.
                if (wifiName.toByteArray().size > 32) {
                    CommonUtils2.showToast(
                        this.getString(
                            R.string.alert_warn_wifi_length_title
                        ), true
                    )
                    return@with
                }
                if (wifiPwd.isEmpty()) {
                    CommonUtils2.showToastRes(R.string.toast_null_password)
                    return@with
                }
                // The whole trimmed password must be 8 to 12 ASCII letters or digits: "abcd1234"
                // passes, while "abc123" (too short) or "abcd 1234" (space) fails.
                val ptt = Pattern.compile(
                    "[A-Za-z0-9]{8,12}+$"
                )
                if (!ptt.matcher(wifiPwd).matches()) {
                    this.showToastMessage(
                        this.getString(R.string.toast_psw_not_correct)
                    )
                    return@with
                }
                val manager = DeviceManager.getInstance()
                // The ssid and psk pair is nested as a JSON value under one key of the outer
                // object, and wifiName also goes to the callback so the result handler can refer
                // to the network.
                val wifiJson = CommonUtils.toJsonOrNull(mapLog)
                val callback = MultiModeCallback(15, this, wifiName, false)
                val json = SafeJsonObject()
                json.put("243", wifiJson)
                manager.setDeviceParam(0, json.toString(), callback)
            }
            6 -> with(target as HuntTimeLapseActivity) {
                val timeLapse = timeLapseText.text.toString()
                if (TextUtils.isEmpty(timeLapse)) {
                    CommonUtils2.showToastRes(R.string.toast_open_time_error)
                    return@with
                }
                // trailing empty parts are dropped, as with String.split in Java
                val time = timeLapse.split(":").dropLastWhile { it.isEmpty() }
                // Exactly three parts are needed, as in "01:15:45"; "01:15" or an empty string
                // stops here with the same toast.
                if (time.size != 3) {
                    CommonUtils2.showToastRes(R.string.toast_open_time_error)
                    return@with
                }

                // The wheels are set only when the popup is first shown, so tapping again while it
                // is open does not reset what the user has scrolled to.
                if (!pickerDialog.isShowing) {
                    pickerDialog.showAtLocation(
                        timeLapseText,
                        Gravity.BOTTOM, 0, 0
                    )
                    val popup = pickerDialog
                    val hour = time[0].toInt()
                    val minute = time[1].toInt()
                    // The second wheel is set 30 below the shown seconds, matching the loop offset
                    // of 30 set below: "01:15:45" puts the hour wheel at 1, minute at 15 and
                    // second at index 15.
                    val second = time[2].toInt() - 30
                    val wheelOptions = popup.wheelHelper
                    wheelOptions.hourWheel.setCurrentItem(hour)
                    wheelOptions.minuteWheel.setCurrentItem(minute)
                    val secondWheel: WheelView? = wheelOptions.secondWheel
                    // The second wheel may be absent, and then only the hour and minute wheels are
                    // positioned.
                    if (secondWheel != null) {
                        secondWheel.setCurrentItem(second)
                        wheelOptions.loopOffset = 30
                    }
                }
            }
            7 -> with(target as HuntUpgradeActivity) {
                // Going through the back-pressed dispatcher lets any registered back callbacks
                // handle this click as they would a system back.
                onBackPressedDispatcher.onBackPressed()
            }
            8 -> with(target as TimeSettingActivity) {
                val bundle = Bundle()
                bundle.putString(
                    "MORE_CHOOSE_ONE_SEND_TITLE",
                    this.getString(R.string.device_setting_time_format)
                )
                // Unlike the IR LED list, this bundle has no bottom intro text.
                bundle.putString("MORE_CHOOSE_ONE_DP", "162")
                bundle.putSerializable(
                    "MORE_CHOOSE_ONE_SEND_LIST",
                    this.dateFormatOptions
                )
                this.startPage(MoreChooseOneActivity::class.java, bundle)
            }
            9 -> with(target as SpeechVolumeDialog) {
                (this.volumeView as DialogButtonListener).onClick(v)
                this.dismiss()
            }

            10 -> with(target as JingleMsgActivity) {
                // The picker is built on the first click only and stored in the activity, so later
                // clicks reuse the same instance and its configuration.
                if (picker == null) {
                    // pvTime receives the selected date, with case 7 chosen for this activity.
                    val pvTime = CallbackDispatcher(this, 7)

                    // Several fields are set twice below; the later assignment wins, so the
                    // effective values are 5 visible items, text size 22, line spacing 2.0 and the
                    // resource or "#777777" colors.
                    // The picker's wheels are year, month and day; the picked date goes to pvTime.
                    val config = TimePickerBuilder(this, OnTimeSelectListener { date, _ -> pvTime.onDateSelected(date) })
                    config.submitColor = -16417281
                    config.cancelColor = -16417281
                    config.contentTextSize = 18
                    config.textColorOut = -5723992
                    config.textColorCenter = -14013910
                    config.lineSpacingMultiplier = 1.6f
                    config.itemVisibleCount = 9
                    config.cancelText = getString(R.string.com_cancel)
                    config.submitText = getString(R.string.com_ok)
                    config.submitColor = getColor(R.color.font_main)
                    config.cancelColor = Color.parseColor("#777777")
                    config.setLabel("", "", "", "", "", "")
                    config.itemVisibleCount = 5
                    config.contentTextSize = 22
                    config.lineSpacingMultiplier = 2.0f
                    config.textColorCenter = getColor(R.color.font_main)
                    config.textColorOut = Color.parseColor("#777777")
                    config.lineSpacingMultiplier = 2.0f
                    val startDate = Calendar.getInstance()
                    // Calendar months start at 0, so this is 1 January 1900, keeping the current
                    // time of day.
                    startDate.set(1900, 0, 1)
                    val endDate = Calendar.getInstance()
                    // 86400000 ms is 24 hours, so the latest selectable date is one day after now.
                    endDate.timeInMillis = endDate.timeInMillis + 86400000
                    config.startDate = startDate
                    config.endDate = endDate
                    config.decorView = findViewById<ViewGroup>(android.R.id.content)
                    // The picker opens on the current date the first time it is built.
                    config.date = Calendar.getInstance()
                    picker = SceneViewHolder(config)
                }

                picker!!.show()
            }
            11 -> with(target as NvrDiskInfoActivity) {
                // The final true argument differs from the SD card dialog, which passes false; OK
                // goes to ChimeDialogClickListener case 9 and cancel to DialogDismissListener case
                // 10.
                CommonUtils2.createMessageDialog(
                    this@with, this.getString(
                        R.string.alert_tips
                    ), this.getString(R.string.com_disk_format_tips),
                    this.getString(R.string.com_ok),
                    ChimeDialogClickListener(this, 9),
                    this.getString(R.string.com_cancel),
                    DialogDismissListener(10),
                    true
                )
            }
            12 -> with(target as NvrInformationActivity) {
                val cameraInfo = (viewModel as WatchPositionViewModel).cameraInfo
                // Only a known non-master camera is blocked; when cameraInfo is null the rename
                // screen still opens.
                if (cameraInfo != null && !cameraInfo.isMaster) {
                    this.showToastMessage(
                        this.getString(R.string.toast_owner_modify_nickname)
                    )
                    return@with
                }
                // The rename result comes back through onActivityResult with request code 100.
                this.startActivityForResult(
                    Intent(
                        this@with,
                        NvrRenameActivity::class.java
                    ), 100
                )
            }
            13 -> with(target as NvrRenameActivity) {
                this.edtDeviceName.setText("")
            }
            14 -> with(target as EditTextActivity) {
                // Trimmed text is returned, so surrounding spaces never reach the caller, and
                // blank input stays on this screen with a toast.
                val t = (binding as SearchBarBinding).searchInput.text.toString().trim()
                if (TextUtils.isEmpty(t)) {
                    showToast(R.string.toast_null_content)
                    return@with
                }
                val intent = Intent()
                // The caller reads the entered text from the "data" extra once it gets RESULT_OK.
                intent.putExtra("data", t)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            15 -> with(target as ReceptacleCountdownActivity) {
                // An empty intent is passed with RESULT_OK, so the caller gets a success signal
                // with no extras.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            17 -> with(target as PermissionSettingsActivity) {
                // The logged value comes from permissionsToJson, while the request itself carries
                // the list built by buildPermissionList.
                val permissionList = permissionsToJson()
                FileLogger.logWarn(
                    className,
                    "permissionList: $permissionList"
                )
                (viewModel as FamilyViewModel).modifyMemberPermission(userId, buildPermissionList())
            }
            18 -> with(target as SplashActivity) {
                // Cancelling the CountDownTimer stops its pending callbacks after this manual
                // skip; clearing the field lets the null check pass over it on any later click.
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                    countDownTimer = null
                }
                navigateToMainOrLogin()
            }
            19 -> with(target as BabyAddBirthdayActivity) {
                if (CommonUtils3.isFastClick()) return@with
                //baby edit
                if (babyInfo != null) {

                    // The date parts are read before the finishing check and sent as strings; the
                    // edit path passes null for name, photo and gender.
                    val year = this.year
                    val month = this.month
                    val day = this.day
                    if (!this.isFinishing) {
                        // babyInfo is read again through let, so its id comes from the same
                        // non-null value that gets saved.
                        babyInfo?.let {
                            this.setLoadingVisible(true)
                            DeviceManager.getInstance().saveBabyInfo(
                                it.id,
                                null,
                                null,
                                null,
                                year.toString(),
                                month.toString(),
                                day.toString(),
                                BirthdayRequestCallback(
                                    this,
                                    1
                                )
                            )
                        }
                    }
                } else {
                    //add baby
                    if (!this.isFinishing) {
                        setLoadingVisible(true)
                        // With a null id, every field is sent, and BirthdayRequestCallback gets
                        // case 0 here, against 1 on the edit path.
                        DeviceManager.getInstance().saveBabyInfo(
                            null,
                            this.babyName,
                            this.babyPhoto,
                            this.babyGender.toString(),
                            this.year.toString(),
                            this.month.toString(),
                            this.day.toString(),
                            BirthdayRequestCallback(
                                this,
                                0
                            )
                        )
                    }
                }
            }
            20 -> with(target as CommonWebViewActivity) {
                // Back steps through the web view's own history first, and the activity only
                // finishes once no earlier page is left.
                if (webView.canGoBack()) {
                    FileLogger.logWarn("tag", "webView--canGoBack--" + 1)
                    webView.goBack()
                } else {
                    finish()
                }
            }
            21 -> with(target as PlaybackCloudNewBlackFragment) {
                // The evt flag of the current camera chooses which intent the helper builds.
                val intent =
                    CloudPackageUtils.getCouponOrCloudStatusIntent(
                        requireContext(),
                        playManager.getCameraInfo().evt == 1
                    )
                val servicePlan =
                    CloudPackageUtils.buildPackageBundle(
                        playManager.getCameraInfo(),
                        DeviceManager.getInstance().deviceParams,
                        0,
                        true,
                        6
                    )
                // For hnt 2 the target class is replaced: the 4G status screen when
                // hasFlow4gService is true for this device, otherwise the 4G plan screen.
                if (playManager.getCameraInfo().hnt == 2) {
                    intent.setClass(
                        requireContext(),
                        if (PromotionHelper.hasFlow4gService(playManager.getCameraInfo().deviceID)
                        )
                            Hunting4gServiceStatusActivity::class.java
                        else
                            Hunting4gServicePlanActivity::class.java
                    )
                }
                // The package bundle is attached on both paths, so either screen gets the same
                // extras.
                intent.putExtras(servicePlan)
                startActivity(intent)
            }
            22 -> with(target as MainActivity) {
                val intent = Intent()
                intent.setClass(this@with, MyInformationActivity::class.java)
                // The profile screen reports back through onActivityResult with request code 68.
                startActivityForResult(intent, 68)
            }
            23 -> with(target as AiSettingAdapter) {
                // The adapter's context is used because an adapter has no getString of its own.
                val context: Context = this.context
                MessageDialog(
                    context,
                    context.getString(R.string.device_setting_smart_detection_other_sports),
                    context.getString(R.string.device_other_sport_tip),
                    context.getString(R.string.com_i_see),
                    ItemClickHandler(25)
                ).show()
            }
            24 -> with(target as AiItemViewHolder2) {
                // The item view's context is the launcher, as a view holder is not a Context
                // itself.
                this.itemView.context.startActivity(
                    Intent(
                        this.itemView.context,
                        SetupBootstrapActivity::class.java
                    )
                )
            }
            25 -> with(target as AiDetailsActivity) {
                finish()
            }
            26 -> with(target as CloudFreeActivity) {
                this.setLoadingVisible(true)
                // Trial type is 2 only when freeInfo exists and its freeType is 2; with freeInfo
                // null the package id is null and the type is 3.
                val trialType = if (freeInfo != null && freeInfo!!.freeType == 2) 2 else 3
                DeviceManager.getInstance().trialPackage(
                    0,
                    if (freeInfo != null) freeInfo!!.packageId else null,
                    this.deviceId,
                    1,
                    trialType,
                    ResultCallback(
                        this,
                        0
                    )
                )
            }

            27 -> with(target as CloudPaySuccessNewActivity) {
                val theIntent = Intent()
                // target is cast to Context here because the receiver is used as the activity.
                theIntent.setClass(
                    target as Context, CloudServiceListActivity::class.java
                )
                // The service list is started before finishAllActivities runs, so the launch is
                // already queued when the screens are closed.
                startActivity(theIntent)
                CloudPackageUtils.finishAllActivities()
            }
            28 -> with(target as CloudSelectTenDeviceActivity) {
                // With nothing selected the click does nothing and no message is shown.
                if (selectedDeviceList.size > 0) {
                    // The selection goes into the shared plan view model before the plan screen
                    // starts, so that screen can read it from there.
                    this.getPlanViewModel().setDeviceList(selectedDeviceList)
                    startActivity(
                        Intent(
                            this,
                            CloudServicePlanActivity::class.java
                        )
                    )
                }
            }
            else -> with(target as CloudServiceListActivity) {
                val intent = Intent(
                    this,
                    OrderNewActivity::class.java
                )
                val bundle = Bundle()
                // The order screen gets the package type from the plan view model and the newUI
                // flag as true.
                bundle.putInt(
                    "servicePackageType",
                    this.getPlanViewModel().getServicePackageType()
                )
                bundle.putBoolean("newUI", true)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }
}
