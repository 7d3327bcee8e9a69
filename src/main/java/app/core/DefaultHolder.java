package app.core;

import app.dialog.ActionDialog;

/**
 * Holds one shared dialog in a plain static field with no synchronization.
 */
public abstract class DefaultHolder {
    public static ActionDialog defaultInstance;
}
