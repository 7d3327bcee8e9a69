/*
 * Exposes one shared DialogCallback created when the class loads.
 */
package app.util.constant;

import app.zaldavo.DialogCallback;

public abstract class ConstantsHolder {
    public static final DialogCallback instance = new DialogCallback();
}
