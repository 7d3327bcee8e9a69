package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import encoders.Encoder;

public final class ThrowingNestedConsumer implements Encoder {
    public static final ThrowingNestedConsumer INSTANCE = new ThrowingNestedConsumer();
    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        // Nests tag 1 two levels deep, wrapped innermost first with chain indices 2 then 3. The
        // built descriptor is discarded.
        DescriptorBuilder.build(CommonHelper.mapOf(FieldTag.class,
                DescriptorBuilder.chain(CommonHelper.mapOf(secondKey,
                DescriptorBuilder.chain(CommonHelper.mapOf(firstKey, new FieldTagValue(1)), 2)), 3)));
    }
    /**
     * Always throws the error made for the seed, and the target is never written.
     */
    @Override
    public final void accept(Object seedObj, Object targetObj) {
        throw MiscUtils.errorFor(seedObj);
    }
}
