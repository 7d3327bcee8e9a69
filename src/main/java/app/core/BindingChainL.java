/*
 * A singleton Encoder: class loading creates INSTANCE, then passes
 * singletonMap(ExpressionMarker.class, ChainStep(1)) to StringFormatter.wrapUnmodifiable.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class BindingChainL implements Encoder {
    public static final BindingChainL INSTANCE;
    
    static {
        INSTANCE = new BindingChainL();
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
    }
    
    @Override
    public final void encode(Object instance, Object value) {
        // Never returns normally; it throws what MiscUtils.classCastForObject builds from instance
        // and ignores value.
        throw MiscUtils.classCastForObject(instance);
    }
}
