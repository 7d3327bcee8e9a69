/*
 * Turns numeric type codes into drawable, mipmap and string resources for alarm-message screens.
 * It builds the AI and event filter rows a device supports, binds an icon and label to one alarm
 * message, and converts filter types into message types. addAiTypes and addEventTypes read a
 * CameraInfo, plus a stored per-device flag for custom AI, and pass each chosen code to
 * addAiFilterItem or addEventFilterItem, which append rows to the caller's list. bindAlarmMessage
 * extracts decibel, face name and extra JSON and hands them to bindAlarmView, which writes into
 * the views. Filter types and message types are separate numberings that getMatchedMsgTypes and
 * getFilterIconRes connect.
 */
package app.core

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import app.alarm.ui.FilterBounds
import app.alarm.ui.FilterOption
import app.device.CameraInfoUtils
import app.device.PreferenceStore
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.util.CommonUtils2
import app.util.ConfigUtils
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import java.util.Locale

/**
 * Stateless singleton: every method works only on its arguments, the resource tables, the
 * PreferenceStore default store and ConfigUtils, so no setup or call order is needed. Lists passed
 * in are mutated in place and never cleared here, so running a builder twice on the same list
 * appends every row twice.
 */
object ChannelUtils {

    /**
     * Shortcut for built-in positions that carry no custom tag. It passes an empty tag list, so
     * positions 27–29 would keep an empty tag because their isNotEmpty guard fails, and every
     * other position never reads the list.
     */
    fun addAiFilters(type: Int, aiTypeList: MutableList<FilterOption>) {
        addAiFilterItem(type, aiTypeList, ArrayList())
    }

    /**
     * Appends at most one FilterOption for a filter position. The when picks five resource ids and
     * an aiType code per position. Positions and aiType codes are different numberings, for
     * example position 2 yields aiType 8 and position 4 yields 27, so callers pass positions while
     * the FilterOption carries the aiType. aiCustomTagList is read only for positions 27–29, which
     * take the tag at index 0, 1 and 2 respectively.
     */
    fun addAiFilterItem(type: Int, aiTypeList: MutableList<FilterOption>, aiCustomTagList: List<String>) {
        val aiType : Int
        val iconRes2 : Int
        val iconRes : Int
        val selectedSecondRes : Int
        val titleRes : Int
        // Stays 0 for most positions. Only positions 0, 8–13 and 18 give a first selected image,
        // so FilterOption.selectedFirst is 0 for all the others.
        var selectedFirstRes = 0
        // Stays empty unless one of the custom positions 27–29 finds a tag, so every built-in
        // position hands an empty tag to FilterOption.
        var tag = ""
        when (type) {
            0 -> {
                // Positions 0 and 18 use an _r image for the first selected state and a separate
                // _r2 image for the second. Positions 8–13 reuse one _r image for both states.
                selectedFirstRes = R.mipmap.ic_message_ai_filter_person_r
                iconRes = R.mipmap.ic_message_ai_filter_person
                selectedSecondRes = R.mipmap.ic_message_ai_filter_person_r2
                iconRes2 = R.mipmap.ic_message_ai_filter_person2
                titleRes = R.string.com_person
                aiType = 0
            }
            1 -> {
                iconRes = R.mipmap.ic_message_ai_filter_pet
                selectedSecondRes = R.mipmap.ic_message_ai_filter_pet_r
                iconRes2 = R.mipmap.ic_message_ai_filter_pet2
                titleRes = R.string.ai_analysis_pet
                aiType = 1
            }
            2 -> {
                iconRes = R.mipmap.ic_message_ai_filter_cry
                selectedSecondRes = R.mipmap.ic_message_ai_filter_cry_r
                iconRes2 = R.mipmap.ic_message_ai_filter_cry2
                titleRes = R.string.device_setting_cry_detection
                aiType = 8
            }
            3 -> {
                iconRes = R.mipmap.ic_message_ai_filter_bark
                selectedSecondRes = R.mipmap.ic_message_ai_filter_bark_r
                iconRes2 = R.mipmap.ic_message_ai_filter_bark2
                titleRes = R.string.com_bark
                aiType = 9
            }
            4 -> {
                iconRes = R.mipmap.ic_message_ai_filter_fire
                selectedSecondRes = R.mipmap.ic_message_ai_filter_fire_r
                iconRes2 = R.mipmap.ic_message_ai_filter_fire2
                titleRes = R.string.com_smart_fire
                aiType = 27
            }
            5 -> {
                iconRes = R.mipmap.ic_message_ai_filter_fall
                selectedSecondRes = R.mipmap.ic_message_ai_filter_fall_r
                iconRes2 = R.mipmap.ic_message_ai_filter_fall2
                titleRes = R.string.com_smart_fall
                aiType = 28
            }
            6 -> {
                iconRes = R.mipmap.ic_message_ai_filter_animal
                selectedSecondRes = R.mipmap.ic_message_ai_filter_animal_r
                iconRes2 = R.mipmap.ic_message_ai_filter_animal2
                titleRes = R.string.com_animal
                aiType = 10
            }
            7 -> {
                iconRes = R.mipmap.ic_message_ai_filter_birds
                selectedSecondRes = R.mipmap.ic_message_ai_filter_birds_r
                iconRes2 = R.mipmap.ic_message_ai_filter_birds2
                titleRes = R.string.com_bird
                aiType = 11
            }
            8 -> {
                selectedFirstRes = R.mipmap.ic_message_ai_filter_deer_r
                iconRes = R.mipmap.ic_message_ai_filter_deer
                selectedSecondRes = R.mipmap.ic_message_ai_filter_deer_r
                iconRes2 = R.mipmap.ic_message_ai_filter_deer2
                titleRes = R.string.com_deer
                aiType = 21
            }
            9 -> {
                selectedFirstRes = R.mipmap.ic_message_ai_filter_turkey_r
                iconRes = R.mipmap.ic_message_ai_filter_turkey
                selectedSecondRes = R.mipmap.ic_message_ai_filter_turkey_r
                iconRes2 = R.mipmap.ic_message_ai_filter_turkey2
                titleRes = R.string.com_turkey
                aiType = 22
            }
            10 -> {
                selectedFirstRes = R.mipmap.ic_message_ai_filter_bear_r
                iconRes = R.mipmap.ic_message_ai_filter_bear
                selectedSecondRes = R.mipmap.ic_message_ai_filter_bear_r
                iconRes2 = R.mipmap.ic_message_ai_filter_bear2
                titleRes = R.string.com_bear
                aiType = 24
            }
            11 -> {
                selectedFirstRes = R.mipmap.ic_message_ai_filter_wild_boar_r
                iconRes = R.mipmap.ic_message_ai_filter_wild_boar
                selectedSecondRes = R.mipmap.ic_message_ai_filter_wild_boar_r
                iconRes2 = R.mipmap.ic_message_ai_filter_wild_boar2
                titleRes = R.string.com_wild_boar
                aiType = 26
            }
            12 -> {
                selectedFirstRes = R.mipmap.ic_message_ai_filter_bobcat_r
                iconRes = R.mipmap.ic_message_ai_filter_bobcat
                selectedSecondRes = R.mipmap.ic_message_ai_filter_bobcat_r
                iconRes2 = R.mipmap.ic_message_ai_filter_bobcat2
                titleRes = R.string.com_wild_bobcat
                aiType = 25
            }
            13 -> {
                selectedFirstRes = R.mipmap.ic_message_ai_filter_wolf_r
                iconRes = R.mipmap.ic_message_ai_filter_wolf
                selectedSecondRes = R.mipmap.ic_message_ai_filter_wolf_r
                iconRes2 = R.mipmap.ic_message_ai_filter_wolf2
                titleRes = R.string.com_wild_wolf
                aiType = 23
            }
            14 -> {
                iconRes = R.mipmap.ic_message_ai_filter_baby_lie_down
                selectedSecondRes = R.mipmap.ic_message_ai_filter_baby_lie_down_r
                iconRes2 = R.mipmap.ic_message_ai_filter_baby_lie_down2
                titleRes = R.string.com_baby_lie_down
                aiType = 15
            }
            15 -> {
                iconRes = R.mipmap.ic_message_ai_filter_baby_cover_face
                selectedSecondRes = R.mipmap.ic_message_ai_filter_baby_cover_face_r
                iconRes2 = R.mipmap.ic_message_ai_filter_baby_cover_face2
                titleRes = R.string.com_baby_covering_face
                aiType = 14
            }
            16 -> {
                iconRes = R.mipmap.ic_message_ai_filter_baby_smile
                selectedSecondRes = R.mipmap.ic_message_ai_filter_baby_smile_r
                iconRes2 = R.mipmap.ic_message_ai_filter_baby_smile2
                titleRes = R.string.com_baby_smiling
                aiType = 13
            }
            17 -> {
                iconRes = R.mipmap.ic_message_ai_filter_baby
                selectedSecondRes = R.mipmap.ic_message_ai_filter_baby_r
                iconRes2 = R.mipmap.ic_message_ai_filter_baby2
                titleRes = R.string.com_baby_recognition
                aiType = 12
            }
            18 -> {
                // Positions 18 and 22 are the only ones that produce aiType -1, which the region
                // check below treats specially. The positions that follow each of them (19–21 and
                // 23–25) carry positive aiType codes.
                selectedFirstRes = R.mipmap.ic_message_ai_filter_car_r
                iconRes = R.mipmap.ic_message_ai_filter_car
                selectedSecondRes = R.mipmap.ic_message_ai_filter_car_r2
                iconRes2 = R.mipmap.ic_message_ai_filter_car2
                titleRes = R.string.com_car
                aiType = -1
            }
            19 -> {
                iconRes = R.mipmap.ic_message_ai_filter_car_come
                selectedSecondRes = R.mipmap.ic_message_ai_filter_car_come_r
                iconRes2 = R.mipmap.ic_message_ai_filter_car_come2
                titleRes = R.string.ai_recognition_vehicles_coming
                aiType = 2
            }
            20 -> {
                iconRes = R.mipmap.ic_message_ai_filter_car_go
                selectedSecondRes = R.mipmap.ic_message_ai_filter_car_go_r
                iconRes2 = R.mipmap.ic_message_ai_filter_car_go2
                titleRes = R.string.ai_recognition_vehicles_leave
                aiType = 4
            }
            21 -> {
                iconRes = R.mipmap.ic_message_ai_filter_car_stay
                selectedSecondRes = R.mipmap.ic_message_ai_filter_car_stay_r
                iconRes2 = R.mipmap.ic_message_ai_filter_car_stay2
                titleRes = R.string.ai_recognition_vehicles_stop
                aiType = 3
            }
            22 -> {
                iconRes = R.mipmap.ic_message_ai_filter_package
                selectedSecondRes = R.mipmap.ic_message_ai_filter_package_r
                iconRes2 = R.mipmap.ic_message_ai_filter_package2
                titleRes = R.string.com_packet
                aiType = -1
            }
            23 -> {
                iconRes = R.mipmap.ic_message_ai_filter_package_come
                selectedSecondRes = R.mipmap.ic_message_ai_filter_package_come_r
                iconRes2 = R.mipmap.ic_message_ai_filter_package_come2
                titleRes = R.string.ai_recognition_package_place
                aiType = 5
            }
            24 -> {
                iconRes = R.mipmap.ic_message_ai_filter_package_go
                selectedSecondRes = R.mipmap.ic_message_ai_filter_package_go_r
                iconRes2 = R.mipmap.ic_message_ai_filter_package_go2
                titleRes = R.string.ai_recognition_package_picked
                aiType = 7
            }
            25 -> {
                iconRes = R.mipmap.ic_message_ai_filter_package_stay
                selectedSecondRes = R.mipmap.ic_message_ai_filter_package_stay_r
                iconRes2 = R.mipmap.ic_message_ai_filter_package_stay2
                titleRes = R.string.ai_recognition_package_stranded
                aiType = 6
            }
            26 -> {
                // Positions 26–29 share the custom-AI drawables and title and differ only in
                // aiType (100 to 103) and in the tag. Position 26 never reads a tag.
                iconRes = R.drawable.icon_custom_ai
                selectedSecondRes = R.drawable.icon_custom_ai_small
                iconRes2 = R.drawable.icon_custom_ai2
                titleRes = R.string.ai_custom_events
                aiType = 100
            }
            27 -> {
                iconRes = R.drawable.icon_custom_ai
                selectedSecondRes = R.drawable.icon_custom_ai_small
                iconRes2 = R.drawable.icon_custom_ai2
                // The guard checks for at least one element, so index 0 is in range whenever it is
                // read.
                if (aiCustomTagList.isNotEmpty()) {
                    tag = aiCustomTagList[0]
                }
                titleRes = R.string.ai_custom_events
                aiType = 101
            }
            28 -> {
                iconRes = R.drawable.icon_custom_ai
                selectedSecondRes = R.drawable.icon_custom_ai_small
                iconRes2 = R.drawable.icon_custom_ai2
                if (aiCustomTagList.isNotEmpty()) {
                    // Needs at least two tags, because index 1 is read after only a non-empty
                    // check. addAiTypes keeps this rule by requesting position 28 only when
                    // tags.size > 1.
                    tag = aiCustomTagList[1]
                }
                titleRes = R.string.ai_custom_events
                aiType = 102
            }
            29 -> {
                iconRes = R.drawable.icon_custom_ai
                selectedSecondRes = R.drawable.icon_custom_ai_small
                iconRes2 = R.drawable.icon_custom_ai2
                if (aiCustomTagList.isNotEmpty()) {
                    // Needs at least three tags for index 2. addAiTypes requests position 29 only
                    // when tags.size > 2.
                    tag = aiCustomTagList[2]
                }
                titleRes = R.string.ai_custom_events
                aiType = 103
            }
            30 -> {
                // Position 30 comes after the custom positions but maps to aiType 29. addAiTypes
                // adds it only for devTypeID 3, together with positions 14–17.
                iconRes = R.mipmap.ic_message_ai_filter_baby_vomit
                selectedSecondRes = R.mipmap.ic_message_ai_filter_baby_vomit_r
                iconRes2 = R.mipmap.ic_message_ai_filter_baby_vomit2
                titleRes = R.string.com_baby_spit_up
                aiType = 29
            }
            else -> {
                // Positions outside 0–30 get every resource id 0 and aiType 0. Because 0 is
                // neither -1 nor 100, the check below still appends such a row.
                aiType = 0
                selectedFirstRes = 0
                titleRes = 0
                iconRes2 = 0
                iconRes = 0
                selectedSecondRes = 0
            }
        }
        // When ConfigUtils.isRegionTest() is false, every row is appended. When it is true, rows
        // with aiType -1 (positions 18 and 22) or 100 (position 26) are dropped, and 101–103 and
        // the positive built-in codes still pass. Example with region test on: position 19 gives
        // aiType 2 and is added, and position 22 gives -1 and is skipped.
        if (!ConfigUtils.isRegionTest() || aiType != -1 && aiType != 100) {
            // Constructor order is tag, aiType, iconRes2, iconRes, titleRes, so the second icon
            // comes before the first. The two selected images are set afterwards because the
            // constructor does not take them.
            val filterOption = FilterOption(tag, aiType, iconRes2, iconRes, titleRes)
            filterOption.selectedFirst = selectedFirstRes
            filterOption.selectedSecond = selectedSecondRes
            aiTypeList.add(filterOption)
        }
    }

    /**
     * Appends one FilterBounds for an event filter type, with icons and title taken from a fixed
     * table. Only type 1 reads info, through info.hnt. These types are filter positions (0–34, 61,
     * 66, 67), not alarm message types, and getMatchedMsgTypes converts between the two. A type
     * without a table entry adds nothing, because of the icon2Res check at the end.
     */
    fun addEventFilterItem(type: Int, list: MutableList<FilterBounds>, info: CameraInfo) {
        val icon2Res: Int
        val selectedRes: Int
        val iconRes: Int
        val huntSelectedRes: Int
        // This is the only title set before the when. Type 0 and unknown types keep
        // alarm_bell_guest, and every other branch overwrites it.
        var titleRes = R.string.alarm_bell_guest
        when (type) {
            0 -> {
                selectedRes = R.mipmap.ic_message_event_filter_guest_r
                icon2Res = R.mipmap.ic_message_event_filter_guest2
                iconRes = R.mipmap.ic_message_event_filter_guest
                huntSelectedRes = -1
            }
            1 -> {
                // Only type 1 can get a hunt selected image. When info.hnt is 2 it uses the _r_h
                // mipmap. Otherwise it passes -1, the same value every other branch passes.
                huntSelectedRes = if (info.hnt == 2) R.mipmap.ic_message_event_filter_motion_r_h else -1
                selectedRes = R.mipmap.ic_message_event_filter_motion_r
                // The unselected motion icon also switches to its _hunt variant when info.hnt is
                // 2, so both images change together. getFilterIconRes makes the same hnt test for
                // message types 1 and 2.
                iconRes = if (info.hnt == 2) R.mipmap.ic_message_event_filter_motion_hunt else R.mipmap.ic_message_event_filter_motion
                icon2Res = R.mipmap.ic_message_event_filter_motion2
                titleRes = R.string.alarm_move
            }
            2 -> {
                selectedRes = R.mipmap.ic_message_event_filter_cry_r
                icon2Res = R.mipmap.ic_message_event_filter_cry2
                iconRes = R.mipmap.ic_message_event_filter_cry
                titleRes = R.string.device_setting_cry_detection
                huntSelectedRes = -1
            }
            3 -> {
                selectedRes = R.mipmap.ic_message_event_filter_noise_r
                icon2Res = R.mipmap.ic_message_event_filter_noise2
                iconRes = R.mipmap.ic_message_event_filter_noise
                titleRes = R.string.alarm_noise
                huntSelectedRes = -1
            }
            4 -> {
                selectedRes = R.mipmap.ic_message_event_filter_face_r
                icon2Res = R.mipmap.ic_message_event_filter_face2
                iconRes = R.mipmap.ic_message_event_filter_face
                titleRes = R.string.alarm_face
                huntSelectedRes = -1
            }
            5 -> {
                selectedRes = R.mipmap.ic_message_event_filter_call_r
                icon2Res = R.mipmap.ic_message_event_filter_call2
                iconRes = R.mipmap.ic_message_event_filter_call
                titleRes = R.string.device_call_message
                huntSelectedRes = -1
            }
            6 -> {
                selectedRes = R.mipmap.ic_message_event_filter_destroy_r
                icon2Res = R.mipmap.ic_message_event_filter_destroy2
                iconRes = R.mipmap.ic_message_event_filter_destroy
                titleRes = R.string.alarm_device_destroyed
                huntSelectedRes = -1
            }
            7 -> {
                selectedRes = R.mipmap.ic_message_event_filter_high_temp_r
                icon2Res = R.mipmap.ic_message_event_filter_high_temp2
                iconRes = R.mipmap.ic_message_event_filter_high_temp
                titleRes = R.string.device_alarm_hightemp
                huntSelectedRes = -1
            }
            8 -> {
                selectedRes = R.mipmap.ic_message_event_filter_low_temp_r
                icon2Res = R.mipmap.ic_message_event_filter_low_temp2
                iconRes = R.mipmap.ic_message_event_filter_low_temp
                titleRes = R.string.device_alarm_lowtemp
                huntSelectedRes = -1
            }
            9 -> {
                selectedRes = R.mipmap.ic_message_event_filter_air_dry_r
                icon2Res = R.mipmap.ic_message_event_filter_air_dry2
                iconRes = R.mipmap.ic_message_event_filter_air_dry
                titleRes = R.string.device_alarm_dry
                huntSelectedRes = -1
            }
            10 -> {
                selectedRes = R.mipmap.ic_message_event_filter_air_humid_r
                icon2Res = R.mipmap.ic_message_event_filter_air_humid2
                iconRes = R.mipmap.ic_message_event_filter_air_humid
                titleRes = R.string.device_alarm_humid
                huntSelectedRes = -1
            }
            11 -> {
                selectedRes = R.mipmap.ic_message_event_pet_bark_destroy_r
                icon2Res = R.mipmap.ic_message_event_pet_bark_destroy2
                iconRes = R.mipmap.ic_message_event_pet_bark_destroy
                titleRes = R.string.com_dog_dark_detection
                huntSelectedRes = -1
            }
            12 -> {
                selectedRes = R.mipmap.ic_message_event_pet_destroy_r
                icon2Res = R.mipmap.ic_message_event_pet_destroy2
                iconRes = R.mipmap.ic_message_event_pet_destroy
                titleRes = R.string.device_pet_detection
                huntSelectedRes = -1
            }
            13 -> {
                selectedRes = R.mipmap.ic_message_event_pet_feed_destroy_r
                icon2Res = R.mipmap.ic_message_event_pet_feed_destroy2
                iconRes = R.mipmap.ic_message_event_pet_feed_destroy
                titleRes = R.string.com_pet_feed2
                huntSelectedRes = -1
            }
            14 -> {
                selectedRes = R.mipmap.ic_message_event_lie_down_r
                icon2Res = R.mipmap.ic_message_event_lie_down2
                iconRes = R.mipmap.ic_message_event_lie_down
                titleRes = R.string.device_baby_lying_down_detection
                huntSelectedRes = -1
            }
            15 -> {
                selectedRes = R.mipmap.ic_message_event_cover_face_r
                icon2Res = R.mipmap.ic_message_event_cover_face2
                iconRes = R.mipmap.ic_message_event_cover_face
                titleRes = R.string.device_baby_face_covering_detection
                huntSelectedRes = -1
            }
            16 -> {
                selectedRes = R.mipmap.ic_message_event_no_face_r
                icon2Res = R.mipmap.ic_message_event_no_face2
                iconRes = R.mipmap.ic_message_event_no_face
                titleRes = R.string.device_no_face_detection
                huntSelectedRes = -1
            }
            17 -> {
                selectedRes = R.mipmap.ic_message_event_baby_danger_area_r
                icon2Res = R.mipmap.ic_message_event_baby_danger_area2
                iconRes = R.mipmap.ic_message_event_baby_danger_area
                titleRes = R.string.device_baby_danger_area
                huntSelectedRes = -1
            }
            18 -> {
                selectedRes = R.mipmap.ic_message_event_pet_meow_destroy_r
                icon2Res = R.mipmap.ic_message_event_pet_meow_destroy2
                iconRes = R.mipmap.ic_message_event_pet_meow_destroy
                titleRes = R.string.device_cat_meow_detection
                huntSelectedRes = -1
            }
            19 -> {
                selectedRes = R.mipmap.ic_message_event_food_eat_r
                icon2Res = R.mipmap.ic_message_event_food_eat2
                iconRes = R.mipmap.ic_message_event_food_eat
                titleRes = R.string.com_food_eat_detail
                huntSelectedRes = -1
            }
            20 -> {
                selectedRes = R.mipmap.ic_message_event_food_delivery_r
                icon2Res = R.mipmap.ic_message_event_food_delivery2
                iconRes = R.mipmap.ic_message_event_food_delivery
                titleRes = R.string.com_food_delivery_detail
                huntSelectedRes = -1
            }
            21 -> {
                selectedRes = R.mipmap.ic_message_event_food_people_r
                icon2Res = R.mipmap.ic_message_event_food_people2
                iconRes = R.mipmap.ic_message_event_food_people
                titleRes = R.string.com_smart_humanoid_detection
                huntSelectedRes = -1
            }
            22 -> {
                selectedRes = R.mipmap.ic_message_event_smart_pet_r
                icon2Res = R.mipmap.ic_message_event_food_pet2
                iconRes = R.mipmap.ic_message_event_food_pet
                titleRes = R.string.com_smart_pet_detection
                huntSelectedRes = -1
            }
            23 -> {
                selectedRes = R.mipmap.ic_message_event_smart_cat_r
                icon2Res = R.mipmap.ic_message_event_food_car2
                iconRes = R.mipmap.ic_message_event_food_car
                titleRes = R.string.com_smart_vehicle_detection
                huntSelectedRes = -1
            }
            24 -> {
                selectedRes = R.mipmap.ic_message_event_smart_package_r
                icon2Res = R.mipmap.ic_message_event_food_package2
                iconRes = R.mipmap.ic_message_event_food_package
                titleRes = R.string.com_smart_package_detection
                huntSelectedRes = -1
            }
            25 -> {
                selectedRes = R.mipmap.ic_message_event_smart_fire_r
                icon2Res = R.mipmap.ic_message_event_food_fire2
                iconRes = R.mipmap.ic_message_event_food_fire
                titleRes = R.string.com_smart_flame_detection
                huntSelectedRes = -1
            }
            26 -> {
                selectedRes = R.mipmap.ic_message_event_smart_bicycle_r
                icon2Res = R.mipmap.ic_message_event_food_bicycle2
                iconRes = R.mipmap.ic_message_event_food_bicycle
                titleRes = R.string.com_smart_bicycle_detection
                huntSelectedRes = -1
            }
            27 -> {
                selectedRes = R.mipmap.ic_message_event_smart_animal_r
                icon2Res = R.mipmap.ic_message_event_food_animal2
                iconRes = R.mipmap.ic_message_event_food_animal
                titleRes = R.string.com_smart_animal_detection
                huntSelectedRes = -1
            }
            28 -> {
                selectedRes = R.mipmap.c_message_event_no_eat_r
                icon2Res = R.mipmap.ic_message_event_food_no_eat2
                iconRes = R.mipmap.ic_message_event_food_no_eat
                titleRes = R.string.device_feeding_detection
                huntSelectedRes = -1
            }
            29 -> {
                selectedRes = R.mipmap.ic_message_event_safety_fence_r
                icon2Res = R.mipmap.ic_message_event_safety_fence2
                iconRes = R.mipmap.ic_message_event_safety_fence
                titleRes = R.string.com_baby_beyond_safety_fence
                huntSelectedRes = -1
            }
            30 -> {
                selectedRes = R.mipmap.ic_message_event_fall_asleep_r
                icon2Res = R.mipmap.ic_message_event_fall_asleep2
                iconRes = R.mipmap.ic_message_event_fall_asleep
                titleRes = R.string.com_baby_fall_asleep
                huntSelectedRes = -1
            }
            31 -> {
                selectedRes = R.mipmap.ic_message_event_wake_up_r
                icon2Res = R.mipmap.ic_message_event_wake_up2
                iconRes = R.mipmap.ic_message_event_wake_up
                titleRes = R.string.com_baby_wake_up
                huntSelectedRes = -1
            }
            32 -> {
                selectedRes = R.mipmap.ic_message_event_food_remain_r
                icon2Res = R.mipmap.ic_message_event_food_remain2
                iconRes = R.mipmap.ic_message_event_food_remain
                titleRes = R.string.com_remain_grain_detect
                huntSelectedRes = -1
            }
            33 -> {
                selectedRes = R.mipmap.ic_message_event_baby_smile_r
                icon2Res = R.mipmap.ic_message_event_baby_smile2
                iconRes = R.mipmap.ic_message_event_baby_smile
                titleRes = R.string.com_baby_smiling
                huntSelectedRes = -1
            }
            34 -> {
                selectedRes = R.mipmap.ic_message_event_baby_vomit_r
                icon2Res = R.mipmap.ic_message_event_baby_vomit2
                iconRes = R.mipmap.ic_message_event_baby_vomit
                titleRes = R.string.com_baby_spit_up
                huntSelectedRes = -1
            }
            61 -> {
                // Types 61, 66 and 67 use the same number as both filter type and message type, so
                // getMatchedMsgTypes maps each of them to itself.
                selectedRes = R.mipmap.ic_message_event_baby_ai_r
                icon2Res = R.mipmap.ic_message_event_baby_ai2
                iconRes = R.mipmap.ic_message_event_baby_ai
                titleRes = R.string.ai_intelligent_detection
                huntSelectedRes = -1
            }
            66 -> {
                selectedRes = R.mipmap.ic_message_event_breathe_r
                icon2Res = R.mipmap.ic_message_event_breathe2
                iconRes = R.mipmap.ic_message_event_breathe
                titleRes = R.string.device_setting_breathe
                huntSelectedRes = -1
            }
            67 -> {
                selectedRes = R.mipmap.ic_message_event_heart_r
                icon2Res = R.mipmap.ic_message_event_heart2
                iconRes = R.mipmap.ic_message_event_heart
                titleRes = R.string.device_setting_heart_rate
                huntSelectedRes = -1
            }
            else -> {
                // Unknown types set every icon to -1. icon2Res of -1 fails the > 0 check, so
                // nothing is appended.
                selectedRes = -1
                icon2Res = -1
                iconRes = -1
                huntSelectedRes = -1
            }
        }
        // icon2Res doubles as the known-type flag. App resource ids from R are positive, so only
        // branches that found an entry pass this check.
        if (icon2Res > 0) {
            // selected is assigned inside apply, so the object is complete before it is added to
            // the list.
            list.add(FilterBounds(type, icon2Res, iconRes, huntSelectedRes, titleRes).apply { selected = selectedRes })
        }
    }

    /**
     * Writes one alarm message's icon and label into the given views. Either view may be null,
     * because every write is a safe call. The image depends on msgType and source: source 0 picks
     * a local drawable (the unread image or its _read counterpart), and source 1 picks a
     * _new_cloud mipmap. Any other source leaves the image untouched. decibel, faceName and
     * extraJson matter only for message types 6, 3 and 8, and 66 and 67.
     */
    fun bindAlarmView(msgType: Int, imageView: ImageView?, textView: TextView?, isUnread: Boolean, context: Context, source: Int, decibel: Int, faceName: String, extraJson: String) {
        // Defaults are set first, so message types with no branch below, for example 1 or 2, still
        // show the motion play icon and the motion title. The branches then overwrite them, except
        // that type 8 keeps the motion title when faceName is empty.
        if (source == 0) {
            if (isUnread) {
                imageView?.setImageResource(R.drawable.ic_message_play_n)
            } else {
                imageView?.setImageResource(R.drawable.ic_message_play_p)
            }
        } else if (source == 1) {
            imageView?.setImageResource(R.mipmap.ic_alarm_playback_motion_new_cloud)
        }
        textView?.text = context.getString(R.string.device_setting_motion_detection)
        // Each msgType appears once, so branch order does not matter. Several types share images
        // and differ only in title: 11, 20 and 49 all use the human icons, 17 and 50 the car
        // icons, and 54 and 55 the animal icons.
        when (msgType) {
            3 -> { // 访客
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_guest)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_guest_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_guest_new_cloud)
                }
                // For visitors the title ends up as faceName when it is non-empty and the visit
                // string otherwise. The if/else below decides it in both cases.
                textView?.text = context.getString(R.string.device_visit)
                // 优先使用人脸名称，为空时显示访客
                if (faceName != "") {
                    textView?.text = faceName
                } else {
                    textView?.text = context.getString(R.string.device_visit)
                }
            }
            8 -> { // 人脸识别
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_face)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_face_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_face_new_cloud)
                }
                // Unlike type 3 there is no fallback text here. With an empty faceName the motion
                // title set before the when remains.
                if (faceName != "") {
                    textView?.text = faceName
                }
            }
            9 -> { // 呼叫
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_call)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_call_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_call_new_cloud)
                }
                textView?.text = context.getString(R.string.device_call_message)
            }
            10 // 设备被毁
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_destroy)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_destroy_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_destroy_new_cloud)
                }
                textView?.text = context.getString(R.string.toast_demolitions)
            }
            11 // 人形检测
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_human)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_human_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_human_new_cloud)
                }
                textView?.text = context.getString(R.string.device_setting_people_detection)
            }
            14 // 宠物吠叫
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_bark)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_bark_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_bark_new_cloud)
                }
                textView?.text = context.getString(R.string.com_dog_dark_detection)
            }
            22 // 高温
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_high_temp)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_high_temp_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_high_temp_new_cloud)
                }
                textView?.text = context.getString(R.string.device_alarm_hightemp)
            }
            23 // 低温
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_low_temp)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_low_temp_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_low_temp_new_cloud)
                }
                textView?.text = context.getString(R.string.device_alarm_lowtemp)
            }
            24 // 环境干燥
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_air_dry)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_air_dry_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_air_dry_new_cloud)
                }
                textView?.text = context.getString(R.string.device_alarm_dry)
            }
            25 // 环境湿润
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_air_humid)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_air_humid_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_air_humid_new_cloud)
                }
                textView?.text = context.getString(R.string.device_alarm_humid)
            }
            41 // 猫叫声
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_meow)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_meow_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_meow_new_cloud)
                }
                textView?.text = context.getString(R.string.device_cat_meow_detection)
            }
            // Type 20 shares the human images with 11 and 49 but shows
            // com_smart_humanoid_detection. Type 49 shows the supvisual humanoid title instead.
            20 // 人形检测
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_human)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_human_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_human_new_cloud)
                }
                textView?.text = context.getString(R.string.com_smart_humanoid_detection)
            }
            17 // 车辆识别
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_car)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_car_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_car_new_cloud)
                }
                textView?.text = context.getString(R.string.com_smart_vehicle_detection)
            }
            56 // 自行车识别
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_bicycle)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_bicycle_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_bicycle_new_cloud)
                }
                textView?.text = context.getString(R.string.com_smart_bicycle_detection)
            }
            18 // 宠物检测
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_smart_pet)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_smart_pet_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_pet_new_cloud)
                }
                textView?.text = context.getString(R.string.com_smart_pet_detection)
            }
            19 // 包裹识别
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_package)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_package_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_package_new_cloud)
                }
                textView?.text = context.getString(R.string.com_smart_package_detection)
            }
            39 // 火焰检测
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_fire)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_fire_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_fire_new_cloud)
                }
                textView?.text = context.getString(R.string.com_smart_flame_detection)
            }
            47 // 宠物吃食检测
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_food_eat)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_food_eat_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_food_eat_new_cloud)
                }
                textView?.text = context.getString(R.string.com_food_eat_detail)
            }
            // The feeding results 42–46 share one icon set. The nested when below picks the title
            // for the exact type, so 44, for example, shows com_food_delivery_fail.
            42, 43, 44, 45, 46 // 宠物投喂
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_food_delivery)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_food_delivery_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_food_delivery_new_cloud)
                }
                // getMatchedMsgTypes returns all five codes for filter type 20, so that single
                // filter covers every outcome while each row still shows its own text.
                when (msgType) {
                    42 -> textView?.text = context.getString(R.string.com_food_alarm)
                    43 -> textView?.text = context.getString(R.string.com_food_delivery_success)
                    44 -> textView?.text = context.getString(R.string.com_food_delivery_fail)
                    45 -> textView?.text = context.getString(R.string.com_food_delivery_cancel)
                    46 -> textView?.text = context.getString(R.string.com_food_delivery_stuck)
                }
            }
            40 // 危险区域
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_danger_area)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_danger_area_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_danger_area_new_cloud)
                }
                textView?.text = context.getString(R.string.device_baby_danger_area)
            }
            38 // 人脸不在框
                -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_no_face)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_no_face_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_no_face_new_cloud)
                }
                textView?.text = context.getString(R.string.device_no_face_detection)
            }
            49 // 人形检测
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_human)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_human_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_human_new_cloud)
                }
                textView?.text = context.getString(R.string.device_supvisual_humanoid_detection)
            }
            50 // 车辆识别
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_car)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_car_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_car_new_cloud)
                }
                textView?.text = context.getString(R.string.device_supvisual_vehicle_detection)
            }
            51 // 宠物检测
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_smart_pet)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_smart_pet_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_pet_new_cloud)
                }
                textView?.text = context.getString(R.string.device_supvisual_pet_detection)
            }
            52 // 包裹识别
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_package)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_package_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_package_new_cloud)
                }
                textView?.text = context.getString(R.string.device_supvisual_package_detection)
            }
            53 // 火焰检测
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_fire)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_fire_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_fire_new_cloud)
                }
                textView?.text = context.getString(R.string.device_supvisual_flame_detection)
            }
            54 // 动物识别
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_animal)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_animal_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_animal_new_cloud)
                }
                textView?.text = context.getString(R.string.device_supvisual_animal_detection)
            }
            55 // 动物识别
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_animal)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_animal_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_animal_new_cloud)
                }
                textView?.text = context.getString(R.string.com_smart_animal_detection)
            }
            // Type 26 shows bird images but the generic ai_intelligent_detection title. Types 61
            // and 27 use the same title.
            26 // 鸟类检测
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_bird)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_bird_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_bird_new_cloud)
                }
                textView?.text = context.getString(R.string.ai_intelligent_detection)
            }
            57 // 宠物没有吃食
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_food_no_eat)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_food_no_eat_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_food_no_eat_new_cloud)
                }
                textView?.text = context.getString(R.string.device_feeding_detection)
            }
            58 // 婴儿脱离安全防护栏
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_safety_fence)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_safety_fence_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_safety_fence_new_cloud)
                }
                textView?.text = context.getString(R.string.com_baby_beyond_safety_fence)
            }
            59 // 宝宝入睡
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_fall_asleep)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_fall_asleep_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_fall_asleep_new_cloud)
                }
                textView?.text = context.getString(R.string.com_baby_fall_asleep)
            }
            60 // 宝宝醒来
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_wake_up)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_wake_up_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_wake_up_new_cloud)
                }
                textView?.text = context.getString(R.string.com_baby_wake_up)
            }
            62 // 余粮检测
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_food_remain)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_food_remain_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_food_remain_new_cloud)
                }
                textView?.text = context.getString(R.string.com_remain_grain_detect)
            }
            63 // 宝宝微笑
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_baby_smile)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_baby_smile_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_baby_smile_new_cloud)
                }
                textView?.text = context.getString(R.string.com_baby_smiling)
            }
            64 // 宝宝呕吐
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_baby_vomit)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_baby_vomit_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_baby_vomit_new_cloud)
                }
                textView?.text = context.getString(R.string.com_baby_spit_up)
            }
            66 // 呼吸检测
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_breathe)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_breathe_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_breathe_new_cloud)
                }
                // Starts at 0. If building the object or reading "breathval" throws, the exception
                // is printed and the value stays 0, which selects the plain breathing title below.
                var breathval = 0
                try {
                    val obj = SafeJsonObject(extraJson)
                    breathval = obj.getInt("breathval")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only a positive reading is shown. Example: breathval 32 formats
                // com_alert_respiration_out_of_range with the single argument "32 rpm". A value of
                // 0 or a failed read shows device_setting_breathe instead.
                if (breathval > 0) {
                    // Formatting uses the fixed Locale.CHINA rather than the device locale. The
                    // unit is attached to the number first, so the resource string receives one
                    // ready-made argument.
                    textView?.text = String.format(Locale.CHINA, context.getString(R.string.com_alert_respiration_out_of_range), "$breathval rpm")
                } else {
                    textView?.text = context.getString(R.string.device_setting_breathe)
                }
            }
            67 // 心率检测
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_heart)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_heart_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_heart_new_cloud)
                }
                // Follows the same scheme as breathing: heartval stays 0 unless extraJson yields a
                // "heartval" integer. For example, 130 becomes the argument "130 bpm" for
                // com_alert_heart_rate_out_of_range.
                var heartval = 0
                try {
                    val obj = SafeJsonObject(extraJson)
                    heartval = obj.getInt("heartval")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (heartval > 0) {
                    textView?.text = String.format(Locale.CHINA, context.getString(R.string.com_alert_heart_rate_out_of_range), "$heartval bpm")
                } else {
                    textView?.text = context.getString(R.string.device_setting_heart_rate)
                }
            }
            6 -> { // 噪音
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_noise_new)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_noise_new_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_noise_new_cloud)
                }
                // decibel arrives already parsed by bindAlarmMessage, which turns an unparsable
                // string into 0. Example: 65 gives the noise label, a space, then "65db" through
                // the "%s %s%s" pattern. Zero or a negative value shows the label alone.
                if (decibel > 0) {
                    textView?.text = String.format(
                        Locale.CHINA,
                        "%s %s%s",
                        context.getString(R.string.device_setting_noise_detection),
                        decibel, "db"
                    )
                } else {
                    textView?.text = context.getString(R.string.device_setting_noise_detection)
                }
            }
            7 -> { // 哭声
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_cry)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_cry_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_cry_new_cloud)
                }
                textView?.text = context.getString(R.string.device_setting_cry_detection)
            }
            61 // 宝宝检测
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_baby_ai)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_baby_ai_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_baby_ai_new_cloud)
                }
                textView?.text = context.getString(R.string.ai_intelligent_detection)
            }
            // Type 27 shows pet-feed images with the ai_intelligent_detection title.
            // getMatchedMsgTypes reaches it from filter type 13.
            27 // 宠物投喂
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_pet_feed)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_pet_feed_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_pet_feed_new_cloud)
                }
                textView?.text = context.getString(R.string.ai_intelligent_detection)
            }
            // Message type 28 is matched by filter type 15, and message type 29 by filter type 14.
            // The two tables are numbered differently, so check getMatchedMsgTypes before
            // renumbering either one.
            28 // 宝宝遮脸
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_cover_face)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_cover_face_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_cover_face_new_cloud)
                }
                textView?.text = context.getString(R.string.device_baby_face_covering_detection)
            }
            29 // 宝宝趴睡
            -> {
                if (source == 0) {
                    if (isUnread) {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_lie_down)
                    } else {
                        imageView?.setImageResource(R.drawable.ic_alarm_message_lie_down_read)
                    }
                } else if (source == 1) {
                    imageView?.setImageResource(R.mipmap.ic_alarm_playback_lie_down_new_cloud)
                }
                textView?.text = context.getString(R.string.device_baby_lying_down_detection)
            }
        }
    }

    /**
     * Adapter from a DeviceAlarmMessage to bindAlarmView. msgType comes from imageAlertType, and
     * the optional extras are normalised first so that bindAlarmView never receives null for
     * faceName or extraJson.
     */
    fun bindAlarmMessage(alarmMessageInfo: DeviceAlarmMessage, imageView: ImageView?, textView: TextView?, isUnread: Boolean, context: Context, source: Int) {
        var decibel = 0
        try {
            val decibelText = alarmMessageInfo.decibel
            // The decibel text is parsed here. Only NumberFormatException is caught, leaving
            // decibel at 0. For example, "abc" or "6.5" becomes 0, and the noise row then shows no
            // reading.
            decibel = decibelText.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // A null alarmExtraData is passed on as empty text. bindAlarmView reads it only for
        // message types 66 and 67.
        val extraJson = alarmMessageInfo.alarmExtraData ?: ""
        // A null faceName is also passed on as empty text, which bindAlarmView compares against
        // for types 3 and 8.
        bindAlarmView(alarmMessageInfo.imageAlertType, imageView, textView, isUnread, context, source, decibel, alarmMessageInfo.faceName ?: "", extraJson)
    }

    /**
     * Fills aiTypeList with the AI filter rows for one device, in display order: optional
     * custom-AI rows first, then the built-in positions. When info.hnt is 2, only positions 0,
     * 8–13 and 18–21 follow. Otherwise the full set 0–13 and 18–25 is added, with 14–17 and 30 in
     * between for devTypeID 3. A null info takes the full-set branch without the devTypeID 3
     * positions.
     */
    fun addAiTypes(info: CameraInfo?, aiTypeList: ArrayList<FilterOption>, tags: List<String>) {
        // info is non-null inside this branch, because info?.hnt can equal 2 only when info is
        // present. That lets info.deviceID be read directly on the next line.
        if (info?.hnt == 2) {
            // The key is per device: CommonUtils2.prefixWithUserId applied to the device id,
            // followed by show_custom_ai. Any code that writes this flag must build exactly the
            // same key.
            val customAiKey = CommonUtils2.prefixWithUserId(info.deviceID ?: "") + "show_custom_ai"
            // A missing entry reads as false, so custom rows stay hidden until the flag has been
            // stored as true.
            val showCustomAi = PreferenceStore.defaultStore.getBoolean(customAiKey, false)
            if (showCustomAi) {
                // Position 26 is added whenever the flag is on, even with no tags. Positions 27,
                // 28 and 29 follow only when tags has at least 1, 2 and 3 entries, which meets
                // addAiFilterItem's index reads. Example: two tags give positions 26, 27 and 28.
                addAiFilterItem(26, aiTypeList, tags)
                if (tags.isNotEmpty()) addAiFilterItem(27, aiTypeList, tags)
                if (tags.size > 1) addAiFilterItem(28, aiTypeList, tags)
                if (tags.size > 2) addAiFilterItem(29, aiTypeList, tags)
            }
            // These calls go through addAiFilters, so no tag list is read. With the region test
            // on, addAiFilterItem still drops position 18 because its aiType is -1.
            addAiFilters(0, aiTypeList)
            addAiFilters(8, aiTypeList)
            addAiFilters(9, aiTypeList)
            addAiFilters(10, aiTypeList)
            addAiFilters(11, aiTypeList)
            addAiFilters(12, aiTypeList)
            addAiFilters(13, aiTypeList)
            addAiFilters(18, aiTypeList)
            addAiFilters(19, aiTypeList)
            addAiFilters(20, aiTypeList)
            addAiFilters(21, aiTypeList)
        } else {
            // Same custom-AI preamble as the hnt branch. Here info may be null, so the device id
            // falls back to an empty string before the prefix is applied.
            val customAiKey = CommonUtils2.prefixWithUserId(info?.deviceID ?: "") + "show_custom_ai"
            val showCustomAi = PreferenceStore.defaultStore.getBoolean(customAiKey, false)
            if (showCustomAi) {
                addAiFilterItem(26, aiTypeList, tags)
                if (tags.isNotEmpty()) addAiFilterItem(27, aiTypeList, tags)
                if (tags.size > 1) addAiFilterItem(28, aiTypeList, tags)
                if (tags.size > 2) addAiFilterItem(29, aiTypeList, tags)
            }
            addAiFilters(0, aiTypeList)
            addAiFilters(1, aiTypeList)
            addAiFilters(2, aiTypeList)
            addAiFilters(3, aiTypeList)
            addAiFilters(4, aiTypeList)
            addAiFilters(5, aiTypeList)
            addAiFilters(6, aiTypeList)
            addAiFilters(7, aiTypeList)
            addAiFilters(8, aiTypeList)
            addAiFilters(9, aiTypeList)
            addAiFilters(10, aiTypeList)
            addAiFilters(11, aiTypeList)
            addAiFilters(12, aiTypeList)
            addAiFilters(13, aiTypeList)

            // Positions 14–17 and 30 are inserted between the wild-animal positions and the
            // vehicle block, and only for devTypeID 3.
            if (info?.devTypeID == 3) {
                addAiFilters(14, aiTypeList)
                addAiFilters(15, aiTypeList)
                addAiFilters(16, aiTypeList)
                addAiFilters(17, aiTypeList)
                addAiFilters(30, aiTypeList)
            }
            // The vehicle block (18–21) and package block (22–25) close the list. With the region
            // test on, positions 18 and 22 are dropped, but the positions after them remain.
            addAiFilters(18, aiTypeList)
            addAiFilters(19, aiTypeList)
            addAiFilters(20, aiTypeList)
            addAiFilters(21, aiTypeList)
            addAiFilters(22, aiTypeList)
            addAiFilters(23, aiTypeList)
            addAiFilters(24, aiTypeList)
            addAiFilters(25, aiTypeList)
        }
    }

    /**
     * Appends event filter rows in a fixed order, each guarded by a CameraInfo capability field.
     * Most fields count as enabled when > 0, pet only when it equals 2, and idt is a bit mask. One
     * row is requested per passing check, so the list follows what the device reports. tags is
     * read only by the custom block at the end.
     */
    fun addEventTypes(cameraInfo: CameraInfo, eventTypeList: ArrayList<FilterBounds>, tags: List<String>) {
        // The motion filter (type 1) is added if either CameraInfoUtils check passes.
        if (CameraInfoUtils.hasMd(cameraInfo) || CameraInfoUtils.hasPirDetect(cameraInfo)) {
            addEventFilterItem(1, eventTypeList, cameraInfo)
        }
        // Type 3 depends on dcb alone. Types 5 and 0 that follow depend only on devTypeID.
        if (cameraInfo.dcb > 0) {
            addEventFilterItem(3, eventTypeList, cameraInfo)
        }
        if (cameraInfo.devTypeID == 3) {
            addEventFilterItem(5, eventTypeList, cameraInfo)
        }
        // devTypeID 4 or 6 gets type 0, placed after types 1, 3 and 5 whenever those are also
        // present.
        if (cameraInfo.devTypeID == 4 || cameraInfo.devTypeID == 6) {
            addEventFilterItem(0, eventTypeList, cameraInfo)
        }
        // fcr, bcd and fcb gate types 4, 2 and 6 respectively. Each is independent of the others.
        if (cameraInfo.fcr > 0) {
            addEventFilterItem(4, eventTypeList, cameraInfo)
        }
        if (cameraInfo.bcd > 0) {
            addEventFilterItem(2, eventTypeList, cameraInfo)
        }
        if (cameraInfo.fcb > 0) {
            addEventFilterItem(6, eventTypeList, cameraInfo)
        }
        // idt is tested bit by bit. The explicit -1 check matters because -1 has every bit set in
        // two's complement, so without it every idt branch would pass. Example: idt 10 (bits 2 and
        // 8) adds types 21 and 23 only.
        if (cameraInfo.idt != -1 && 2 == (cameraInfo.idt and 2)) {
            addEventFilterItem(21, eventTypeList, cameraInfo)
        }
        if (cameraInfo.idt != -1 && 8 == (cameraInfo.idt and 8)) {
            addEventFilterItem(23, eventTypeList, cameraInfo)
        }
        if (cameraInfo.idt != -1 && 256 == (cameraInfo.idt and 256)) {
            // Bits are checked out of numeric order: 2, 8, 256, 16, 512, 1024, and later 4. This
            // sequence fixes the order of the rows in the list.
            addEventFilterItem(25, eventTypeList, cameraInfo)
        }
        if (cameraInfo.idt != -1 && 16 == (cameraInfo.idt and 16)) {
            addEventFilterItem(24, eventTypeList, cameraInfo)
        }
        if (cameraInfo.idt != -1 && 512 == (cameraInfo.idt and 512)) {
            addEventFilterItem(27, eventTypeList, cameraInfo)
        }
        if (cameraInfo.idt != -1 && 1024 == (cameraInfo.idt and 1024)) {
            addEventFilterItem(26, eventTypeList, cameraInfo)
        }
        // Type 61 needs both devTypeID 3 and ai > 0.
        if (cameraInfo.devTypeID == 3 && cameraInfo.ai > 0) {
            addEventFilterItem(61, eventTypeList, cameraInfo)
        }
        // dbd and meow gate types 11 and 18. The idt bit-4 check for type 22 comes after them, so
        // that row follows type 18's.
        if (cameraInfo.dbd > 0) {
            addEventFilterItem(11, eventTypeList, cameraInfo)
        }
        if (cameraInfo.meow > 0) {
            addEventFilterItem(18, eventTypeList, cameraInfo)
        }
        if (cameraInfo.idt != -1 && 4 == (cameraInfo.idt and 4)) {
            addEventFilterItem(22, eventTypeList, cameraInfo)
        }
        if (cameraInfo.ptd > 0) {
            addEventFilterItem(12, eventTypeList, cameraInfo)
        }
        // Type 19 needs both eat and ai to be positive. Type 20 below accepts either food or outf.
        if (cameraInfo.eat > 0 && cameraInfo.ai > 0) {
            addEventFilterItem(19, eventTypeList, cameraInfo)
        }
        if (cameraInfo.food > 0 || cameraInfo.outf > 0) {
            addEventFilterItem(20, eventTypeList, cameraInfo)
        }
        if (cameraInfo.rgd > 0) {
            addEventFilterItem(32, eventTypeList, cameraInfo)
        }
        // pet must equal 2 exactly; any other positive value does not add type 13.
        if (cameraInfo.pet == 2) {
            addEventFilterItem(13, eventTypeList, cameraInfo)
        }
        if (cameraInfo.mmn > 0) {
            addEventFilterItem(28, eventTypeList, cameraInfo)
        }
        // tha gates both climate pairs. Together with ttc it adds types 7 and 8, and together with
        // hts it adds types 9 and 10.
        if (cameraInfo.tha > 0 && cameraInfo.ttc > 0) {
            addEventFilterItem(7, eventTypeList, cameraInfo)
            addEventFilterItem(8, eventTypeList, cameraInfo)
        }
        if (cameraInfo.tha > 0 && cameraInfo.hts > 0) {
            addEventFilterItem(9, eventTypeList, cameraInfo)
            addEventFilterItem(10, eventTypeList, cameraInfo)
        }
        if (cameraInfo.bde > 0) {
            addEventFilterItem(17, eventTypeList, cameraInfo)
        }
        if (cameraInfo.stf > 0) {
            addEventFilterItem(29, eventTypeList, cameraInfo)
        }
        if (cameraInfo.cfs > 0) {
            addEventFilterItem(15, eventTypeList, cameraInfo)
        }
        if (cameraInfo.lds > 0) {
            addEventFilterItem(14, eventTypeList, cameraInfo)
        }
        // Type 16 appears whenever lds or cfs is positive. It can therefore be present without
        // type 14 or without type 15.
        if (cameraInfo.lds > 0 || cameraInfo.cfs > 0) {
            addEventFilterItem(16, eventTypeList, cameraInfo)
        }
        // spst adds the pair 30 and 31 together.
        if (cameraInfo.spst > 0) {
            addEventFilterItem(30, eventTypeList, cameraInfo)
            addEventFilterItem(31, eventTypeList, cameraInfo)
        }
        // vsd adds 67 before 66, so the heart-rate row comes before the breathing row.
        if (cameraInfo.vsd > 0) {
            addEventFilterItem(67, eventTypeList, cameraInfo)
            addEventFilterItem(66, eventTypeList, cameraInfo)
        }
        // The custom block needs ccai > 0 and a non-empty tag list. Types 100 and 101 are
        // requested together, 102 only with two or more tags, and 103 with three or more. Whether
        // a row actually results is decided by addEventFilterItem's icon2Res check.
        if (cameraInfo.ccai > 0 && tags.isNotEmpty()) {
            addEventFilterItem(100, eventTypeList, cameraInfo)
            addEventFilterItem(101, eventTypeList, cameraInfo)
            if (tags.size > 1) {
                addEventFilterItem(102, eventTypeList, cameraInfo)
            }
            if (tags.size > 2) {
                addEventFilterItem(103, eventTypeList, cameraInfo)
            }
        }
    }

    /**
     * Serialises one alarm message's AI results into a JSON object string. It adds one member per
     * aiVideoInfo, keyed by its name and holding {"event": event}, plus an "aicustomer" member
     * with a "names" array when custom tags exist. Example: an entry named n with event e and tags
     * [a, b] give members n = {"event": e} and aicustomer = {"names": ["a", "b"]}. A null message
     * adds no members.
     */
    fun buildAiJson(message: DeviceAlarmMessage?): String {
        val aiObj = SafeJsonObject()
        message?.aiVideoInfoList?.forEach { aiVideoInfo ->
            val obj = SafeJsonObject()
            obj.put("event", aiVideoInfo.event)
            aiObj.put(aiVideoInfo.name, obj)
        }
        // Both the null check and the size check must pass, so an empty tag list adds no
        // aicustomer member. Tags keep their list order in the array.
        if (message?.customAiTagList != null && (message.customAiTagList?.size ?: 0) > 0) {
            val customAiObj = SafeJsonObject()
            val namesArray = SafeJsonArray()
            message.customAiTagList?.forEach { namesArray.put(it) }
            customAiObj.put("names", namesArray)
            aiObj.put("aicustomer", customAiObj)
        }
        return aiObj.toString()
    }

    /**
     * Returns the selected event icon for an alarm message type, the opposite direction to
     * getMatchedMsgTypes. For example, filter type 2 matches message type 7, and type 7 here
     * returns ic_message_event_filter_cry_r, the same image addEventFilterItem(2) sets as
     * selected. Message types without a branch, such as 17 or 20, get the plain motion icon, and
     * that default never checks hnt.
     */
    fun getFilterIconRes(type: Int, cameraInfo: CameraInfo): Int {
        return when (type) {
            61 -> R.mipmap.ic_message_event_baby_ai_r
            66 -> R.mipmap.ic_message_event_breathe_r
            67 -> R.mipmap.ic_message_event_heart_r
            // Message types 1 and 2 both belong to the motion filter, which getMatchedMsgTypes
            // maps to [2, 1]. Both therefore follow the same hnt test that addEventFilterItem uses
            // for motion.
            1, 2 -> {
                if (cameraInfo.hnt == 2) {
                    R.mipmap.ic_message_event_filter_motion_r_h
                } else {
                    R.mipmap.ic_message_event_filter_motion_r
                }
            }
            7 -> R.mipmap.ic_message_event_filter_cry_r
            6 -> R.mipmap.ic_message_event_filter_noise_r
            8 -> R.mipmap.ic_message_event_filter_face_r
            10 -> R.mipmap.ic_message_event_filter_destroy_r
            22 -> R.mipmap.ic_message_event_filter_high_temp_r
            23 -> R.mipmap.ic_message_event_filter_low_temp_r
            24 -> R.mipmap.ic_message_event_filter_air_dry_r
            25 -> R.mipmap.ic_message_event_filter_air_humid_r
            28 -> R.mipmap.ic_message_event_cover_face_r
            27 -> R.mipmap.ic_message_event_pet_feed_destroy_r
            29 -> R.mipmap.ic_message_event_lie_down_r
            38 -> R.mipmap.ic_message_event_no_face_r
            40 -> R.mipmap.ic_message_event_baby_danger_area_r
            42, 43, 44, 45, 46 -> R.mipmap.ic_message_event_food_delivery_r // 投喂
            47 -> R.mipmap.ic_message_event_food_eat_r
            14 -> R.mipmap.ic_message_event_pet_bark_destroy_r
            55 -> R.mipmap.ic_message_event_smart_animal_r
            18 -> R.mipmap.ic_message_event_pet_destroy_r
            56 -> R.mipmap.ic_message_event_smart_bicycle_r
            41 -> R.mipmap.ic_message_event_pet_meow_destroy_r
            3 -> R.mipmap.ic_message_event_filter_guest_r
            63 -> R.mipmap.ic_message_event_baby_smile_r
            64 -> R.mipmap.ic_message_event_baby_vomit_r
            else -> R.mipmap.ic_message_event_filter_motion_r
        }
    }

    /**
     * Maps an event filter type from addEventFilterItem to the alarm message types it should
     * match. Most filters match one type. Motion matches 2 and 1, and filter 20 matches all five
     * feeding outcomes 42–46. Filters 12 and 22 both map to 18, so either one selects the same
     * messages.
     */
    fun getMatchedMsgTypes(type: Int): IntArray {
        // Unknown filter types fall back to the motion pair, so every call returns a non-empty
        // array.
        val defaultTypes = intArrayOf(2, 1)
        val matchedTypes: IntArray
        matchedTypes = when (type) {
            1 -> intArrayOf(2, 1) // 移动侦测
            0 -> intArrayOf(3) // 访客
            2 -> intArrayOf(7) // 啼哭声检测
            3 -> intArrayOf(6) // 噪音
            4 -> intArrayOf(8) // 人脸
            5 -> intArrayOf(9) // 呼叫
            6 -> intArrayOf(10) // 设备被毁
            7 -> intArrayOf(22) // 高温报警
            8 -> intArrayOf(23) // 低温报警
            9 -> intArrayOf(24) // 环境干燥
            10 -> intArrayOf(25) // 环境湿润
            11 -> intArrayOf(14) // 宠物犬吠
            12 -> intArrayOf(18) // 宠物检测
            13 -> intArrayOf(27) // 宠物投喂
            14 -> intArrayOf(29) // 宝宝趴睡
            15 -> intArrayOf(28) // 宝宝蒙面
            16 -> intArrayOf(38) // 人脸不在框
            17 -> intArrayOf(40) // 宝宝危险区域
            18 -> intArrayOf(41) // 宠物喵喵声
            19 -> intArrayOf(47) // 宠物吃食
            20 -> intArrayOf(42, 43, 44, 45, 46) // 投喂
            21 -> intArrayOf(20) // 人形检测
            22 -> intArrayOf(18) // 宠物检测
            23 -> intArrayOf(17) // 车辆检测
            24 -> intArrayOf(19) // 包裹识别
            25 -> intArrayOf(39) // 火焰识别
            27 -> intArrayOf(55) // 动物检测
            28 -> intArrayOf(57) // 宠物无食
            29 -> intArrayOf(58) // 婴儿脱离安全防护栏
            30 -> intArrayOf(59) // 入睡
            31 -> intArrayOf(60) // 起床
            32 -> intArrayOf(62) // 余粮
            33 -> intArrayOf(63) // 微笑
            34 -> intArrayOf(64) // 呕吐
            26 -> intArrayOf(56) // 自行车检测
            61 -> intArrayOf(61)
            66 -> intArrayOf(66) // 呼吸
            67 -> intArrayOf(67) // 心跳
            else -> {
                // The fallback is marked only by this log line. Callers receive defaultTypes and
                // cannot tell that it came from the fallback.
                Log.e("xxxxxxxxxxxxx", "programmer make an error select getRealMatchedMsgType: $type...not match any")
                defaultTypes
            }
        }
        return matchedTypes
    }
}
