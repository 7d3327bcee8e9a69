/*
 * Singleton Encoder whose encode always throws the exception that MiscUtils.classCastForObject
 * makes from the first argument, ignoring the second.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThrowingConsumerDelta implements Encoder {
    public static final ThrowingConsumerDelta INSTANCE = new ThrowingConsumerDelta();

    static {
        // Registers the three-level nested class mapping when the class is loaded
        Class<ChainTarget> c = ChainTarget.class;
        Class<ChainTarget> c1 = ChainTarget.class;
        // Nests three levels: the innermost ChainTarget map around ChainSeed(1) goes through
        // createFrom with 2, the next through createFrom with 3, and the outer map is passed to
        // wrapUnmodifiable, whose result is not kept.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(c1, StringFormatter.createFrom(CommonHelper.mapOfClass(c, new ChainSeed(1)), 2)), 3)));
    }

    @Override // encoding.Encoder
    public final void encode(Object obj, Object obj1) {
        throw MiscUtils.classCastForObject(obj);
    }
}
