/*
 * Holds a lookup table from each AiModel constant's ordinal to a fixed case number from 1 to 7,
 * for code that switches on AiModel values; constants not listed keep the value 0.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.AiModel;

public abstract class AiModelSwitchMap2 {
    public static final int[] $SwitchMap$com$fenrofen$sdk$bean$AiModel;

    static {
        // Sized from the enum's constants at run time, so every ordinal is a valid index. Each
        // assignment catches NoSuchFieldError, so a listed constant missing from AiModel at run
        // time leaves its slot at 0 instead of failing class initialization.
        int[] is = new int[AiModel.values().length];
        try {
            is[AiModel.PERSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AiModel.PET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AiModel.CAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AiModel.PACKAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AiModel.FIRE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AiModel.BICYCLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[AiModel.ANIMAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fenrofen$sdk$bean$AiModel = is;
    }
}
