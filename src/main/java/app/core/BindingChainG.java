/*
 * A singleton Encoder whose encode never returns normally; class loading creates INSTANCE before
 * the build below.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class BindingChainG implements Encoder {
    public static final BindingChainG INSTANCE;
    
    static {
        INSTANCE = new BindingChainG();
        // Five singletonMap levels keyed by ExpressionMarker.class: ChainStep(1) innermost, then
        // createStepFrom wraps each level with 2, 3, 4 and 5 in turn, and wrapUnmodifiable takes
        // the outermost.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)), 5)));
    }
    
    @Override
    public final void encode(Object instance, Object value) {
        // Throws what MiscUtils.classCastForObject builds from instance; value is ignored.
        throw MiscUtils.classCastForObject(instance);
    }
}
