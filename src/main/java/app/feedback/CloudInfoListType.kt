package app.feedback

import com.google.gson.reflect.TypeToken as TypeTokenBase
import com.fenrofen.sdk.bean.CloudInfoBean

/**
 * Subclassing keeps the generic List<CloudInfoBean> type available to the JSON parser at runtime.
 */
class CloudInfoListType : TypeTokenBase<List<CloudInfoBean>>() {
}
