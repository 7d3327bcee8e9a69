/*
 * Copies six fields of an o000O00O_2 into final Long fields at construction, so later changes to
 * that object are not seen. Each field is cast to Long: null passes through, and any other type
 * throws ClassCastException.
 */
package app.encoding;

import androidx.camera.camera2.internal.o000O00O_2;

public final class LongValuesHolder {
    public final Long valueOne;
    public final Long valueTwo;
    public final Long valueThree;
    public final Long valueFour;
    public final Long valueFive;
    public final Long valueSix;

    public LongValuesHolder(o000O00O_2 current) {
        o000O00O_2 settings = current;

        this.valueOne = (Long)settings.OoooOOO;
        this.valueTwo = (Long)settings.OoooOOo;
        this.valueThree = (Long)settings.OoooOo0;
        this.valueFour = (Long)settings.OoooOoO;
        this.valueFive = (Long)settings.OoooOoo;
        this.valueSix = (Long)settings.Ooooo00;
    }
}
