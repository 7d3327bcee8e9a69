package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * Stateless encoder that refuses every input; it holds the shortest chain.
 */
public final class ChainTwoGuard implements Encoder {
    public static final ChainTwoGuard INSTANCE = new ChainTwoGuard();

    // Registers the target once, when the class is loaded.
    static {
        // A single link over seed 1, with no wrap applied.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)));
    }

    @Override
    public final void encode(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
