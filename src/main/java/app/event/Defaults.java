/*
 * Singleton exposed as INSTANCE, plus one shared LazyValue built at class load from a new
 * BindArgs.
 */
package app.event;

import app.util6.LazyValue;

import app.bind.BindArgs;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final LazyValue defaultInstance;

    static {
        BindArgs bindArgs = new BindArgs();
        defaultInstance = new LazyValue(bindArgs);
    }

}
