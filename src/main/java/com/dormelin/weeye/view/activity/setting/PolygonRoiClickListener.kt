/*
 * Routes every click on the polygon ROI screen to PolygonRoiActivity, with the constructor's kind
 * choosing the action. The actions are leaving (asking first to save when editable), saving,
 * switching draw mode, refreshing, selecting, deleting an area and showing or hiding the
 * AI-detection panel. Opening the panel shares state with the activity and its polygons. It reads
 * the default aiTypeList, may store a list into the selected polygon's ai_type, and builds the
 * adapter on first use through isFirstBind.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ItemClickHandler
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.widget.MessageDialog
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.util.CommonUtils
import app.util.DialogUtils
import ai.elvetix.DetectionItemAdapter
import logging.LogHelper
import logging.AppLogger

class PolygonRoiClickListener(
    private val activity: PolygonRoiActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Only a true value counts as editable here. In any other case back closes the
                // screen at once without asking to save.
                if (activity.getIsEditable() == true) {
                    DialogUtils.showTwoButtonConfirmDialog(activity,
                        "",
                        activity.getString(R.string.alert_save_changes),
                        activity.getString(R.string.com_save),
                        activity.getString(R.string.com_cancel),
                        SettingCallbackDispatcher2(activity, 27), PolygonRoiDialogCallback(activity, 1))


                    // The current ROI summary is logged on this path only, not when the screen
                    // closes directly.
                    AppLogger.logWarn(
                        activity.className,
                        "--->savePolygonRoi: " + activity.getRoiSummary()
                    )

                } else {
                    activity.finish()
                }
            }

            // Draw-mode kinds: 1→0, 3→1, 4→2, 5→3, and again 17→0, 18→1, 19→2. The else branch
            // also gives mode 3, so kind 20 or any unlisted value ends in setDrawMode(3).
            1 -> {
                activity.setDrawMode(0)
            }

            2 -> {
                if (activity.getIsEditable() == true) {
                    // When the screen is not editable this click does nothing at all.
                    activity.savePolygons()
                }
            }

            3 -> {
                activity.setDrawMode(1)
            }

            4 -> {
                activity.setDrawMode(2)
            }

            5 -> {
                activity.setDrawMode(3)
            }

            6 -> {
                MessageDialog(activity, activity.getString(R.string.alert_tips),
                    activity.getString(R.string.com_area_ai_detect_tip),
                    activity.getString(R.string.com_i_see),
                    ItemClickHandler(16)
                ).show()
            }

            7 -> {
                if (activity.getIsEditable() == true) {
                    // The panel opens only when at least one polygon exists; with a null or empty
                    // list the click is ignored.
                    if (activity.polygonView.polygons != null && activity.polygonView.polygons.size != 0) {
                        activity.ll_detection.visibility = View.VISIBLE
                        val polygonSelectedPosition =
                            activity.polygonView.polygonSelectedPosition
                        OooO00o_2.OooOOOo(
                            polygonSelectedPosition,
                            "1-----",
                            "ai-----"
                        )
                        val original: ArrayList<SettingAiItemBean> =
                        activity.aiTypeList

                        // Each default item is copied, so changes made for one polygon do not
                        // reach activity.aiTypeList or other polygons.
                        val copyed = original.map { it.copy() }  as ArrayList<SettingAiItemBean>
                        var list: ArrayList<SettingAiItemBean> = ArrayList(copyed)

                        // A polygonSelectedPosition outside the list skips this block, so no
                        // polygon is given the copied defaults.
                        if (polygonSelectedPosition >= 0
                            && polygonSelectedPosition < activity.polygonView.polygons.size
                            && activity.polygonView.polygons[polygonSelectedPosition] != null
                        ) {
                            val p = activity.polygonView.polygons[polygonSelectedPosition]
                            // A polygon that already has types shows its own list. Otherwise the
                            // copied defaults are stored into the polygon, and the same list
                            // object goes to the adapter, so edits made there land on that
                            // polygon.
                            if (p.ai_type != null && p.ai_type!!.size > 0) {
                                list = p.ai_type!!
                                LogHelper.logConcat(
                                    "4-----",
                                    CommonUtils.toJsonOrNull(list),
                                    "ai-----"
                                )
                            } else {
                                p.ai_type = list
                            }
                        }

                        OooO00o_2.OooOOOo(list.size, "3-----", "ai-----")

                        // The first opening creates the adapter, attaches it and sets its settings
                        // callback; the flag is cleared so later openings only swap items and
                        // redraw.
                        if (activity.isFirstBind) {
                            activity.isFirstBind = false
                            activity.pictureItemAdapter =
                                DetectionItemAdapter(list, activity)
                            activity.rc_type.adapter = activity.pictureItemAdapter


                            activity.pictureItemAdapter.settingsCallback =
                                PolygonRoiHolder(activity)

                        } else {
                            activity.pictureItemAdapter.items = list
                            activity.pictureItemAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            8 -> {
                // Kinds 8 and 9 both just hide the detection panel.
                activity.ll_detection.visibility = View.GONE
            }

            9 -> {
                activity.ll_detection.visibility = View.GONE
            }

            // Kinds 10, 11, 13, 14 and 15 all only call refreshRoi.
            10 -> {                activity.refreshRoi()
            }

            11 -> {                activity.refreshRoi()
            }

            12 -> {
                // This selects the last polygon; with an empty polygonList it passes -1.
                activity.selectPolygon(activity.polygonList.size - 1)
            }

            13 -> {                activity.refreshRoi()
            }

            14 -> {                activity.refreshRoi()
            }

            15 -> {                activity.refreshRoi()
            }

            // Asks for confirmation before deleting the current area; PolygonRoiDialogCallback
            // with kind 0 receives the choice.
            16 -> {                DialogUtils.showTipWithHintDialog(activity,
                activity.getString(R.string.alert_tips),
                activity.getString(R.string.device_delete_current_area),
                activity.getString(R.string.com_delete), PolygonRoiDialogCallback(activity, 0)
            )


            }
            17 -> activity.setDrawMode(0)
            18 -> activity.setDrawMode(1)
            19 -> activity.setDrawMode(2)
            else -> activity.setDrawMode(3)
        }
    }
}
