/*
 * Keeps one shared DialogClickListener, created once with argument 15 when the class loads.
 */
package app.callback3;

import app.main.callback.DialogClickListener;

public abstract class ObjectPoolHolder {
    public static final DialogClickListener pool;

    static {
        pool = new DialogClickListener(15);
    }
}
