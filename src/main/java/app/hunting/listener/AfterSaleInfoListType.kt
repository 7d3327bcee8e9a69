/*
 * Gson TypeToken capturing List<CloudInfoBean> for deserialising a JSON array.
 */
package app.hunting.listener

import com.google.gson.reflect.TypeToken
import com.fenrofen.sdk.bean.CloudInfoBean

class AfterSaleInfoListType : TypeToken<List<CloudInfoBean>>()
