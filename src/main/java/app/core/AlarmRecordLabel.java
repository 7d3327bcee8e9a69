/*
 * Maps a recorded video clip's type code to a localized label and a matching icon. The one static
 * method tests recordType against a chain of named constants and integer literals. It sets the
 * chosen image on the supplied ImageView as a side effect and returns the label text. The first
 * matching branch returns, and any type the chain does not list falls through to a
 * motion-detection label. Only that fallback reads shared state: its icon depends on the
 * DeviceManager2 singleton's camera info.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import app.callback11.DeviceManager2;

/**
 * Stateless holder for the static binder below; being abstract, it cannot be instantiated
 * directly.
 */
public abstract class AlarmRecordLabel {
    /**
     * Every branch does the same steps: it resolves one string resource through the Context, sets
     * one image resource on imageView, then returns the string. Context, record and view are
     * dereferenced on every path, so none may be null. Example: a record with recordType 43
     * returns the text of com_food_delivery_success and shows the food-delivery icon. A record
     * whose type no branch matches returns the motion-detection text.
     */
    public static String bindRecordLabel(Context context, VideoTimeRecord videoTimeRecord, ImageView imageView) {
        // Visitor and call records share one outer test and are split by the inner check, so a
        // call record gets the call-message label and every other record reaching here gets the
        // visitor label.
        if (videoTimeRecord.recordType == VideoTimeRecord.TYPE_VISIT || videoTimeRecord.recordType == VideoTimeRecord.TYPE_CALL) {
            if (videoTimeRecord.recordType == VideoTimeRecord.TYPE_CALL) {
                String string = context.getString(R.string.device_call_message);
                imageView.setImageResource(R.drawable.ic_alarm_playback_call_message_new_sd);
                return string;
            }
            // Reached only for TYPE_VISIT, because TYPE_CALL has already returned above.
            String string = context.getString(R.string.device_visit);
            imageView.setImageResource(R.drawable.ic_alarm_playback_visitor_message_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == VideoTimeRecord.TYPE_TEAR) {
            String string = context.getString(R.string.device_setting_tear_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_tear_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == VideoTimeRecord.TYPE_NOISE) {
            String string = context.getString(R.string.device_setting_noise_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_noise_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == VideoTimeRecord.TYPE_FACE) {
            String string = context.getString(R.string.alarm_face);
            imageView.setImageResource(R.drawable.ic_alarm_playback_face_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 20) {
            // From here the chain mixes bare literals with named constants in no numeric order
            // (20, 19, 17, 18, then 41, 28, 29 and on). Because the first match returns, an
            // earlier branch shadows any later branch that tests the same value. When adding a
            // case, check that its value is not already tested above.
            String string = context.getString(R.string.com_smart_humanoid_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_humanoid_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 19) {
            String string = context.getString(R.string.com_smart_package_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_package_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 17) {
            String string = context.getString(R.string.com_smart_vehicle_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_vehicle_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 18) {
            String string = context.getString(R.string.com_smart_pet_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_pet_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == VideoTimeRecord.TYPE_PET_BARK) {
            String string = context.getString(R.string.com_dog_dark_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_dog_dark_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 41) {
            String string = context.getString(R.string.device_cat_meow_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_cat_meow_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 28) {
            String string = context.getString(R.string.device_baby_face_covering_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_face_covering_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 29) {
            String string = context.getString(R.string.device_baby_lying_down_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_lying_down_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 38) {
            String string = context.getString(R.string.device_no_face_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_no_face_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 39) {
            String string = context.getString(R.string.com_smart_flame_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_flame_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 40) {
            String string = context.getString(R.string.device_baby_danger_area);
            imageView.setImageResource(R.drawable.ic_alarm_playback_baby_danger_area_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 42) {
            // Types 42 to 46 all set the same food-delivery icon and differ only in their label,
            // so the icon alone does not tell these outcomes apart.
            String string = context.getString(R.string.com_food_alarm);
            imageView.setImageResource(R.drawable.ic_alarm_playback_food_delivery_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 43) {
            String string = context.getString(R.string.com_food_delivery_success);
            imageView.setImageResource(R.drawable.ic_alarm_playback_food_delivery_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 44) {
            String string = context.getString(R.string.com_food_delivery_fail);
            imageView.setImageResource(R.drawable.ic_alarm_playback_food_delivery_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 45) {
            String string = context.getString(R.string.com_food_delivery_cancel);
            imageView.setImageResource(R.drawable.ic_alarm_playback_food_delivery_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 46) {
            String string = context.getString(R.string.com_food_delivery_stuck);
            imageView.setImageResource(R.drawable.ic_alarm_playback_food_delivery_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 47) {
            // Type 47 switches to its own eat-detail icon instead of the shared food-delivery one.
            String string = context.getString(R.string.com_food_eat_detail);
            imageView.setImageResource(R.drawable.ic_alarm_playback_eat_detail_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 56) {
            String string = context.getString(R.string.com_smart_bicycle_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_bicycle_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 55) {
            // Type 55 is tested after 56; its animal icon is reused further down by type 54.
            String string = context.getString(R.string.com_smart_animal_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_animal_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 57) {
            String string = context.getString(R.string.device_feeding_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_no_feeding_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 58) {
            String string = context.getString(R.string.com_baby_beyond_safety_fence);
            imageView.setImageResource(R.drawable.ic_alarm_playback_baby_beyond_safety_fence_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 59) {
            String string = context.getString(R.string.com_baby_fall_asleep);
            imageView.setImageResource(R.drawable.ic_alarm_playback_baby_fall_asleep_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 60) {
            String string = context.getString(R.string.com_baby_wake_up);
            imageView.setImageResource(R.drawable.ic_alarm_playback_baby_wake_up_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 62) {
            String string = context.getString(R.string.com_remain_grain_detect);
            imageView.setImageResource(R.drawable.ic_alarm_playback_remain_grain_detect_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 63) {
            String string = context.getString(R.string.com_baby_smiling);
            imageView.setImageResource(R.drawable.ic_alarm_playback_baby_smiling_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 64) {
            String string = context.getString(R.string.com_baby_spit_up);
            imageView.setImageResource(R.drawable.ic_alarm_playback_baby_spit_up_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 61) {
            String string = context.getString(R.string.ai_intelligent_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_ai_intelligent_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == VideoTimeRecord.TYPE_CRY) {
            // A named constant placed late in the chain: if its value equalled any literal tested
            // above, that earlier branch would take the record instead.
            String string = context.getString(R.string.device_setting_cry_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_cry_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 66) {
            String string = context.getString(R.string.device_setting_breathe);
            imageView.setImageResource(R.drawable.ic_alarm_playback_breathe_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 67) {
            String string = context.getString(R.string.device_setting_heart_rate);
            imageView.setImageResource(R.drawable.ic_alarm_playback_heart_rate_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 49) {
            // Types 49 to 54 get their own labels but reuse the icons of earlier smart-detection
            // branches. Type 49 takes the humanoid icon of 20, 50 the vehicle icon of 17, 51 the
            // pet icon of 18, 52 the package icon of 19, 53 the flame icon of 39, and 54 the
            // animal icon of 55. Only the text tells these pairs apart.
            String string = context.getString(R.string.device_supvisual_humanoid_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_humanoid_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 50) {
            String string = context.getString(R.string.device_supvisual_vehicle_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_vehicle_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 51) {
            String string = context.getString(R.string.device_supvisual_pet_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_pet_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 52) {
            String string = context.getString(R.string.device_supvisual_package_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_package_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 53) {
            String string = context.getString(R.string.device_supvisual_flame_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_flame_detection_new_sd);
            return string;
        } else if (videoTimeRecord.recordType == 54) {
            String string = context.getString(R.string.device_supvisual_animal_detection);
            imageView.setImageResource(R.drawable.ic_alarm_playback_smart_animal_detection_new_sd);
            return string;
        } else {
            // Fallback for every type no branch above matched, including codes the chain never
            // lists; the label is motion detection whatever the code.
            String string = context.getString(R.string.device_setting_motion_detection);
            // The icon here depends on the camera info held by the DeviceManager2 singleton at
            // call time, so the same record can show a different icon if that info changes. The
            // singleton's cameraInfo is dereferenced here, so it has to be set before an unmatched
            // type is bound.
            if (DeviceManager2.getInstance().cameraInfo.getHnt() == 2) {
                // Takes the icon from R.mipmap rather than R.drawable, unlike every other branch.
                imageView.setImageResource(R.mipmap.ic_message_event_filter_motion_hunt);
                return string;
            }
            // Any getHnt() value other than 2 gets the standard motion icon.
            imageView.setImageResource(R.drawable.ic_alarm_playback_motion_detection_new_sd);
            return string;
        }
    }
}
