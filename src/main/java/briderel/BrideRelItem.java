package briderel;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;

/**
 * Adapter bean wrapper around a {@code BrideRel}.
 * Provides static conversion helpers through {@link #Companion}.
 */
public final class BrideRelItem extends BaseMultiSelectBean {

    /**
     * Shared converter instance; its helper is static, so the instance carries no state.
     */
    public static final BrideRelConverter Companion = new BrideRelConverter();

    public BrideRelItem(Object data) {
        super(data);
    }
}
