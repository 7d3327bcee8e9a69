package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Same registration as the A variant: a three-level nesting with indexes 1, 2, 3.
 */
public final class BcReflectionSetterB implements Encoder {
    public static final BcReflectionSetterB INSTANCE = new BcReflectionSetterB();

    static {
        Class<EncodedRecord> innerClass = EncodedRecord.class;
        Class<EncodedRecord> middleClass = EncodedRecord.class;
        StringFormatter.register(StringFormatter.wrap(EncodedRecord.class,
                StringFormatter.withIndex(StringFormatter.wrap(middleClass,
                        StringFormatter.withIndex(StringFormatter.wrap(innerClass, new IndexTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object target, Object value) {
        throw MiscUtils.classCastForObject(target);
    }
}
