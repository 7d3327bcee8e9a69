/*
 * Supplies a shared Encoder whose encode always throws the exception built for its first argument.
 * Loading the class wraps a single class map over ChainSeed(1).
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ClassChainD implements Encoder {
    public static final ClassChainD INSTANCE = new ClassChainD();

    @Override
    public void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)));
    }
}
