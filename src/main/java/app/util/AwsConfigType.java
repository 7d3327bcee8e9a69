/*
 * Gson type token for BaseResultModel<AwsOssObject>; OssConfigCallback uses it for its type 0
 * reply.
 */
package app.util;

import com.fenrofen.base.entity.app_bean.AwsOssObject;
import com.fenrofen.base.entity.app_bean.BaseResultModel;

import com.google.gson.reflect.TypeToken;

class AwsConfigType extends TypeToken<BaseResultModel<AwsOssObject>> {
    public AwsConfigType() {
    }
}
