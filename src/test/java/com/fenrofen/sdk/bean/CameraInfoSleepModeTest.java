package com.fenrofen.sdk.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Device settings: a camera's sleep mode as the device reports it (data point "118"). */
public class CameraInfoSleepModeTest {

    private static CameraInfo withCode(int code) {
        CameraInfo info = new CameraInfo();
        info.setSleepModeByCode(code);
        return info;
    }

    @Test
    public void codesZeroToThreeNameTheSleepModes() {
        // the codes SleepModePresenter maps the same way, and the types of the sleep method rows
        String[] modes = {"off", "on", "time", "geographic"};
        for (int code = 0; code < modes.length; code++) {
            CameraInfo info = new CameraInfo();
            assertEquals(modes[code], info.setSleepModeByCode(code));
            assertEquals(modes[code], info.getSleep());
        }
    }

    @Test
    public void otherCodeClearsTheMode() {
        CameraInfo info = withCode(3);
        assertEquals("", info.setSleepModeByCode(7));
        assertEquals("", info.getSleep());
    }

    @Test
    public void onlyGeographicModeFollowsThePhonesWifi() {
        assertTrue(withCode(3).getIsGeographic());
        assertFalse(withCode(2).getIsGeographic());
        // a device whose mode never arrived
        assertFalse(new CameraInfo().getIsGeographic());
    }
}
