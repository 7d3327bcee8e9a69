package app.util;

import com.fenrofen.sdk.bean.DiscountsInfo;

import java.util.List;

import o0OO000.OooO00o_2;

/**
 * Subclassing with a concrete type argument keeps List<DiscountsInfo> in the generic superclass,
 * where it can be read at runtime.
 */
class DiscountsTypeToken extends OooO00o_2<List<DiscountsInfo>> {
    public DiscountsTypeToken() {
    }
}
