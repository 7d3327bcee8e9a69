package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class UnsupportedFourFieldEncoderA implements Encoder {

    public static final UnsupportedFourFieldEncoderA INSTANCE = new UnsupportedFourFieldEncoderA();

    static {
        Class fourth = ChainTarget.class;
        Class thirdClass = ChainTarget.class;
        Class secondClass = ChainTarget.class;
        Class thirdClass1 = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(thirdClass1, StringFormatter.createFrom(CommonHelper.mapOfClass(secondClass, StringFormatter.createFrom(CommonHelper.mapOfClass(thirdClass, StringFormatter.createFrom(CommonHelper.mapOfClass(fourth, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // This encoder accepts no input: every call throws a ClassCastException built from the
        // object.
        throw MiscUtils.classCastForObject(obj);
    }
}
