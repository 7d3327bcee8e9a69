/*
 * When the class loads, ChainSeed(1) is run through mapOfClass and createFrom with steps 2, 3 and
 * 4. The outermost map is passed to wrapUnmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ShortChainEncoder implements Encoder {
    public static final ShortChainEncoder INSTANCE = new ShortChainEncoder();

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws what MiscUtils.classCastForObject returns for obj.
        throw MiscUtils.classCastForObject(obj);
    }
}
