/*
 * Singleton Encoder whose encode always throws the exception built by MiscUtils.classCastForObject
 * from the object argument.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThrowingConsumerAlpha implements Encoder {
    public static final ThrowingConsumerAlpha INSTANCE = new ThrowingConsumerAlpha();

    static {
        // Registers the nested class mapping when the class is loaded
        Class<ChainTarget> c = ChainTarget.class;
        // The inner ChainTarget map goes through createFrom with 2 and is then keyed again under
        // ChainTarget; the wrapUnmodifiable result is not kept.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(c, new ChainSeed(1)), 2)));
    }

    @Override // encoding.Encoder
    public final void encode(Object obj, Object obj1) {
        throw MiscUtils.classCastForObject(obj);
    }
}
