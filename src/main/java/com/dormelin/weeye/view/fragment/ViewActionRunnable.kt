/*
 * Runs one of several UI updates chosen by type. It casts target and arg to the classes that type
 * expects, so a wrong pairing throws ClassCastException only when run is called. Type 0 focuses an
 * EditText and opens the soft keyboard. Types 1 and 2 add a camera or a Bluetooth device to a list
 * in IpDevicesFragment, first dropping one entry with the same serial number or mac. Type 3 loads
 * playback records into PairSdPlayBackFragment's event list and its event-type filter bar. Any
 * other type shows a one-time guide over a view in PetFoodFragment. The instance holds no state
 * beyond the three constructor values.
 */
package com.dormelin.weeye.view.fragment

import app.alarm.ui.FilterBounds
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.VideoTimeRecord
import com.fenrofen.sdk.ble.FenrofenBleDevice
import app.guide.GuideLayoutFactory
import app.util.ConfigUtils
import app.util.SettingsStore
import java.util.Collections

/**
 * target and arg swap roles between types. In type 1, target is the CameraInfo and arg is the
 * fragment. In every other type, target is the fragment and arg is the value acted on.
 */
class ViewActionRunnable(
    val type: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {
    /**
     * Nothing here catches exceptions, so a failed cast escapes from run to whatever thread
     * executes it.
     */
    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as BasePlayBackFragment
                val et = arg as EditText
                // Both focus flags are set before requestFocus, because a view that is not
                // focusable in touch mode does not take focus while the device is in touch mode.
                et.isFocusable = true
                et.isFocusableInTouchMode = true
                et.requestFocus()
                // The keyboard is requested for et, which has to hold focus by now; that is why
                // the focus steps come first. SHOW_FORCED keeps the keyboard open until the user
                // closes it.
                val imm = fragment.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(et, InputMethodManager.SHOW_FORCED)
            }
            1 -> {
                // info may be null. A null info, or one whose ipConfig is not 1, leaves ipAdapter
                // untouched.
                val info = target as CameraInfo?
                val fragment = arg as IpDevicesFragment
                if (info != null && info.ipConfig == 1) {
                    // Cameras are matched by snNum. The loop breaks right after the first removal,
                    // so at most one entry is removed and the iteration does not go on over the
                    // changed list.
                    for (item in fragment.ipAdapter.data) {
                        val cameraInfo = item as CameraInfo
                        if (info.snNum == cameraInfo.snNum) {
                            fragment.ipAdapter.remove(cameraInfo)
                            break
                        }
                    }
                    // Runs whether or not a match was found above, so a camera already listed is
                    // removed and then added again at the end.
                    fragment.ipAdapter.addData(info)
                }
            }
            // Type 2: target is the IpDevicesFragment, arg a FenrofenBleDevice to show in
            // bluetoothAdapter; devices match by mac.
            2 -> {
                val fragment = target as IpDevicesFragment
                val ble = arg as FenrofenBleDevice
                // As in type 1, the loop stops at the first mac match, so at most one entry is
                // removed before the add.
                for (item in fragment.bluetoothAdapter.data) {
                    val device = item as FenrofenBleDevice
                    if (ble.mac == device.mac) {
                        fragment.bluetoothAdapter.remove(device)
                        break
                    }
                }
                // Like type 1, the add happens even after a match was removed.
                fragment.bluetoothAdapter.addData(ble)
            }
            3 -> {
                val fragment = target as PairSdPlayBackFragment
                // A null list skips this whole branch, including the updateEmptyView call at its
                // end.
                val list = arg as ArrayList<VideoTimeRecord>?
                if (list != null) {
                    // In region test mode the records are reversed in place. The caller's list
                    // object is reordered too, and every later step, including the filter list,
                    // sees the reversed order.
                    if (ConfigUtils.isRegionTest()) {
                        Collections.reverse(list)
                    }
                    // With no eventAdapter, the records are not put into any list, but the filter
                    // bar below is still handled.
                    if (fragment.eventAdapter != null) {
                        // Clearing and then adding copies this list's elements into the adapter's
                        // own records instead of sharing the list object; notifyDataSetChanged
                        // then redraws them.
                        fragment.eventAdapter!!.records.clear()
                        fragment.eventAdapter!!.records.addAll(list)
                        // tv_no_data is shown only for an empty list: 0 records gives VISIBLE, and
                        // 3 records gives GONE.
                        if (fragment.tv_no_data != null) {
                            if (list.isEmpty()) {
                                fragment.tv_no_data!!.visibility = View.VISIBLE
                            } else {
                                fragment.tv_no_data!!.visibility = View.GONE
                            }
                        }
                        fragment.eventAdapter!!.notifyDataSetChanged()
                    }
                    // The filter bar is touched only when ll_type_screen exists, and its mode
                    // depends on mainController.currentIndex2.
                    if (fragment.ll_type_screen != null) {
                        val playBackState = fragment.playBackState
                        val mainController = playBackState.mainController
                        // A currentIndex2 of -1 hides the bar and rebuilds playbackList from these
                        // records. Any other value leaves playbackList as it is, shows the bar,
                        // and sets iv_type from the entry whose id equals currentIndex2.
                        if (mainController.currentIndex2 == -1) {
                            fragment.ll_type_screen!!.visibility = View.GONE
                            // The list is cleared before the cameraInfo check. With a null
                            // cameraInfo or an empty record list, playbackList therefore ends up
                            // empty.
                            playBackState.playbackList.clear()
                            if (playBackState.cameraInfo != null) {
                                if (list.isNotEmpty()) {
                                    for (record in list) {
                                        val playbackList = playBackState.playbackList
                                        // For each record, id and id2 get a pair of icon resources
                                        // and string gets a label resource, chosen by recordType.
                                        // The first matching branch wins, and any recordType not
                                        // named in a branch falls to the motion-detection entry at
                                        // the end.
                                        var id: Int
                                        var id2: Int
                                        var string: Int
                                        // TYPE_VISIT and TYPE_CALL share the guest icons. Only the
                                        // label differs: the call message for TYPE_CALL and the
                                        // visitor message otherwise.
                                        if (record.recordType == VideoTimeRecord.TYPE_VISIT || record.recordType == VideoTimeRecord.TYPE_CALL) {
                                            id = R.mipmap.ic_message_event_filter_guest2
                                            id2 = R.mipmap.ic_message_event_filter_guest
                                            string = if (record.recordType == VideoTimeRecord.TYPE_CALL)
                                                R.string.device_call_message
                                            else
                                                R.string.device_visitor_message
                                        } else if (record.recordType == VideoTimeRecord.TYPE_TEAR) {
                                            id = R.mipmap.ic_message_event_filter_destroy2
                                            id2 = R.mipmap.ic_message_event_filter_destroy
                                            string = R.string.device_setting_tear_detection
                                        } else if (record.recordType == VideoTimeRecord.TYPE_NOISE) {
                                            id = R.mipmap.ic_message_event_filter_noise2
                                            id2 = R.mipmap.ic_message_event_filter_noise
                                            string = R.string.device_setting_noise_detection
                                        } else if (record.recordType == VideoTimeRecord.TYPE_FACE) {
                                            id = R.mipmap.ic_message_event_filter_face2
                                            id2 = R.mipmap.ic_message_event_filter_face
                                            string = R.string.alarm_face
                                        } else if (record.recordType == 21) {
                                            id = R.mipmap.ic_message_event_food_people2
                                            id2 = R.mipmap.ic_message_event_food_people
                                            string = R.string.device_setting_people_detection
                                        } else if (record.recordType == 20) {
                                            id = R.mipmap.ic_message_event_food_people2
                                            id2 = R.mipmap.ic_message_event_food_people
                                            string = R.string.com_smart_humanoid_detection
                                        } else if (record.recordType == 19) {
                                            id = R.mipmap.ic_message_event_food_package2
                                            id2 = R.mipmap.ic_message_event_food_package
                                            string = R.string.com_smart_package_detection
                                        } else if (record.recordType == 17) {
                                            id = R.mipmap.ic_message_event_food_car2
                                            id2 = R.mipmap.ic_message_event_food_car
                                            string = R.string.com_smart_vehicle_detection
                                        } else if (record.recordType == 18) {
                                            id = R.mipmap.ic_message_event_food_pet2
                                            id2 = R.mipmap.ic_message_event_food_pet
                                            string = R.string.com_smart_pet_detection
                                        } else if (record.recordType == VideoTimeRecord.TYPE_PET_BARK) {
                                            id = R.mipmap.ic_message_event_pet_bark_destroy2
                                            id2 = R.mipmap.ic_message_event_pet_bark_destroy
                                            string = R.string.com_dog_dark_detection
                                        } else if (record.recordType == 41) {
                                            id = R.mipmap.ic_message_event_pet_meow_destroy2
                                            id2 = R.mipmap.ic_message_event_pet_meow_destroy
                                            string = R.string.device_cat_meow_detection
                                        } else if (record.recordType == 39) {
                                            id = R.mipmap.ic_message_event_food_fire2
                                            id2 = R.mipmap.ic_message_event_food_fire
                                            string = R.string.com_smart_flame_detection
                                        } else if (record.recordType == 40) {
                                            id = R.mipmap.ic_message_event_baby_danger_area2
                                            id2 = R.mipmap.ic_message_event_baby_danger_area
                                            string = R.string.device_baby_danger_area
                                        } else if (record.recordType == 42) {
                                            id = R.mipmap.ic_message_event_food_delivery2
                                            id2 = R.mipmap.ic_message_event_food_delivery
                                            string = R.string.com_food_alarm
                                        } else if (record.recordType == 43) {
                                            id = R.mipmap.ic_message_event_food_delivery2
                                            id2 = R.mipmap.ic_message_event_food_delivery
                                            string = R.string.com_food_delivery_success
                                        } else if (record.recordType == 44) {
                                            id = R.mipmap.ic_message_event_food_delivery2
                                            id2 = R.mipmap.ic_message_event_food_delivery
                                            string = R.string.com_food_delivery_fail
                                        } else if (record.recordType == 45) {
                                            id = R.mipmap.ic_message_event_food_delivery2
                                            id2 = R.mipmap.ic_message_event_food_delivery
                                            string = R.string.com_food_delivery_cancel
                                        } else if (record.recordType == 46) {
                                            id = R.mipmap.ic_message_event_food_delivery2
                                            id2 = R.mipmap.ic_message_event_food_delivery
                                            string = R.string.com_food_delivery_stuck
                                        } else if (record.recordType == 47) {
                                            id = R.mipmap.ic_message_event_food_eat2
                                            id2 = R.mipmap.ic_message_event_food_eat
                                            string = R.string.com_food_eat_detail
                                        } else if (record.recordType == 56) {
                                            id = R.mipmap.ic_message_event_food_bicycle2
                                            id2 = R.mipmap.ic_message_event_food_bicycle
                                            string = R.string.com_smart_bicycle_detection
                                        } else if (record.recordType == 49) {
                                            string = R.string.device_supvisual_humanoid_detection
                                            id = R.mipmap.ic_message_event_food_people2
                                            id2 = R.mipmap.ic_message_event_food_people
                                        } else if (record.recordType == 50) {
                                            id = R.mipmap.ic_message_event_food_car2
                                            id2 = R.mipmap.ic_message_event_food_car
                                            string = R.string.device_supvisual_vehicle_detection
                                        } else if (record.recordType == 51) {
                                            id = R.mipmap.ic_message_event_food_pet2
                                            id2 = R.mipmap.ic_message_event_food_pet
                                            string = R.string.device_supvisual_pet_detection
                                        } else if (record.recordType == 52) {
                                            id = R.mipmap.ic_message_event_food_package2
                                            id2 = R.mipmap.ic_message_event_food_package
                                            string = R.string.device_supvisual_package_detection
                                        } else if (record.recordType == 53) {
                                            id = R.mipmap.ic_message_event_food_fire2
                                            id2 = R.mipmap.ic_message_event_food_fire
                                            string = R.string.device_supvisual_flame_detection
                                        } else if (record.recordType == 54) {
                                            string = R.string.device_supvisual_animal_detection
                                            id = R.mipmap.ic_message_event_food_animal2
                                            id2 = R.mipmap.ic_message_event_food_animal
                                        } else if (record.recordType == 55) {
                                            string = R.string.com_smart_animal_detection
                                            id = R.mipmap.ic_message_event_food_animal2
                                            id2 = R.mipmap.ic_message_event_food_animal
                                        } else if (record.recordType == 57) {
                                            id2 = R.mipmap.ic_message_event_food_no_eat
                                            id = R.mipmap.ic_message_event_food_no_eat2
                                            string = R.string.device_feeding_detection
                                        } else if (record.recordType == 62) {
                                            string = R.string.com_remain_grain_detect
                                            id = R.mipmap.ic_message_event_food_remain2
                                            id2 = R.mipmap.ic_message_event_food_remain
                                        } else if (record.recordType == 63) {
                                            id = R.mipmap.ic_message_event_baby_smile2
                                            id2 = R.mipmap.ic_message_event_baby_smile
                                            string = R.string.com_baby_smiling
                                        } else if (record.recordType == 64) {
                                            id = R.mipmap.ic_message_event_baby_vomit2
                                            id2 = R.mipmap.ic_message_event_baby_vomit
                                            string = R.string.com_baby_spit_up
                                        } else if (record.recordType == 61) {
                                            id = R.mipmap.ic_message_event_baby_ai2
                                            id2 = R.mipmap.ic_message_event_baby_ai
                                            string = R.string.ai_intelligent_detection
                                        }
                                        else if (record.recordType == VideoTimeRecord.TYPE_CRY) {
                                            id = R.mipmap.ic_message_event_filter_cry2;
                                            id2 = R.mipmap.ic_message_event_filter_cry;
                                            string = R.string.device_setting_cry_detection;
                                        } else if (record.recordType == 66) {
                                            id = R.mipmap.ic_message_event_breathe2;
                                            id2 = R.mipmap.ic_message_event_breathe;
                                            string = R.string.device_setting_breathe;
                                        }
                                        else if (record.recordType == 67) {
                                            id = R.mipmap.ic_message_event_heart2;
                                            id2 = R.mipmap.ic_message_event_heart;
                                            string = R.string.device_setting_heart_rate;
                                        }
                                        else {
                                            // Reached by every recordType that no branch above
                                            // matches, which are then shown with the
                                            // motion-detection icons and label.
                                            id = R.mipmap.ic_message_event_filter_motion2
                                            id2 = R.mipmap.ic_message_event_filter_motion
                                            string = R.string.device_setting_motion_detection
                                        }
                                        // The entry is built from recordType, the two icons and
                                        // the label. Entries are later compared by their id field,
                                        // both in the duplicate check below and against
                                        // currentIndex2.
                                        val filterBounds = FilterBounds(record.recordType, id, id2, string)
                                        // Only one filter entry per event type
                                        var contains = false
                                        // Each record scans the entries added so far. The first
                                        // entry with a given id stays and later ones are dropped;
                                        // for example, entries with ids 5, 5, 7 leave 5 then 7, in
                                        // first-seen order.
                                        for (filterBounds2 in playbackList) {
                                            if ((filterBounds2 as FilterBounds).id == filterBounds.id) {
                                                contains = true
                                                break
                                            }
                                        }
                                        if (!contains) {
                                            playbackList.add(filterBounds)
                                        }
                                    }
                                }
                            }
                            // The icon depends only on orientation and is set the same way in both
                            // branches of the currentIndex2 test. Landscape gets the _d drawable,
                            // and every other orientation value gets the plain one.
                            if (fragment.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                fragment.iv_type_screen!!
                                    .setImageResource(R.drawable.ic_camera_playback_event_select_d)
                            } else {
                                fragment.iv_type_screen!!
                                    .setImageResource(R.drawable.ic_camera_playback_event_select)
                            }
                        } else {
                            if (fragment.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                fragment.iv_type_screen!!
                                    .setImageResource(R.drawable.ic_camera_playback_event_select_d)
                            } else {
                                fragment.iv_type_screen!!
                                    .setImageResource(R.drawable.ic_camera_playback_event_select)
                            }
                            // Unlike the -1 case, the bar is made visible here and playbackList
                            // keeps its earlier contents.
                            fragment.ll_type_screen!!.visibility = View.VISIBLE
                            // Every entry whose id equals currentIndex2 sets iv_type to its begin
                            // image, so with duplicates the last match wins. With no match,
                            // iv_type keeps whatever image it had.
                            for (filterBounds3 in fragment.playBackState.getPlaybackList()) {
                                if (mainController.currentIndex2 == (filterBounds3 as FilterBounds).id) {
                                    fragment.iv_type!!.setImageResource(filterBounds3.begin)
                                }
                            }
                        }
                    }
                    // Called for any non-null list, whether or not the adapter or the filter views
                    // exist.
                    fragment.updateEmptyView()
                }
            }
            else -> {
                // Reached by any type other than 0 to 3.
                val fragment = target as PetFoodFragment
                val target2 = arg as View?
                if (target2 != null && target2.isShown) {
                    SettingsStore.getCacheInstance()
                    SettingsStore.init(fragment.context)
                    // show_laser_switch_guide defaults to false. The guide therefore appears on
                    // the first run that gets past the check above, and the stored true then
                    // blocks it from appearing again.
                    if (!SettingsStore.preferences.getBoolean("show_laser_switch_guide", false)) {
                        // isGuideShown is set as soon as the guide is decided on, before the
                        // builder runs.
                        fragment.isGuideShown = true
                        SettingsStore.getCacheInstance()
                        SettingsStore.init(fragment.context)
                        // The flag is saved before the guide is built and shown, so an exception
                        // while showing still leaves it set. apply writes to disk asynchronously.
                        SettingsStore.preferences.edit()
                            .putBoolean("show_laser_switch_guide", true)
                            .apply()
                        val builder = com.binioter.guideview.GuideBuilder()
                        builder.setTargetView(target2)
                        builder.setAlpha(200)
                        builder.setHighTargetCorner(0)
                        builder.setHighTargetGraphStyle(1)
                        // Visibility changes of the guide go to a PetFoodCallback2 of type 2 bound
                        // to this fragment.
                        builder.setOnVisibilityChangedListener(PetFoodCallback2(fragment, 2))
                        builder.addComponent(GuideLayoutFactory(24))
                        // The guide is built from the settings above and shown in the fragment's
                        // current activity.
                        builder.createGuide().show(fragment.activity)
                    }
                }
            }
        }
    }
}
