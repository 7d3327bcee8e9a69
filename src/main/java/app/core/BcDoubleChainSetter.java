package app.core;

import app.text2.MiscUtils;

import app.core.UrlParamUtils;

import app.encoders.Encoder;

public final class BcDoubleChainSetter implements Encoder {
    public static final BcDoubleChainSetter INSTANCE = new BcDoubleChainSetter();

    static {
        // A two-step chain numbered 1 and 2; the result is discarded.
        UrlParamUtils.build(
                UrlParamUtils.bind(ExpressionMarker.class, UrlParamUtils.step(
                        UrlParamUtils.bind(ExpressionMarker.class, new ChainStep(1)), 2)));
    }

    @Override
    public final void encode(Object root, Object convertor) {
        // Always throws for any input.
        throw MiscUtils.newError(root);
    }
}
