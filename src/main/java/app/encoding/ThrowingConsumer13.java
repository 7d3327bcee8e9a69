/*
 * Shared Encoder instance whose encode always throws the exception that
 * MiscUtils.classCastForObject builds from its first argument. Class loading builds three maps
 * keyed by ChainTarget.class around a ChainSeed(1), nested through createFrom levels 2 and 3, and
 * wraps them unmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThrowingConsumer13 implements Encoder {

    public static final ThrowingConsumer13 INSTANCE = new ThrowingConsumer13();

    static {
        Class<ChainTarget> firstKey = ChainTarget.class;
        Class<ChainTarget> secondKey = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(secondKey,
                StringFormatter.createFrom(CommonHelper.mapOfClass(firstKey, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object seedObj, Object targetObj) {
        throw MiscUtils.classCastForObject(seedObj);
    }
}
