package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThrowingEncoderOne implements Encoder {

    public static final ThrowingEncoderOne INSTANCE = new ThrowingEncoderOne();

    // Encoding this type is not supported; always throws.
    @Override
    public void encode(Object obj, Object obj2) {
        // Every call throws the exception built from the object, whatever the second argument
        // holds, so registering this encoder marks its type as not encodable.
        throw MiscUtils.classCastForObject(obj);
    }

    static {
        // Runs once when the class loads; it builds three nested FieldProperty maps tagged 2 and 3
        // around a seed of 1, and the result is not kept.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }
}
