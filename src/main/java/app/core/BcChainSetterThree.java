package app.core;

import app.text2.MiscUtils;

import app.core.UrlParamUtils;

import app.encoders.Encoder;

public final class BcChainSetterThree implements Encoder {
    public static final BcChainSetterThree INSTANCE = new BcChainSetterThree();

    static {
        // A three-step chain numbered 1 to 3; the built result is discarded.
        UrlParamUtils.build(
                UrlParamUtils.bind(ExpressionMarker.class, UrlParamUtils.step(
                        UrlParamUtils.bind(ExpressionMarker.class, UrlParamUtils.step(
                                UrlParamUtils.bind(ExpressionMarker.class, new ChainStep(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object root, Object convertor) {
        // Always throws for any input.
        throw MiscUtils.newError(root);
    }
}
