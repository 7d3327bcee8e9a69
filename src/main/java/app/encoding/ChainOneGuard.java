package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.Logging.CommonHelper;

import app.encoder.Encoder;

/**
 * Stateless encoder whose only behaviour is to refuse every input.
 */
public final class ChainOneGuard implements Encoder {
    public static final ChainOneGuard INSTANCE = new ChainOneGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Three links deep: seed 1 is wrapped with 2, then 3, before registration.
        ChainRegistry.register(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class,
                ChainRegistry.wrap(CommonHelper.link(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void reject(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
