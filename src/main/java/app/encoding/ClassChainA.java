/*
 * Supplies a shared Encoder whose encode always throws. Loading the class also builds a four-level
 * nested class map from ChainSeed(1) and hands it to wrapUnmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ClassChainA implements Encoder {
    public static final ClassChainA INSTANCE = new ClassChainA();

    @Override
    public void encode(Object obj, Object obj2) {
        // The second argument is ignored.
        throw MiscUtils.classCastForObject(obj);
    }

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)));
    }
}
