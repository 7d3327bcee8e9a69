/*
 * A singleton Encoder whose encode never returns normally; class loading creates INSTANCE before
 * the build below.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class BindingChainI implements Encoder {
    public static final BindingChainI INSTANCE;
    
    static {
        INSTANCE = new BindingChainI();
        // Two singletonMap levels keyed by ExpressionMarker.class: ChainStep(1) inside, wrapped by
        // createStepFrom with 2, and the outer level goes to wrapUnmodifiable.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)));
    }
    
    @Override
    public final void encode(Object instance, Object value) {
        throw MiscUtils.classCastForObject(instance);
    }
}
