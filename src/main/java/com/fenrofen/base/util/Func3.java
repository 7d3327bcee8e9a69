/*
 * Abstract callback that subclasses implement to receive a device ID string.
 */
package com.fenrofen.base.util;

public abstract class Func3 {
    protected abstract void call(String deviceID);
}
