/*
 * Groups server protocol constants: Y/N string flags with a helper that treats only an exact "Y"
 * as true (null and "y" are false), device permission levels 0 to 2, and family share message
 * types.
 */
package com.dormelin.weeye.utils;

import android.text.TextUtils;

public class ServerConstant {
    public interface StringFlagOfBool {
        String YES = "Y";
        String NO = "N";

        static boolean isTrue(String flag) {
            return TextUtils.equals(flag, YES);
        }
    }

    public interface DevicePermission {
        int ONLY_VIEW = 0;
        int VIEW_AND_CONTROL = 1;
        int NO_PERMISSION = 2;
    }

    public interface FamilyShareMsgType {
        /**
         * 添加家庭成员
         */
        int ADD_MEMBER = 1;
        /**
         * 加入家庭
         */
        int JOIN_FAMILY = 2;
    }
}
