package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoders.Encoder;

/**
 * Encoder whose encode never returns normally.
 */
public final class ClassChainF implements Encoder {
    public static final ClassChainF INSTANCE = new ClassChainF();

    @Override
    public void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }

    static {
        // Two ChainTarget levels nest here; only the outer one carries tag 2.
        Map.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, Map.withTag(CommonHelper.mapOfClass(ChainTarget.class, new StringFormatter(1)), 2)));
    }
}
