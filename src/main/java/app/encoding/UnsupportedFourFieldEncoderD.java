package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class UnsupportedFourFieldEncoderD implements Encoder {

    public static final UnsupportedFourFieldEncoderD INSTANCE = new UnsupportedFourFieldEncoderD();

    static {
        Class<ChainTarget> cA = ChainTarget.class;
        Class<ChainTarget> cB = ChainTarget.class;
        Class<ChainTarget> cC = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(cC, StringFormatter.createFrom(CommonHelper.mapOfClass(cB, StringFormatter.createFrom(CommonHelper.mapOfClass(cA, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // Always throws; any object passed here fails encoding.
        throw MiscUtils.classCastForObject(obj);
    }
}
