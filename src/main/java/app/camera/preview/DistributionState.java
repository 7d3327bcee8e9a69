package app.camera.preview;

import com.elvifen.module_add_device.view.LightDistributionActivity;

/**
 * The state of the light-distribution page (LightDistributionActivity) that its buttons and the
 * network token's answer read: the page (view and context), its launch Bundle (extras, which the
 * access-point page receives), the device type and the distribution type.
 */
public final class DistributionState {
    public final Object view;
    public Object context;
    /** The page's launch (or restored) Bundle. */
    public Object extras;
    public int deviceTypeId;
    public int distributionType;

    public DistributionState(LightDistributionActivity activity) {
        this.view = activity;
    }
}
