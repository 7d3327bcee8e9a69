package app.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 4G devices: whether a device has a SIM card, read from the server's get4GStatus result. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStateSimCardTest {

    private static boolean simIn(String statusJson, String deviceId) {
        // Stored as DeviceEventCallback does on get4GStatus (the reply's keys as Get4GStatusBean
        // reads them), read as the cloud plan's device chooser (ChooseOneListener) does.
        DeviceState.INSTANCE.statusJson = statusJson;
        return DeviceState.INSTANCE.isSimCardInserted(deviceId);
    }

    @After
    public void clearStatus() {
        DeviceState.INSTANCE.statusJson = null;
    }

    @Test
    public void theDevicesOwnEntryDecides() {
        String json = "{\"statusList\":[{\"deviceID\":\"A1\",\"simCardStatus\":\"0\"},"
                + "{\"deviceID\":\"B2\",\"simCardStatus\":\"1\"}]}";
        assertTrue(simIn(json, "B2"));
        assertFalse(simIn(json, "A1"));
    }

    @Test
    public void aDeviceNotListedHasNoSim() {
        assertFalse(simIn("{\"statusList\":[{\"deviceID\":\"A1\",\"simCardStatus\":\"1\"}]}", "C3"));
        assertFalse(simIn("{\"statusList\":[]}", "A1"));
    }

    @Test
    public void noOrBrokenStatusMeansNoSim() {
        assertFalse(simIn(null, "A1"));
        assertFalse(simIn("{\"statusList\":[{\"deviceID\":", "A1"));
    }
}
