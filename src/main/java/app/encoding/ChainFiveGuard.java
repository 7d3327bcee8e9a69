package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.Logging.CommonHelper;

import app.encoder.Encoder;

/**
 * Stateless encoder that refuses every input; its chain matches ChainThreeGuard's.
 */
public final class ChainFiveGuard implements Encoder {
    public static final ChainFiveGuard INSTANCE = new ChainFiveGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Two levels: seed 1 is linked, wrapped with 2, then linked again.
        ChainRegistry.register(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class, new ChainSeed(1)), 2)));
    }

    @Override
    public final void reject(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
