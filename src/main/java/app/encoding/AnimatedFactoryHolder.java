/*
 * Holds a shared AnimatedFactoryV2Impl and an initialized flag as mutable statics, starting as
 * null and false.
 */
package app.encoding;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

public abstract class AnimatedFactoryHolder {
    public static AnimatedFactoryV2Impl animatedFactory = null;
    public static boolean initialized = false;
}
