/*
 * When the class loads, ChainSeed(1) is run through mapOfClass and createFrom with steps 2, 4, 5
 * and 6, with no step 3. The outermost map is passed to wrapUnmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class MixedChainEncoder implements Encoder {
    public static final MixedChainEncoder INSTANCE = new MixedChainEncoder();

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws what MiscUtils.classCastForObject returns for obj.
        throw MiscUtils.classCastForObject(obj);
    }
}
