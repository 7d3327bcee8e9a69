package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Registers a four-level nesting with indexes 1 through 4; encoding always throws.
 */
public final class BcReflectionSetterC implements Encoder {
    public static final BcReflectionSetterC INSTANCE = new BcReflectionSetterC();

    static {
        Class<EncodedRecord> innerClass = EncodedRecord.class;
        Class<EncodedRecord> middleClass = EncodedRecord.class;
        Class<EncodedRecord> outerClass = EncodedRecord.class;
        StringFormatter.register(StringFormatter.wrap(EncodedRecord.class,
                StringFormatter.withIndex(StringFormatter.wrap(outerClass,
                        StringFormatter.withIndex(StringFormatter.wrap(middleClass,
                                StringFormatter.withIndex(StringFormatter.wrap(innerClass, new IndexTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object target, Object value) {
        throw MiscUtils.classCastForObject(target);
    }
}
