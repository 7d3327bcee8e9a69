package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.Logging.CommonHelper;

import app.encoder.Encoder;

/**
 * Stateless encoder that refuses every input; loading it registers a two-level chain.
 */
public final class ChainThreeGuard implements Encoder {
    public static final ChainThreeGuard INSTANCE = new ChainThreeGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Seed 1 is linked, wrapped with 2, then linked again.
        ChainRegistry.register(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class, new ChainSeed(1)), 2)));
    }

    @Override
    public final void reject(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
