package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.Logging.CommonHelper;

import app.encoder.Encoder;

/**
 * Stateless encoder that refuses every input; loading it registers a four-level chain.
 */
public final class ChainFourGuard implements Encoder {
    public static final ChainFourGuard INSTANCE = new ChainFourGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Seed 1 is wrapped in turn with 2, 3 and 4, innermost first.
        ChainRegistry.register(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void reject(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
