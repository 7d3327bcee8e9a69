/*
 * The static block puts ChainStep(1) in an ExpressionMarker singleton map and wraps it four times,
 * calling createStepFrom with 2, 3, 4 and 5 in turn and putting each result in a new
 * ExpressionMarker singleton map, so five maps are nested. The outermost map goes to
 * wrapUnmodifiable. encode always throws what MiscUtils.classCastForObject(root) returns.
 */
package app.core;

import app.encoding.StringFormatter;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class BcQuadChainSetter implements Encoder {
    public static final BcQuadChainSetter INSTANCE = new BcQuadChainSetter();

    static {
        StringFormatter.wrapUnmodifiable(
                StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(
                        StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(
                                StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(
                                        StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(
                                                StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object root, Object convertor) {
        throw MiscUtils.classCastForObject(root);
    }
}
