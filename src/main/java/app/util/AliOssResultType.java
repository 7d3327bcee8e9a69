package app.util;

import com.fenrofen.base.entity.app_bean.ALiOssObject;
import com.fenrofen.base.entity.app_bean.BaseResultModel;

import o0OO000.OooO00o_2;

/**
 * Captures the generic type {@code BaseResultModel<ALiOssObject>} through its
 * base class.
 */
class AliOssResultType extends OooO00o_2<BaseResultModel<ALiOssObject>> {
    /**
     * The type argument of this anonymous-style subclass is how the base class obtains the generic
     * type at runtime.
     */
    public AliOssResultType() {
    }
}
