package app.callback11;

import app.devicesetup.adapter.CommonHelper;

/**
 * CommonHelper under the name DeviceManager2 uses (request params, user info, log helpers).
 */
public abstract class RequestHelper extends CommonHelper {
}
