/*
 * Declares a single handle method that takes a BleSessionState; implementations report failure by
 * throwing RequestException.
 */
package app.core;

import app.session.BleSessionState;

import app.errors.RequestException;

public abstract class RequestHandler {
    public abstract void handle(BleSessionState req) throws RequestException;
}
