/*
 * Captures the generic type List<CloudInfoBean> so Gson can parse a JSON array into it.
 */
package app.feedback

import com.google.gson.reflect.TypeToken
import com.fenrofen.sdk.bean.CloudInfoBean

class CloudInfoListType : TypeToken<List<CloudInfoBean>>() {
}
