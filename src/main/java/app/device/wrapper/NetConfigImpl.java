/*
 * Adds nothing, giving the abstract NetConfigBase an instantiable form.
 */
package app.device.wrapper;

public final class NetConfigImpl extends NetConfigBase {
}
