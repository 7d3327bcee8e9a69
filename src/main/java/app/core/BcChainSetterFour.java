/*
 * The static block puts ChainStep(1) in a singleton map keyed by ExpressionMarker. It then wraps
 * that map three times, calling StringFormatter.createStepFrom with 2, 3 and 4 and putting each
 * result in a new ExpressionMarker singleton map, and passes the outer map to wrapUnmodifiable.
 * encode does no encoding: it always throws whatever MiscUtils.classCastForObject(root) returns.
 */
package app.core;

import app.encoding.StringFormatter;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class BcChainSetterFour implements Encoder {
    public static final BcChainSetterFour INSTANCE = new BcChainSetterFour();

    static {
        StringFormatter.wrapUnmodifiable(
                StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(
                        StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(
                                StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(
                                        StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object root, Object convertor) {
        throw MiscUtils.classCastForObject(root);
    }
}
