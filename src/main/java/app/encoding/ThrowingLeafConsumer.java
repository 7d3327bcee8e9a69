/*
 * Shared Encoder whose encode always throws MiscUtils.classCastForObject's exception for the first
 * argument. Class loading wraps a single map from ChainTarget.class to ChainSeed(1) as
 * unmodifiable.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThrowingLeafConsumer implements Encoder {
    public static final ThrowingLeafConsumer INSTANCE = new ThrowingLeafConsumer();
    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)));
    }
    @Override
    public final void encode(Object seedObj, Object targetObj) {
        throw MiscUtils.classCastForObject(seedObj);
    }
}
