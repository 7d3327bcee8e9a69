package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.Logging.CommonHelper;

import app.encoder.Encoder;

/**
 * Stateless encoder that refuses every input; its chain matches ChainOneGuard's.
 */
public final class ChainSevenGuard implements Encoder {
    public static final ChainSevenGuard INSTANCE = new ChainSevenGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Three levels: seed 1 is wrapped with 2, then 3.
        ChainRegistry.register(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void reject(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
