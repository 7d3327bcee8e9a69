package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import encoders.Encoder;

public final class ThrowingConsumer13 implements Encoder {

    public static final ThrowingConsumer13 INSTANCE = new ThrowingConsumer13();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        // Runs once at class load and builds a descriptor with tag 1 wrapped by chain indices 2
        // then 3. The result is not kept.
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
