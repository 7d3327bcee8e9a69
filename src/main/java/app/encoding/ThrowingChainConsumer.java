/*
 * Shared Encoder instance whose encode always throws the exception that
 * MiscUtils.classCastForObject builds from the first argument, ignoring the second. Class loading
 * builds four nested maps, each keyed by ChainTarget.class, around a ChainSeed(1), with createFrom
 * levels numbered 2 to 4, and wraps the result as unmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThrowingChainConsumer implements Encoder {
    public static final ThrowingChainConsumer INSTANCE = new ThrowingChainConsumer();
    static {
        Class<ChainTarget> firstKey = ChainTarget.class;
        Class<ChainTarget> secondKey = ChainTarget.class;
        Class<ChainTarget> thirdKey = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(thirdKey,
                StringFormatter.createFrom(CommonHelper.mapOfClass(secondKey,
                StringFormatter.createFrom(CommonHelper.mapOfClass(firstKey, new ChainSeed(1)), 2)), 3)), 4)));
    }
    @Override
    public final void encode(Object seedObj, Object targetObj) {
        throw MiscUtils.classCastForObject(seedObj);
    }
}
