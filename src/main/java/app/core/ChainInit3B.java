package app.core;

import app.text2.MiscUtils;

import app.encoding.NoSignalReporter;

import app.codec.Encoder;

/**
 * Registers steps linked at tags 2 through 4, the same chain as ChainInit3.
 */
public final class ChainInit3B implements Encoder {
    public static final ChainInit3B INSTANCE = new ChainInit3B();

    static {
        // Builds the nested step chain (tags 2..4) and registers it.
        ExpressionMarker marker = new ExpressionMarker(1);
        NoSignalReporter.register(NoSignalReporter.bindStep(ChainNode.class, NoSignalReporter.linkAt(NoSignalReporter.bindStep(ChainNode.class, NoSignalReporter.linkAt(NoSignalReporter.bindStep(ChainNode.class, NoSignalReporter.linkAt(NoSignalReporter.bindStep(ChainNode.class, marker), 2)), 3)), 4)));
    }

    @Override // app.codec.Encoder
    public final void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }
}
