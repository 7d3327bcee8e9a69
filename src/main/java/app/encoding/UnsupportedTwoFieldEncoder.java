package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class UnsupportedTwoFieldEncoder implements Encoder {

    public static final UnsupportedTwoFieldEncoder INSTANCE = new UnsupportedTwoFieldEncoder();

    static {
        Class clR = ChainTarget.class;
        Class clC = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(clC, StringFormatter.createFrom(CommonHelper.mapOfClass(clR, new ChainSeed(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // Always throws; no object can be encoded by this class.
        throw MiscUtils.classCastForObject(obj);
    }
}
