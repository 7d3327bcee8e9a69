/*
 * Supplies a shared Encoder whose encode always throws the exception built for its first argument.
 * Loading the class nests three class maps, levels 1 to 3, under wrapUnmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ClassChainE implements Encoder {
    public static final ClassChainE INSTANCE = new ClassChainE();

    @Override
    public void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }
}
