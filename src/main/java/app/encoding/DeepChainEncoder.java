/*
 * When the class loads, ChainSeed(1) is run through CommonHelper.mapOfClass and
 * StringFormatter.createFrom with steps 2, 3, 4 and 5. The outermost map is then passed to
 * wrapUnmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class DeepChainEncoder implements Encoder {
    public static final DeepChainEncoder INSTANCE = new DeepChainEncoder();

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns normally; it throws whatever MiscUtils.classCastForObject builds
        // from obj.
        throw MiscUtils.classCastForObject(obj);
    }
}
