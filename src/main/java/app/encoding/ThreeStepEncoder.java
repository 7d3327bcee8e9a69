/*
 * On class load, ChainSeed(1) is run through mapOfClass and createFrom steps 2 and 3. The
 * outermost map is handed to wrapUnmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThreeStepEncoder implements Encoder {
    public static final ThreeStepEncoder INSTANCE = new ThreeStepEncoder();

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws what MiscUtils.classCastForObject returns for obj.
        throw MiscUtils.classCastForObject(obj);
    }
}
