/*
 * Supplies a shared Encoder whose encode always throws the exception built for its first argument
 * and ignores the second. Loading the class builds an eleven-level nested class map.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ClassChainC implements Encoder {
    public static final ClassChainC INSTANCE = new ClassChainC();

    @Override
    public void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }

    static {
        // Nesting runs outward from ChainSeed(1): each createFrom wraps the map beneath it with
        // the next level number, 2 up to 11, and the outermost result goes to wrapUnmodifiable
        // without being stored.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }
}
