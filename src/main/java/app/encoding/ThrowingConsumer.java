/*
 * Singleton Encoder whose encode always throws the exception that MiscUtils.classCastForObject
 * builds from its first argument, ignoring the second. Loading the class also runs the static
 * mapping call.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThrowingConsumer implements Encoder {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        // Registers the class mapping when the class is loaded
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)));
    }

    @Override // encoding.Encoder
    public final void encode(Object obj, Object obj1) {
        throw MiscUtils.classCastForObject(obj);
    }
}
