/*
 * Maps each AiModel constant's ordinal to a fixed position from 1 to 7 (PERSON 1, PET 2, CAR 3,
 * PACKAGE 4, FIRE 5, BICYCLE 6, ANIMAL 7). A switch can then branch on small ints that do not
 * depend on the enum's declaration order.
 */
package app.callback11;

import com.fenrofen.sdk.bean.AiModel;

// Switch indices for AiModel constants.
public abstract class AiModelSwitchMap {
    public static final int[] $SwitchMap$com$fenrofen$sdk$bean$AiModel = new int[AiModel.values().length];

    static {
        // Each assignment is guarded on its own. If a constant is absent from the AiModel class
        // loaded at runtime, the NoSuchFieldError is swallowed and its slot stays 0, as does the
        // slot of any constant not listed here.
        try {
            $SwitchMap$com$fenrofen$sdk$bean$AiModel[AiModel.PERSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenrofen$sdk$bean$AiModel[AiModel.PET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenrofen$sdk$bean$AiModel[AiModel.CAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenrofen$sdk$bean$AiModel[AiModel.PACKAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenrofen$sdk$bean$AiModel[AiModel.FIRE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenrofen$sdk$bean$AiModel[AiModel.BICYCLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenrofen$sdk$bean$AiModel[AiModel.ANIMAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
