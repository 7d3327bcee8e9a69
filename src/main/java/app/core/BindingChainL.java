package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoder.Encoder;

public final class BindingChainL implements Encoder {
    public static final BindingChainL INSTANCE;
    
    static {
        INSTANCE = new BindingChainL();
        StringFormatter.register(StringFormatter.createStep(ExpressionMarker.class, new ChainStep(1)));
    }
    
    @Override
    public final void encode(Object instance, Object value) {
        throw MiscUtils.classCastForObject(instance);
    }
}
