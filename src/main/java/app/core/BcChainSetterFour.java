package app.core;

import app.text2.MiscUtils;

import app.core.UrlParamUtils;

import app.encoders.Encoder;

public final class BcChainSetterFour implements Encoder {
    public static final BcChainSetterFour INSTANCE = new BcChainSetterFour();

    static {
        // A four-step chain numbered 1 to 4; the built result is discarded.
        UrlParamUtils.build(
                UrlParamUtils.bind(ExpressionMarker.class, UrlParamUtils.step(
                        UrlParamUtils.bind(ExpressionMarker.class, UrlParamUtils.step(
                                UrlParamUtils.bind(ExpressionMarker.class, UrlParamUtils.step(
                                        UrlParamUtils.bind(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object root, Object convertor) {
        // Always throws for any input.
        throw MiscUtils.newError(root);
    }
}
