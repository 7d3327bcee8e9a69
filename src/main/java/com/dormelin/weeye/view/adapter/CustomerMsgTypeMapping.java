/*
 * Gives each CustomerMsgType a case number through an array indexed by ordinal: promote_image is
 * 1, image 2, video 3, and every other constant stays 0.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.sdk.bean.CustomerMsgType;

// Maps CustomerMsgType constants to switch case labels
public abstract class CustomerMsgTypeMapping {
    public static final int[] $SwitchMap$com$fenrofen$sdk$bean$CustomerMsgType = new int[CustomerMsgType.values().length];

    static {
        // A constant missing from the runtime enum raises NoSuchFieldError, which is swallowed so
        // the remaining constants still get their numbers.
        try {
            $SwitchMap$com$fenrofen$sdk$bean$CustomerMsgType[CustomerMsgType.promote_image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenrofen$sdk$bean$CustomerMsgType[CustomerMsgType.image.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenrofen$sdk$bean$CustomerMsgType[CustomerMsgType.video.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
