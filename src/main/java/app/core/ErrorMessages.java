/*
 * Translates a numeric error code into a localized message by looking up an Android string
 * resource through the supplied Context. The single static method keeps no state. A null Context
 * yields null, a recognized code yields the resource text, and any other code yields an empty
 * string, so callers can tell the three outcomes apart. Several codes share one resource, and the
 * case labels are not in strictly ascending order, which has no effect on matching.
 */
package app.core;

import android.content.Context;

import com.velrizo.smarteye.R;

/**
 * Declared abstract with only a static member, so it is used through the class name and cannot be
 * instantiated directly.
 */
public abstract class ErrorMessages {

    /**
     * Each mapped branch calls Context.getString on the resource id the switch chose, so the text
     * follows the Context's current locale and configuration; for example, getErrorMessage(1005,
     * ctx) returns the text of R.string.toast_auth_failed.
     */
    public static String getErrorMessage(int errorNo, Context mCtx) {
        // Checked before the switch because every mapped branch dereferences the Context;
        // returning null here avoids a NullPointerException and stays distinct from the empty
        // string returned for unmapped codes.
        if (mCtx == null)
            return null;

        switch (errorNo) {
            // 408 and 0 fall through to the same branch, so both codes produce the
            // toast_network_error text.
            case 408:
            case 0:
                return mCtx.getString(R.string.toast_network_error);
            // Codes from 1001 upward map to resources about requests, accounts, devices, sharing
            // and orders; gaps such as 1034 and 1038 have no case and reach the default branch.
            case 1001:
                return mCtx.getString(R.string.toast_unknown_error);
            case 1002:
                return mCtx.getString(R.string.toast_illegal_request);
            case 1003:
                return mCtx.getString(R.string.toast_invalid_request);
            // 1004 repeats the resource used by 1003 in its own case rather than by fall-through,
            // so editing one branch leaves the other unchanged.
            case 1004:
                return mCtx.getString(R.string.toast_invalid_request);
            case 1005:
                return mCtx.getString(R.string.toast_auth_failed);
            case 1006:
                return mCtx.getString(R.string.toast_access_denied);
            case 1007:
                return mCtx.getString(R.string.toast_handshake_failed);
            case 1008:
                return mCtx.getString(R.string.toast_upgrade_failed);
            case 1009:
                return mCtx.getString(R.string.toast_wait_bluetooth_cleanup);
            case 1010:
                return mCtx.getString(R.string.toast_encryption_key_expired);
            case 1011:
                return mCtx.getString(R.string.toast_battery_low);
            case 1012:
                return mCtx.getString(R.string.toast_wait_device_sleep);
            case 1013:
                return mCtx.getString(R.string.toast_device_had_add);
            case 1014:
                return mCtx.getString(R.string.toast_has_msg);
            case 1015:
                return mCtx.getString(R.string.toast_null_msg);
            // 1016 uses the add_shared resource rather than a toast_-prefixed one; the lookup
            // treats it no differently.
            case 1016:
                return mCtx.getString(R.string.add_shared);
            case 1017:
                return mCtx.getString(R.string.toast_account_password_error);
            case 1018:
                return mCtx.getString(R.string.toast_account_no_exist);
            case 1019:
                return mCtx.getString(R.string.toast_already_register);
            case 1020:
                return mCtx.getString(R.string.toast_password_right);
            case 1021:
                return mCtx.getString(R.string.toast_device_had_share);
            case 1022:
                return mCtx.getString(R.string.toast_cannot_add_yourself);
            case 1023:
                return mCtx.getString(R.string.toast_login_expire);
            case 1024:
                return mCtx.getString(R.string.toast_send_request_to_you);
            case 1025:
                return mCtx.getString(R.string.toast_order_amount_abnormal);
            case 1026:
                return mCtx.getString(R.string.toast_order_over_time);
            case 1027:
                return mCtx.getString(R.string.toast_order_data_error);
            case 1028:
                return mCtx.getString(R.string.toast_not_pay);
            case 1029:
                return mCtx.getString(R.string.toast_cant_try_again);
            case 1030:
                return mCtx.getString(R.string.toast_cant_recognized);
            case 1031:
                return mCtx.getString(R.string.toast_null_email);
            case 1032:
                return mCtx.getString(R.string.toast_nvr_max);
            case 1033:
                return mCtx.getString(R.string.toast_no_permission);
            // 1036 is listed before 1035, but switch matching goes by value, so the label order
            // changes nothing.
            case 1036:
                return mCtx.getString(R.string.toast_device_online);
            case 1035:
                return mCtx.getString(R.string.toast_device_offline);
            case 1037:
                return mCtx.getString(R.string.toast_qrcode_over_time);
            case 1039:
                return mCtx.getString(R.string.toast_operation_fast);
            case 1040:
                return mCtx.getString(R.string.toast_not_your_friend);
            // After 1040 the mapped codes are sparse: 1048, 1050, 1051, 1052, 1057 and 1065 to
            // 1069 have cases, while values such as 1041 or 1060 return an empty string.
            case 1048:
                return mCtx.getString(R.string.toast_null_account_0);
            case 1050:
                return mCtx.getString(R.string.toast_cancel_share);
            case 1069:
                return mCtx.getString(R.string.toast_share_to_yourself);
            // 1065 returns the same toast_cancel_share text as 1050, so a caller cannot tell these
            // two codes apart from the message alone.
            case 1065:
                return mCtx.getString(R.string.toast_cancel_share);
            case 1051:
                return mCtx.getString(R.string.toast_order_had_pay);
            case 1052:
                return mCtx.getString(R.string.toast_pay_fail);
            case 1066:
                return mCtx.getString(R.string.toast_setting_failed_online);
            case 1067:
                return mCtx.getString(R.string.device_cloud_activation_use);
            // 1067 and 1068 map to device_cloud_activation_ resources instead of toast_ ones.
            case 1068:
                return mCtx.getString(R.string.device_cloud_activation_error);
            case 1057:
                return mCtx.getString(R.string.toast_device_not_certified);
            // Codes from 2001 map to lock resources covering users, passwords, fingerprints, IC
            // cards and administrators; 2011 and 2051 have no case and return an empty string.
            case 2001:
                return mCtx.getString(R.string.toast_lock_user_exist);
            case 2002:
                return mCtx.getString(R.string.toast_lock_pwd_exist);
            case 2003:
                return mCtx.getString(R.string.toast_lock_finger_exist);
            case 2004:
                return mCtx.getString(R.string.toast_lock_iccard_exist);
            case 2005:
                return mCtx.getString(R.string.toast_lock_finger_timeout);
            case 2006:
                return mCtx.getString(R.string.toast_lock_iccard_timeout);
            case 2007:
                return mCtx.getString(R.string.toast_lock_finger_full);
            case 2008:
                return mCtx.getString(R.string.toast_lock_iccard_full);
            case 2009:
                return mCtx.getString(R.string.toast_lock_pwd_create_error);
            case 2010:
                return mCtx.getString(R.string.toast_lock_iccard_no_recognized);
            // 2014 is listed before 2013, which matters only to readers; each code still reaches
            // its own resource.
            case 2014:
                return mCtx.getString(R.string.toast_lock_finger_too_many);
            case 2013:
                return mCtx.getString(R.string.toast_lock_pwd_too_many);
            case 2015:
                return mCtx.getString(R.string.toast_lock_iccard_too_many);
            case 2016:
                return mCtx.getString(R.string.toast_lock_admin_no_exist);
            case 2017:
                return mCtx.getString(R.string.toast_lock_admin_has_exist);
            case 2018:
                return mCtx.getString(R.string.toast_lock_admin_no_privileges);
            case 2019:
                return mCtx.getString(R.string.toast_lock_admin_cant_delete_only);
            case 2020:
                return mCtx.getString(R.string.toast_lock_user_full);
            case 2021:
                return mCtx.getString(R.string.toast_lock_user_not_exist);
            case 2022:
                return mCtx.getString(R.string.toast_lock_alias_exist);
            case 2023:
                return mCtx.getString(R.string.toast_lock_admin_pwd_error);
            case 2024:
                return mCtx.getString(R.string.toast_lock_no_user);
            case 2025:
                return mCtx.getString(R.string.toast_lock_permission_illegal);
            case 2026:
                return mCtx.getString(R.string.toast_lock_unlock_confirmation);
            case 2027:
                return mCtx.getString(R.string.toast_lock_cant_locked_in);
            case 2028:
                return mCtx.getString(R.string.toast_lock_not_locked_in);
            case 2029:
                return mCtx.getString(R.string.toast_lock_illegal_pwd);
            case 2030:
                return mCtx.getString(R.string.toast_lock_locked_in);
            case 2031:
                return mCtx.getString(R.string.toast_lock_input_error);
            case 2032:
                return mCtx.getString(R.string.toast_lock_pwd_verfication_error);
            case 2033:
                return mCtx.getString(R.string.toast_lock_finger_no_exist);
            case 2034:
                return mCtx.getString(R.string.toast_lock_iccard_no_exist);
            case 2035:
                return mCtx.getString(R.string.toast_lock_no_pwd);
            // 2036 reuses the set_version_upgrading resource rather than a toast_lock_ one.
            case 2036:
                return mCtx.getString(R.string.set_version_upgrading);
            case 2037:
                return mCtx.getString(R.string.toast_lock_upgrade_fail);
            case 2038:
                return mCtx.getString(R.string.toast_lock_finger_alias_exist);
            // 2012 sits out of numeric order after 2038 and maps to device_deadlocked.
            case 2012:
                return mCtx.getString(R.string.device_deadlocked);
            case 2039:
                return mCtx.getString(R.string.toast_lock_unlocked);
            case 2040:
                return mCtx.getString(R.string.toast_lock_unlock_fail);
            case 2041:
                return mCtx.getString(R.string.toast_lock_locked_fail);
            case 2042:
                return mCtx.getString(R.string.device_lock_not_calibrated);
            case 2043:
                return mCtx.getString(R.string.device_fingerprint_not_inserted);
            // From 2044 the codes map to palm vein resources; 2053 maps to a detection-normal
            // resource, and 2054 to 2060 map to position feedback (too far, too close, too high,
            // too low, too left, too right, not detected).
            case 2044:
                return mCtx.getString(R.string.device_palmvein_already_exists);
            case 2045:
                return mCtx.getString(R.string.device_palmvein_entry_timeout);
            case 2046:
                return mCtx.getString(R.string.device_palmvein_full);
            case 2047:
                return mCtx.getString(R.string.device_palmvein_entry_failed);
            case 2048:
                return mCtx.getString(R.string.device_palmvein_not_exist);
            case 2049:
                return mCtx.getString(R.string.device_palmvein_alias_exists);
            case 2050:
                return mCtx.getString(R.string.device_palmvein_locked);
            case 2052:
                return mCtx.getString(R.string.device_palmvein_not_inserted);
            case 2053:
                return mCtx.getString(R.string.device_palmvein_detection_normal);
            case 2054:
                return mCtx.getString(R.string.device_palmvein_too_far);
            case 2055:
                return mCtx.getString(R.string.device_palmvein_too_close);
            case 2056:
                return mCtx.getString(R.string.device_palmvein_too_high);
            case 2057:
                return mCtx.getString(R.string.device_palmvein_too_low);
            case 2058:
                return mCtx.getString(R.string.device_palmvein_too_left);
            case 2059:
                return mCtx.getString(R.string.device_palmvein_too_right);
            case 2060:
                return mCtx.getString(R.string.device_palmvein_not_detected);
            // Any code without a case, including negative values and codes above 2060, returns an
            // empty string rather than null, so a caller that shows the result displays blank text
            // unless it checks for emptiness.
            default:
                return "";
        }

    }
}
