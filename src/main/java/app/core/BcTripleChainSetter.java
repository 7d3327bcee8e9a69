package app.core;

import app.text2.MiscUtils;

import app.core.UrlParamUtils;

import app.encoders.Encoder;

public final class BcTripleChainSetter implements Encoder {
    public static final BcTripleChainSetter INSTANCE = new BcTripleChainSetter();

    static {
        // Builds a chain of four bound steps numbered 1 to 4; the result is not stored.
        UrlParamUtils.build(
                UrlParamUtils.bind(ExpressionMarker.class, UrlParamUtils.step(UrlParamUtils.bind(ExpressionMarker.class, UrlParamUtils.step(UrlParamUtils.bind(ExpressionMarker.class, UrlParamUtils.step(UrlParamUtils.bind(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object root, Object convertor) {
        // Always throws, so this encoder can't be used to write a value.
        throw MiscUtils.newError(root);
    }
}
