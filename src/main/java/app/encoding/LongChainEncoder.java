/*
 * When the class loads, ChainSeed(1) is run through mapOfClass and createFrom with steps 2 to 6,
 * the longest chain here. The outermost map is handed to wrapUnmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class LongChainEncoder implements Encoder {
    public static final LongChainEncoder INSTANCE = new LongChainEncoder();

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Every call throws the exception MiscUtils.classCastForObject returns for obj, so encode
        // never completes normally.
        throw MiscUtils.classCastForObject(obj);
    }
}
