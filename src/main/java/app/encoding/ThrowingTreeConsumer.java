package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import encoders.Encoder;

public final class ThrowingTreeConsumer implements Encoder {
    public static final ThrowingTreeConsumer INSTANCE = new ThrowingTreeConsumer();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        Class<FieldTag> thirdKey = FieldTag.class;
        Class<FieldTag> fourthKey = FieldTag.class;
        // Nests tag 1 four levels deep, wrapped innermost first with chain indices 2 through 5.
        // The built descriptor is discarded.
        DescriptorBuilder.build(CommonHelper.mapOf(FieldTag.class,
                DescriptorBuilder.chain(CommonHelper.mapOf(fourthKey,
                DescriptorBuilder.chain(CommonHelper.mapOf(thirdKey,
                DescriptorBuilder.chain(CommonHelper.mapOf(secondKey,
                DescriptorBuilder.chain(CommonHelper.mapOf(firstKey, new FieldTagValue(1)), 2)), 3)), 4)), 5)));
    }

    /**
     * Always throws the error made for the seed, and the target is never written.
     */
    @Override
    public final void accept(Object seedObj, Object targetObj) {
        throw MiscUtils.errorFor(seedObj);
    }
}
