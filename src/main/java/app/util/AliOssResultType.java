package app.util;

import com.fenrofen.base.entity.app_bean.ALiOssObject;
import com.fenrofen.base.entity.app_bean.BaseResultModel;

import com.google.gson.reflect.TypeToken;

/**
 * Captures the generic type {@code BaseResultModel<ALiOssObject>} through its
 * base class.
 */
class AliOssResultType extends TypeToken<BaseResultModel<ALiOssObject>> {
    /**
     * The type argument of this anonymous-style subclass is how the base class obtains the generic
     * type at runtime.
     */
    public AliOssResultType() {
    }
}
