/*
 * Immutable holder of a width, a height and a one-argument callback, plus one shared companion
 * instance.
 */
package app.text2;

import kotlin.jvm.functions.Function1;

public final class Config {

    public static final ConfigCompanion Companion = new ConfigCompanion();
    public final Function1 callback;
    public final int width;
    public final int height;

    public Config(int width, int height, Function1 callback) {
        this.width = width;
        this.height = height;
        this.callback = callback;
    }
}
