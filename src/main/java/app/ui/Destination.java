/*
 * Pairs a target class with its argument Bundle; the no-argument constructor leaves both null.
 */
package app.ui;

import android.os.Bundle;

public final class Destination {
    public Class targetClass;
    public Bundle args;

    public Destination(Class targetClass, Bundle args) {
        this.targetClass = targetClass;
        this.args = args;
    }

    public Destination() {
    }
}
