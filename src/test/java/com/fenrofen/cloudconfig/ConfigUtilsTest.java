/*
 * Checks the layered app configuration: bundled defaults apply when nothing was downloaded, a
 * cloud config JSON overrides only the keys it sets, and an IoT config overrides both. ConfigUtils
 * is a shared singleton whose stored config lives on past a test, so each test starts from
 * defaults only because clearConfig runs after it.
 */
package com.fenrofen.cloudconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's configuration: the bundled defaults, the downloaded cloud config over them, the IoT config over both. */
@RunWith(RobolectricTestRunner.class)
public class ConfigUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConfigUtils configs = ConfigUtils.getInstance();

    /**
     * Without this, a config saved by one test would still be there in the next, and the defaults
     * test would fail.
     */
    @After
    public void clear() {
        configs.clearConfig(context);
    }

    @Test
    public void bundledDefaultsApplyWhenNothingWasDownloaded() {
        assertFalse(configs.isCloudConfigExist(context));
        assertTrue(configs.isSupportFeedBack(context));
        assertFalse(configs.isSupportCustomerService(context));
        assertEquals(1, configs.getCloudConfigVersion(context));
    }

    @Test
    public void cloudConfigOverridesOnlyWhatItSets() {
        // Layout key 630 turns customer service on and app key 318 sets the version to 7, while
        // feedback, not set here, keeps its default of true.
        configs.updateCloudConfig(context, "{\"layout\":{\"630\":1},\"app\":{\"318\":7}}");
        assertTrue(configs.isCloudConfigExist(context));
        assertTrue(configs.isSupportCustomerService(context));
        assertTrue(configs.isSupportFeedBack(context));
        assertEquals(7, configs.getCloudConfigVersion(context));
        assertEquals(Integer.valueOf(1), configs.getConfig(context).device.playbackEnable);
    }

    @Test
    public void iotConfigTakesPriorityOverCloudConfig() {
        configs.updateCloudConfig(context, "{\"layout\":{\"630\":1,\"620\":1}}");
        // The IoT layer's 620 = 0 wins over the cloud's 1, while the cloud's 630 still applies.
        configs.updateIotConfig(context, "{\"layout\":{\"620\":0}}");
        assertFalse(configs.isSupportFeedBack(context));
        assertTrue(configs.isSupportCustomerService(context));

        // Clearing drops both downloaded layers, so the defaults come back.
        configs.clearConfig(context);
        assertFalse(configs.isSupportCustomerService(context));
        assertTrue(configs.isSupportFeedBack(context));
    }
}
