/*
 * Supplies a shared Encoder whose encode always throws for its first argument. Loading the class
 * nests two class maps, seeded by ChainSeed(1) and wrapped at level 2.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ClassChainF implements Encoder {
    public static final ClassChainF INSTANCE = new ClassChainF();

    @Override
    public void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)));
    }
}
