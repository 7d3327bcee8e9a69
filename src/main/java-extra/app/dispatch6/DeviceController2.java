package app.dispatch6;

import app.zaldavo.PlayVideoControlMode;

/**
 * Second copy (outside the build): DeviceController2's override of the voice type switch
 * (setVoiceMode), whose PlayVideoControlMode member went to java-extra because no file calls it;
 * moved unchanged from src/main/java/app/dispatch6/DeviceController2.java.
 */
public final class DeviceController2 extends PlayVideoControlMode {
    @Override
    public final void setVoiceMode(boolean bl) {
    }
}
