package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Encoding always throws; loading the class registers a three-level nested format for
 * EncodedRecord.
 */
public final class BcReflectionSetterA implements Encoder {
    public static final BcReflectionSetterA INSTANCE = new BcReflectionSetterA();

    static {
        Class<EncodedRecord> innerClass = EncodedRecord.class;
        Class<EncodedRecord> middleClass = EncodedRecord.class;
        StringFormatter.register(StringFormatter.wrap(EncodedRecord.class,
                StringFormatter.withIndex(StringFormatter.wrap(middleClass,
                        StringFormatter.withIndex(StringFormatter.wrap(innerClass, new IndexTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object target, Object value) {
        // Throws the throwable built from target, so value is never used.
        throw MiscUtils.classCastForObject(target);
    }
}
