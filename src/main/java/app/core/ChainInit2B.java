package app.core;

import app.text2.MiscUtils;

import app.encoding.NoSignalReporter;

import app.codec.Encoder;

/**
 * Registers a single ChainNode step linked at tag 2 when the class loads. Its body matches
 * ChainInit2A.
 */
public final class ChainInit2B implements Encoder {
    public static final ChainInit2B INSTANCE = new ChainInit2B();

    static {
        // Builds the nested step chain (tag 2) and registers it.
        ExpressionMarker marker = new ExpressionMarker(1);
        NoSignalReporter.register(NoSignalReporter.bindStep(ChainNode.class, NoSignalReporter.linkAt(NoSignalReporter.bindStep(ChainNode.class, marker), 2)));
    }

    @Override // app.codec.Encoder
    public final void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }
}
