/*
 * Abstract step that reports whether it is complete and writes into a BleSessionState, which may
 * fail with WriteException.
 */
package app.core;

import app.ble.BleSessionState;

import app.bleerrors.WriteException;

public abstract class ValueWriter {
    public abstract boolean isComplete();

    public abstract void writeTo(BleSessionState bleSessionState) throws WriteException;
}
