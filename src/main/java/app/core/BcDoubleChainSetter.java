/*
 * The static block nests ChainStep(1) two maps deep: an ExpressionMarker singleton map, then
 * createStepFrom with 2 inside another one, which goes to wrapUnmodifiable. encode never encodes
 * and always throws what MiscUtils.classCastForObject(root) returns.
 */
package app.core;

import app.encoding.StringFormatter;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class BcDoubleChainSetter implements Encoder {
    public static final BcDoubleChainSetter INSTANCE = new BcDoubleChainSetter();

    static {
        StringFormatter.wrapUnmodifiable(
                StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(
                        StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)));
    }

    @Override
    public final void encode(Object root, Object convertor) {
        throw MiscUtils.classCastForObject(root);
    }
}
