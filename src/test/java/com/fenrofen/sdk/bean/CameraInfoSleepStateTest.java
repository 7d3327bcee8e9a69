package com.fenrofen.sdk.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Device list: which listed devices have their sleep state (IoT point "118") read, as the device
 * list request picks them (isIot and not low power).
 */
public class CameraInfoSleepStateTest {

    private static CameraInfo device(int protocol, int ver, int type, int pwm) {
        CameraInfo info = new CameraInfo();
        info.setProtocolVersion(protocol);
        info.setVer(ver);
        info.setDevTypeID(type);
        info.setPwm(pwm);
        return info;
    }

    @Test
    public void lowPowerIsPwmFromVer6AndTypeBefore() {
        assertTrue(device(4, 6, 2, 1).isLowPowerDevice());
        assertFalse(device(4, 6, 4, 0).isLowPowerDevice()); // from ver 6 the type no longer counts
        assertTrue(device(4, 5, 4, 0).isLowPowerDevice()); // doorbell
        assertTrue(device(4, 5, 5, 0).isLowPowerDevice());
        assertFalse(device(4, 5, 2, 1).isLowPowerDevice()); // before ver 6 pwm is not read
    }

    @Test
    public void iotNeedsProtocol4AndBeforeVer15AWiredDevice() {
        assertFalse(device(3, 10, 2, 0).isIot());
        assertTrue(device(4, 10, 2, 0).isIot());
        assertFalse(device(4, 10, 2, 1).isIot()); // battery camera: its state is not queried
    }
}
