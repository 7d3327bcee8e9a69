/*
 * Handles the result of a request made from the AI analysis category screen, with the mode fixed
 * at construction choosing how the result is read. Mode 0 treats the result as the outcome of
 * saving a setting and shows a success or failure toast. Any other mode treats it as AI project
 * data. It empties the activity's three item lists and rebuilds them from the AI types listed in
 * the device's dai array, then installs grid adapters and click listeners. It shows or hides the
 * purchase, picture, sound and cloud sections depending on packageAiType and on the dai and cai
 * arrays. The callback keeps no state of its own and writes straight into the activity's lists,
 * adapters and binding.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import app.cloud.callback.AiSettingUtils
import app.callback11.DeviceManager
import app.callback11.SettingsHelper
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.dormelin.weeye.view.adapter.AiSettingAdapter
import app.device.SdkUtils

/**
 * Callback de las peticiones de la categoría de análisis de IA: el modo 0 trata el resultado
 * del ajuste y los demás modos los datos del proyecto.
 */
class AiAnalyzeCategoryDataCallback(
    @JvmField val activity: AiAnalyzeCategoryActivity,
    @JvmField val mode: Int
) : Function1<Any?, Unit> {

    /**
     * In both branches obj must be a BaseData. Any other type makes the cast throw
     * ClassCastException, and a null obj also fails the cast, because BaseData<*> is a non-null
     * type.
     */
    override fun invoke(obj: Any?) {
        val activity = activity

        // Only mode 0 is handled specially. Every other value, not just one particular number,
        // takes the project-data path.
        when (mode) {
            0 -> {
                // Only isSuccess is read in this mode. The payload is ignored, so a success with
                // null data still shows the success toast.
                val baseData = obj as BaseData<*>
                if (baseData.isSuccess) {
                    activity.showMessage(activity.getString(R.string.toast_set_success))
                } else {
                    //El ajuste ha fallado.
                    activity.showMessage(activity.getString(R.string.toast_setting_fail))
                }
            }
            else -> {
                // The project-data path checks both success and the presence of data before
                // touching any view.
                val pBarIntelligentData = obj as BaseData<*>
                // When the request failed or carried no data, nothing below runs. The screen then
                // keeps whatever lists, adapters and visibilities an earlier response left.
                if (pBarIntelligentData.isSuccess && pBarIntelligentData.data != null) {
                    // The payload is assumed to be an AiAnalyzeProjectBean. Any other payload type
                    // throws ClassCastException here, before any view changes.
                    val dataBeans = pBarIntelligentData.data as AiAnalyzeProjectBean
                    //Detección de la IA
                    val playPager = activity.playPager
                    // These are the activity's own list instances. Emptying them first makes a
                    // repeated response rebuild the items instead of appending duplicates to what
                    // the last response added.
                    playPager.clear()
                    val videoViewLayout = activity.videoViewLayout
                    videoViewLayout.clear()
                    val recordLayout = activity.recordLayout
                    // All three lists are later handed to every addAiItem call, so they must be
                    // empty before the first of those calls.
                    recordLayout.clear()
                    // Header and content are shown and every section below is hidden. Each section
                    // therefore starts hidden, and only those whose conditions hold further down
                    // are made visible again.
                    activity.binding.headerLayout.visibility = View.VISIBLE
                    activity.binding.contentLayout.visibility = View.VISIBLE
                    //Detección de la IA
                    activity.binding.pictureTitle.visibility = View.GONE
                    activity.binding.pictureList.visibility = View.GONE
                    activity.binding.soundLayout.visibility = View.GONE
                    activity.binding.soundList.visibility = View.GONE
                    //Servicio en la nube de vídeo
                    activity.binding.cloudTitle.visibility = View.GONE
                    activity.binding.cloudList.visibility = View.GONE
                    // The literal is on the left of ==, which compares string contents. Only a
                    // packageAiType equal to "0" enters this branch. A null value, "1" or any
                    // other string falls through to the purchased branch at the end.
                    if ("0" == dataBeans.packageAiType) { //Sin compra de funciones de IA para paquetes de servicios de IA
                        activity.binding.buyLayout.visibility = View.VISIBLE
                        //Tipos de IA soportados por el dispositivo
                        val deviceInfo = activity.devicePresenter().deviceInfo
                        if (SdkUtils.isNonEmptyJsonArray(deviceInfo!!.dai)) {
                            playPager.clear()
                            // deviceAiType may be null, and every enabled flag below is then
                            // false, so each item is added in the off state. When it is present,
                            // an item counts as on only if its flag equals exactly 1, so 0, 2 or
                            // any other value reads as off.
                            val deviceAiType =
                                DeviceManager.getCurrentDevice().deviceParams.deviceAiType
                            // Each item below is added only when hasAiType finds its type number
                            // in dai. The checks run in the order written, so that order is the
                            // order in which addAiItem receives the items.
                            val dai = activity.devicePresenter().deviceInfo!!.dai
                            // Detección de humanos
                            if (AiSettingUtils.hasAiType(1, dai)) {
                                // Arguments: group 0, the type number, true, the enabled flag,
                                // then the activity and all three lists. The lists are passed on
                                // every call, so addAiItem itself decides which list each type
                                // goes into.
                                AiSettingUtils.addAiItem(
                                    0,
                                    1,
                                    true,
                                    deviceAiType != null && deviceAiType.personEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            // Detección de mascotas
                            if (AiSettingUtils.hasAiType(3, dai)) {
                                // For example, if dai contains 3 and petEnable is 1, type 3 is
                                // added as on. If petEnable is 0, or deviceAiType is null, the
                                // same item is added as off.
                                AiSettingUtils.addAiItem(
                                    0,
                                    3,
                                    true,
                                    deviceAiType != null && deviceAiType.petEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            //Detección del coche
                            if (AiSettingUtils.hasAiType(2, dai)) {
                                // Type 2 is checked after type 3. When a device supports both, the
                                // pet item is therefore added before the car item.
                                AiSettingUtils.addAiItem(
                                    0,
                                    2,
                                    true,
                                    deviceAiType != null && deviceAiType.carEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            //Detección de paquetes
                            if (AiSettingUtils.hasAiType(4, dai)) {
                                // Type 4 reads packageEnable, a device flag that is separate from
                                // the bean's packageAiType checked above.
                                AiSettingUtils.addAiItem(
                                    0,
                                    4,
                                    true,
                                    deviceAiType != null && deviceAiType.packageEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            //Comprobar la presencia de animales
                            if (AiSettingUtils.hasAiType(7, dai)) {
                                // Type 7 reads wildlifeEnable, the flag that the later group of
                                // wildlife-type items also reads.
                                AiSettingUtils.addAiItem(
                                    0,
                                    7,
                                    true,
                                    deviceAiType != null && deviceAiType.wildlifeEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            // Type 8 reads birdsEnable. Types 13 through 18 read
                            // wildlifeEnable, the same flag as type 7, so they always show the
                            // same on/off state.
                            if (AiSettingUtils.hasAiType(8, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    8,
                                    true,
                                    deviceAiType != null && deviceAiType.birdsEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            // The wildlife-flag types are checked in the order 13, 14, 16, 18, 17,
                            // 15, not in numeric order. Reordering these blocks changes the order
                            // in which the items are added.
                            if (AiSettingUtils.hasAiType(13, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    13,
                                    true,
                                    deviceAiType != null && deviceAiType.wildlifeEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                               if (AiSettingUtils.hasAiType(14, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    14,
                                    true,
                                    deviceAiType != null && deviceAiType.wildlifeEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            if (AiSettingUtils.hasAiType(16, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    16,
                                    true,
                                    deviceAiType != null && deviceAiType.wildlifeEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            if (AiSettingUtils.hasAiType(18, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    18,
                                    true,
                                    deviceAiType != null && deviceAiType.wildlifeEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            if (AiSettingUtils.hasAiType(17, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    17,
                                    true,
                                    deviceAiType != null && deviceAiType.wildlifeEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            if (AiSettingUtils.hasAiType(15, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    15,
                                    true,
                                    deviceAiType != null && deviceAiType.wildlifeEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            //Detección de incendios
                            if (AiSettingUtils.hasAiType(19, dai)) {
                                // Type 19 reads fireEnable. It is checked after all the
                                // wildlife-flag types.
                                AiSettingUtils.addAiItem(
                                    0,
                                    19,
                                    true,
                                    deviceAiType != null && deviceAiType.fireEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            if (AiSettingUtils.hasAiType(20, dai)) {
                                // Types 20, 12, 11, 21, 22 and 23 each read a flag of their own,
                                // and none of them shares a flag with another type.
                                AiSettingUtils.addAiItem(
                                    0,
                                    20,
                                    true,
                                    deviceAiType != null && deviceAiType.fallEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            if (AiSettingUtils.hasAiType(12, dai)) {
                                // Type 12 is checked before type 11, and both come ahead of types
                                // 21 to 23, so these items are added in that order.
                                AiSettingUtils.addAiItem(
                                    0,
                                    12,
                                    true,
                                    deviceAiType != null && deviceAiType.babyLieDownEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            if (AiSettingUtils.hasAiType(11, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    11,
                                    true,
                                    deviceAiType != null && deviceAiType.babyCoverFaceEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            if (AiSettingUtils.hasAiType(21, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    21,
                                    true,
                                    deviceAiType != null && deviceAiType.babySmileEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            if (AiSettingUtils.hasAiType(22, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    22,
                                    true,
                                    deviceAiType != null && deviceAiType.babyIdentifyEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            if (AiSettingUtils.hasAiType(23, dai)) {
                                AiSettingUtils.addAiItem(
                                    0,
                                    23,
                                    true,
                                    deviceAiType != null && deviceAiType.babyVomitEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            // From here on the group argument is 1 for types 5, 6, 9 and 10, the
                            // last four added. Every earlier call passes 0.
                            if (AiSettingUtils.hasAiType(5, dai)) {
                                AiSettingUtils.addAiItem(
                                    1,
                                    5,
                                    true,
                                    deviceAiType != null && deviceAiType.cryEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            if (AiSettingUtils.hasAiType(6, dai)) {
                                AiSettingUtils.addAiItem(
                                    1,
                                    6,
                                    true,
                                    deviceAiType != null && deviceAiType.barkEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            // Type 9 reads shotEnable and type 10 reads glassBrokenEnable, each
                            // following the same on-only-when-1 rule as the types above.
                            if (AiSettingUtils.hasAiType(9, dai)) {
                                AiSettingUtils.addAiItem(
                                    1,
                                    9,
                                    true,
                                    deviceAiType != null && deviceAiType.shotEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }
                            if (AiSettingUtils.hasAiType(10, dai)) {
                                AiSettingUtils.addAiItem(
                                    1,
                                    10,
                                    true,
                                    deviceAiType != null && deviceAiType.glassBrokenEnable == 1,
                                    activity,
                                    playPager,
                                    videoViewLayout,
                                    recordLayout
                                )
                            }

                            // The picture section appears only if addAiItem put at least one item
                            // into playPager. A new adapter is built on each response, with the
                            // guide shown and a two-column grid.
                            if (playPager.size > 0) {
                                activity.binding.pictureTitle.visibility = View.VISIBLE
                                activity.binding.pictureList.visibility = View.VISIBLE
                                activity.pictureItemAdapter =
                                    AiSettingAdapter(R.layout.intelligent_detection_item, playPager)
                                activity.pictureItemAdapter.showGuide = true
                                SettingsHelper.setGridSpanCount(
                                    activity.binding.pictureList,
                                    2
                                )
                                // The adapter is attached before its listener is set. Clicks reach
                                // AiAnalyzeCategoryCallback with mode 1, which tells picture
                                // clicks apart from sound clicks.
                                activity.binding.pictureList.adapter =
                                    activity.pictureItemAdapter
                                //Definición de un listener personalizado para los elementos de visualización de la cuadrícula
                                activity.pictureItemAdapter.listener = AiAnalyzeCategoryCallback(
                                    activity, 1
                                )
                            } else {
                                // Only the title needs hiding here, because the picture list
                                // itself was already hidden when the sections were reset.
                                activity.binding.pictureTitle.visibility = View.GONE
                            }
                            // The sound section follows the same pattern over videoViewLayout. In
                            // addition, fixedCheck is set on its adapter and the activity's
                            // soundEnabled is set to true.
                            if (videoViewLayout.size > 0) {
                                activity.binding.soundLayout.visibility = View.VISIBLE
                                activity.binding.soundList.visibility = View.VISIBLE
                                activity.soundItemAdapter =
                                    AiSettingAdapter(R.layout.intelligent_detection_item, videoViewLayout)
                                activity.soundItemAdapter.fixedCheck = true
                                activity.soundEnabled = true
                                SettingsHelper.setGridSpanCount(
                                    activity.binding.soundList,
                                    2
                                )
                                activity.binding.soundList.adapter =
                                    activity.soundItemAdapter
                                // Sound clicks reach AiAnalyzeCategoryCallback with mode 2.
                                activity.soundItemAdapter.listener = AiAnalyzeCategoryCallback(
                                    activity,
                                    2
                                )
                            } else {
                                // Only soundLayout is hidden; soundList stays hidden from the
                                // reset.
                                activity.binding.soundLayout.visibility = View.GONE
                            }
                            // recordLayout never gets an adapter here; its size only feeds this
                            // flag. For example, with no sound items and two record items, the
                            // call receives true. With both lists empty, it receives false.
                            activity.updateItemsVisible(videoViewLayout.size > 0 || recordLayout.size > 0)
                            // deviceInfo is read from the presenter again and must still be
                            // non-null. A non-empty cai shows the cloud title, the list and the
                            // service card. Otherwise the header and the buy layout are hidden,
                            // even though the buy layout was made visible above.
                            val deviceInfo1 = activity.devicePresenter().deviceInfo
                            if (SdkUtils.isNonEmptyJsonArray(deviceInfo1!!.cai)) {
                                //Visualización de la información del servicio
                                activity.binding.cloudTitle.visibility = View.VISIBLE
                                activity.binding.cloudList.visibility = View.VISIBLE
                                activity.showServiceCard()
                            } else {
                                activity.binding.headerLayout.visibility = View.GONE
                                activity.binding.buyLayout.visibility = View.GONE
                            }
                        } else {
                            // Reached when dai is empty, so no item was added. Both item sections
                            // are hidden again, and the three lists stay empty from the clear
                            // above.
                            activity.binding.pictureTitle.visibility = View.GONE
                            activity.binding.pictureList.visibility = View.GONE
                            activity.binding.soundLayout.visibility = View.GONE
                            activity.binding.soundList.visibility = View.GONE
                            // This branch also needs a non-null deviceInfo, because the !! on the
                            // next check throws otherwise.
                            val deviceInfo1 = activity.devicePresenter().deviceInfo
                            //Compruebe la función de servicio.
                            if (SdkUtils.isNonEmptyJsonArray(deviceInfo1!!.cai)) {
                                //Dispone de servicio
                                activity.binding.cloudTitle.visibility = View.VISIBLE
                                activity.binding.cloudList.visibility = View.VISIBLE
                                activity.showServiceCard()
                            } else {
                                // With neither dai nor cai, the cloud and buy sections are both
                                // hidden and the screen shows the project through bindServiceInfo
                                // instead.
                                activity.binding.cloudTitle.visibility = View.GONE
                                activity.binding.cloudList.visibility = View.GONE
                                activity.binding.buyLayout.visibility = View.GONE
                                activity.bindServiceInfo(dataBeans)
                            }
                        }
                        // These texts are set whenever packageAiType is "0", whichever sections
                        // the branches above left visible.
                        activity.binding.buyTip
                            .text = activity.getString(R.string.ai_analysis_service_buy_tip)
                        activity.binding.buyButton
                            .text = activity.getString(R.string.cloud_service_go_buy)
                    } else { //Paquete de servicios de IA adquiridos.
                        // The purchased branch builds no items, so the cleared lists stay empty
                        // and the picture and sound sections stay hidden from the reset. It hides
                        // the cloud and buy sections and hands the bean to bindServiceInfo.
                        activity.binding.buyTip.text =
                            activity.getString(R.string.ai_analysis_service_already_buy)
                        activity.binding.buyButton.text =
                            activity.getString(R.string.cloud_service_go_view)
                        activity.binding.cloudTitle.visibility = View.GONE
                        activity.binding.cloudList.visibility = View.GONE
                        activity.binding.buyLayout.visibility = View.GONE
                        activity.bindServiceInfo(dataBeans)
                    }
                    // The click listener is attached in both package cases, using mode 0 and the
                    // current bean. It replaces any listener set by an earlier response, and it is
                    // attached even when buyLayout was hidden above.
                    activity.binding.buyButton
                        .setOnClickListener(
                            SettingClickListener(
                                0,
                                dataBeans,
                                activity
                            )
                        )
                }
            }
        }
    }
}
