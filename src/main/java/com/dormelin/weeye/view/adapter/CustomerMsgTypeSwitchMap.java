/*
 * Maps each CustomerMsgType ordinal to a fixed case number for CustomerMessageAdapter to switch
 * on: promote_image is 1, image 2, video 3, and every other constant stays 0. Each entry catches
 * NoSuchFieldError on its own, so a missing constant leaves only its own slot at 0.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.sdk.bean.CustomerMsgType;

// enum值对照表
public abstract class CustomerMsgTypeSwitchMap {
    public static final int[] $SwitchMap$com$fenrofen$sdk$bean$CustomerMsgType;

    static {
        int[] iArr = new int[CustomerMsgType.values().length];
        $SwitchMap$com$fenrofen$sdk$bean$CustomerMsgType = iArr;
        try {
            iArr[CustomerMsgType.promote_image.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$fenrofen$sdk$bean$CustomerMsgType[CustomerMsgType.image.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$fenrofen$sdk$bean$CustomerMsgType[CustomerMsgType.video.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
