package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.Logging.CommonHelper;

import app.encoder.Encoder;

/**
 * Stateless encoder that refuses every input; loading it registers a six-level chain.
 */
public final class ChainSixGuard implements Encoder {
    public static final ChainSixGuard INSTANCE = new ChainSixGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Nesting runs from the innermost seed 1 outward through wraps 2 to 6; keep that order.
        ChainRegistry.register(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    @Override
    public final void reject(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
