/*
 * Routes a click on one of the pet-feed screen's views to its action, chosen by the clickView
 * number given at construction. Most cases either open an activity, open or close one of the
 * fragment's dialogs, or call a fragment method. Tip dialogs are built lazily once, stored on the
 * fragment, and reused on later clicks. Several cases first check CommonUtils3.isFastClick() and
 * drop the click when it returns true.
 */
package com.dormelin.weeye.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.CalendarDialog
import com.dormelin.weeye.view.activity.device.PetReportActivity
import com.dormelin.weeye.view.activity.setting.DesiccantActivity
import com.dormelin.weeye.view.activity.setting.ValviViaSoundActivity
import app.util.CommonUtils3
import app.util.DialogUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import java.util.Locale

/**
 * Pet feed single click listener
 */
class ValviViaClickListener (
    private val fragment: ValviViaFragment,
    private val clickView: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickView) {
            0 -> {
                if (CommonUtils3.isFastClick()) {
                    return
                }
                // With the eat tab, the report opens as reportType 1; without it, a tip dialog
                // explains what is needed instead.
                if (fragment.hasEatTab) {
                    val bundle = Bundle()
                    bundle.putSerializable("cameraInfo", fragment.presenter.getCameraInfo())
                    bundle.putInt("reportType", 1)
                    val intent = Intent(fragment.context, PetReportActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                } else {
                    if (fragment.tipDialog == null) {
                        val dlgDevice = fragment.presenter.getCameraInfo()
                        // Master devices get buy and cancel buttons; other users see only a notice
                        // with empty button texts and no callbacks.
                        if (dlgDevice.isMaster()) {
                            fragment.tipDialog = DialogUtils.showPetDialog(fragment.context, fragment.getString(R.string.privacy_policy_kind_tips), fragment.getString(R.string.device_feed_need_pet_care_tip),
                                fragment.getString(R.string.cloud_service_go_buy), fragment.getString(R.string.com_cancel), ValviViaCallbacks((fragment), 6), DeviceActionHandler(22)
                            )
                        } else {
                            fragment.tipDialog = DialogUtils.showPetDialog(fragment.context, fragment.getString(R.string.privacy_policy_kind_tips), fragment.getString(R.string.device_owner_subscription_required),
                                "", "", null, null
                            )
                        }
                    }
                    val displayedDialog = fragment.tipDialog
                    // Shows the stored dialog only when it is not already on screen; a null dialog
                    // is skipped by the safe call.
                    if (displayedDialog == null || !displayedDialog.isShowing) {
                        displayedDialog?.show()
                    }
                }
            }
            1 -> {
                val dedLayout = fragment.calendar


                val startDate = Calendar.getInstance()
                // Months in Calendar.set are zero-based, so this selects January 1, 1900 as the
                // earliest selectable day.
                startDate.set(1900, 0, 1)

                val endDate = Calendar.getInstance()


                // The latest selectable moment is one day (86,400,000 ms) after the current time.
                endDate.timeInMillis += (24 * 60 * 60 * 1000)
                try {

                    // Any earlier calendar dialog is dismissed before a new one replaces it in the
                    // fragment field.
                    fragment.calendarDialog?.dismiss()
                    fragment.calendarDialog = CalendarDialog(fragment.context, false, FragmentCalendarListener((fragment), 3))
                    fragment.calendarDialog?.setCanceledOnTouchOutside(true)
                    val format = SimpleDateFormat("yyyyMM", Locale.CHINA)
                    val parse = format.format(dedLayout.time)
                    // The selected month as a yyyyMM number plus one is what getRecordList
                    // receives.
                    val date = parse.toInt() + 1

                    // Dates as yyyyMMdd with zero-padded month and day
                    val dates = ArrayList<String>()
                    fragment.getRecordList(date)?.forEach {

                        // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and
                        // DAY_OF_MONTH, so a record on day 5 of March 2024 becomes "20240305".
                        // Each element is cast to Int, so a list holding other types throws and
                        // lands in the catch below.
                        dates.add(dedLayout.get(1).toString() + (if ((dedLayout.get(
                                2
                            ) + 1) < 10
                        ) "0" else "") + (dedLayout.get(2) + 1) + (if ((it as Int) < 10) "0" else "") + it)
                    }



                    // Merging through a HashSet removes days present in both the record list and
                    // messageList, but the order of the list passed on is not kept.
                    val hashSet = HashSet(dates)
                    hashSet.addAll(fragment.messageList as List<String>)
                    fragment.calendarDialog?.setupCalendar(startDate, endDate, dedLayout.get(1), dedLayout.get(2) + 1, dedLayout.get(5), hashSet.toList())
                    val window = fragment.calendarDialog?.window
                    val params = window?.attributes
                    // The dialog is pinned to the top centre with a height that wraps its content
                    // over a transparent background.
                    params?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    params?.height = WindowManager.LayoutParams.WRAP_CONTENT
                    window?.attributes = params
                    window?.setWindowAnimations(R.style.fromTopDialogAnim)
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                    fragment.calendarDialog?.show()
                } catch (ex: Exception) {
                    // Any failure while building the dialog is only printed, so the click then
                    // opens no calendar.
                    System.err.println(ex.message)
                }
            }
            2 -> {
                fragment.startActivity(DesiccantActivity::class.java)
            }
            3 -> {
                // The PTZ sheet's down arrow: the sheet is open while the arrow shows, so the toggle
                // hides it.
                fragment.stopPtz()
            }
            4 -> {
                // Dismisses the pet sound dialog only when it exists and is showing.
                if (fragment.petSoundDialog?.isShowing == true) {
                    fragment.petSoundDialog?.dismiss()
                }
            }
            5 -> {
                fragment.openPetAlbum(null)
            }
            6 -> {
                if (CommonUtils3.isFastClick()) {
                    return
                }

                // Built on the first click only; later clicks reuse the stored dialog.
                if (fragment.albumTipDialog == null) {

                    fragment.albumTipDialog = DialogUtils.showValviViaTipDialog(fragment.context,
                        fragment.getString(R.string.privacy_policy_kind_tips),
                        fragment.getString(R.string.com_generate_time_album_tip),
                        fragment.getString(R.string.com_i_see), null,
                        null, null, false)
                }
                val dialog = fragment.albumTipDialog
                if (dialog == null || !dialog.isShowing) {
                    dialog?.show()
                }
            }
            7 -> {
                fragment.lightDialog?.dismiss()
            }
            8 -> {
                if (CommonUtils3.isFastClick()) {
                    return
                }
                fragment.startActivity(ValviViaSoundActivity::class.java)
            }
            else -> {
                if (CommonUtils3.isFastClick()) {
                    return
                }
                // The report opens as reportType 0 only with the eat tab and a positive fow value
                // on the camera info; otherwise the click does nothing.
                if (fragment.hasEatTab && fragment.presenter.getCameraInfo().fow > 0) {
                    val bundle = Bundle()
                    bundle.putSerializable("cameraInfo", fragment.presenter.getCameraInfo())
                    bundle.putInt("reportType", 0)
                    val intent = Intent(fragment.context, PetReportActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
