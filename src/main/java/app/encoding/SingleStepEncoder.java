/*
 * On class load, ChainSeed(1) goes through mapOfClass, one createFrom step numbered 2, another
 * mapOfClass, then wrapUnmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class SingleStepEncoder implements Encoder {
    public static final SingleStepEncoder INSTANCE = new SingleStepEncoder();

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws what MiscUtils.classCastForObject returns for obj.
        throw MiscUtils.classCastForObject(obj);
    }
}
