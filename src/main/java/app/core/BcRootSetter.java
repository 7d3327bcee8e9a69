/*
 * The static block gives wrapUnmodifiable one ExpressionMarker singleton map holding ChainStep(1).
 * encode never writes anything and always throws what MiscUtils.classCastForObject(root) returns.
 */
package app.core;

import app.encoding.StringFormatter;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class BcRootSetter implements Encoder {
    public static final BcRootSetter INSTANCE = new BcRootSetter();

    static {
        StringFormatter.wrapUnmodifiable(
                StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
    }

    @Override
    public final void encode(Object root, Object convertor) {
        throw MiscUtils.classCastForObject(root);
    }
}
