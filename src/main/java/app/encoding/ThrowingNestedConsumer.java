/*
 * Encoder singleton; encode always throws whatever MiscUtils.classCastForObject returns for the
 * first argument. Its static block nests a ChainSeed(1) in three ChainTarget.class-keyed maps
 * joined by createFrom levels 2 and 3, and wraps the result unmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThrowingNestedConsumer implements Encoder {
    public static final ThrowingNestedConsumer INSTANCE = new ThrowingNestedConsumer();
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
