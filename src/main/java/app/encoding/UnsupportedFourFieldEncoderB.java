package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class UnsupportedFourFieldEncoderB implements Encoder {

    public static final UnsupportedFourFieldEncoderB INSTANCE = new UnsupportedFourFieldEncoderB();

    static {
        Class zFirst = ChainTarget.class;
        Class zSecond = ChainTarget.class;
        Class zThird = ChainTarget.class;
        Class zFourth = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(zFourth, StringFormatter.createFrom(CommonHelper.mapOfClass(zThird, StringFormatter.createFrom(CommonHelper.mapOfClass(zSecond, StringFormatter.createFrom(CommonHelper.mapOfClass(zFirst, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // Always throws, so any object routed here fails encoding.
        throw MiscUtils.classCastForObject(obj);
    }
}
