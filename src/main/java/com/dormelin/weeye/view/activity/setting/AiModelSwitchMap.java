/*
 * Maps each AiModel constant's ordinal to a fixed case number from 1 to 8, so switch statements
 * can use stable integers however the enum is ordered.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.AiModel;

public abstract class AiModelSwitchMap {
    public static final int[] $SwitchMap$com$fenrofen$sdk$bean$AiModel;

    static {
        // The array has one slot per enum constant, so every ordinal is a valid index. Slots that
        // are never set stay 0, which a switch sends to its default case.
        int[] iArr = new int[AiModel.values().length];
        // NoSuchFieldError is caught for each constant, so if the runtime AiModel lacks one, only
        // that entry is skipped and class initialisation still succeeds.
        try {
            iArr[AiModel.PERSON.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AiModel.PET.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AiModel.CAR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AiModel.PACKAGE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[AiModel.CRY.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[AiModel.BARK.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[AiModel.WILD_ANIMAL.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[AiModel.BIRDS.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$com$fenrofen$sdk$bean$AiModel = iArr;
    }
}
