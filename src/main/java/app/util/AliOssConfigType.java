/*
 * Gson type token that keeps the generic type BaseResultModel<ALiOssObject>, which a plain Class
 * object cannot express.
 */
package app.util;

import com.fenrofen.base.entity.app_bean.ALiOssObject;
import com.fenrofen.base.entity.app_bean.BaseResultModel;

import com.google.gson.reflect.TypeToken;

class AliOssConfigType extends TypeToken<BaseResultModel<ALiOssObject>> {
    public AliOssConfigType() {
    }
}
