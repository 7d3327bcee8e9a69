package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Same three-level registration as A; encoding always throws.
 */
public final class BcReflectionSetterE implements Encoder {
    public static final BcReflectionSetterE INSTANCE = new BcReflectionSetterE();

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
