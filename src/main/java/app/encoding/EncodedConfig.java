/*
 * Holds five configuration values copied once from a MultiStateHolder into final public fields,
 * with value-based equality and hashing over those fields. The equals and hashCode methods use the
 * same five fields, so equal instances always hash alike and can serve as map keys.
 */
package app.encoding;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import app.pet.feed.MultiStateHolder;

public final class EncodedConfig {
    public final Boolean enabledFlag;
    public final ConfigPolicy policy;
    public final ModelType limiter;
    public final ErrorCode tag;
    public final ModelType sampler;

    /**
     * Each holder slot is cast to its field's type, so a slot holding any other type throws
     * ClassCastException here. The slots map as valueE→tag, valueA→enabledFlag, valueD→policy,
     * valueB→sampler and valueC→limiter.
     */
    public EncodedConfig(MultiStateHolder multiStateHolder) {
        this.tag = (ErrorCode) multiStateHolder.valueE;
        this.enabledFlag = (Boolean) multiStateHolder.valueA;
        this.policy = (ConfigPolicy) multiStateHolder.valueD;
        this.sampler = (ModelType) multiStateHolder.valueB;
        this.limiter = (ModelType) multiStateHolder.valueC;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EncodedConfig)) {
            return false;
        }
        EncodedConfig encodedConfig = (EncodedConfig) obj;
        // The two null-to-null comparisons always hold, so the result rests only on the five
        // fields, each compared null-safely.
        return Objects.equal(this.tag, encodedConfig.tag) && Objects.equal(null, null) && Objects.equal(this.enabledFlag, encodedConfig.enabledFlag) && Objects.equal(null, null) && Objects.equal(this.policy, encodedConfig.policy) && Objects.equal(this.sampler, encodedConfig.sampler) && Objects.equal(this.limiter, encodedConfig.limiter);
    }

    @Override
    public final int hashCode() {
        // The two null slots still shift the positions of later fields, so reordering this array
        // changes every hash value.
        return Arrays.hashCode(new Object[]{this.tag, null, this.enabledFlag, null, this.policy, this.sampler, this.limiter});
    }
}
