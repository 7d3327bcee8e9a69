/*
 * The static block nests four ExpressionMarker singleton maps: ChainStep(1) is innermost, and
 * createStepFrom is applied with 2, 3 and 4 between the levels. The outermost map is passed to
 * wrapUnmodifiable. encode always throws what MiscUtils.classCastForObject(root) returns.
 */
package app.core;

import app.encoding.StringFormatter;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class BcTripleChainSetter implements Encoder {
    public static final BcTripleChainSetter INSTANCE = new BcTripleChainSetter();

    static {
        StringFormatter.wrapUnmodifiable(
                StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object root, Object convertor) {
        throw MiscUtils.classCastForObject(root);
    }
}
