package app.devicesetup.adapter;

/**
 * CommonHelper under the name some callers use (request params, user info, log helpers).
 */
public abstract class LogUtil extends CommonHelper {
}
