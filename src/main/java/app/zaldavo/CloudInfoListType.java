/*
 * Gson type token that carries List<CloudInfoBean>, so a JSON list is read back with its element
 * type.
 */
package app.zaldavo;

import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CloudInfoListType extends TypeToken<List<CloudInfoBean>> {
    public CloudInfoListType() {
    }
}
