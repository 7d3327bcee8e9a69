/*
 * Carries one immutable float scale value as a NoOpHolderB event.
 */
package app.gesture2;

import app.core.NoOpHolderB;

public final class ScaleEvent extends NoOpHolderB {

    public final float value; //缩放值

    public ScaleEvent(float value) {
        this.value = value;
    }
}
