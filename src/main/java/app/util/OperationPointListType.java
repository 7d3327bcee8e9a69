/*
 * Gson type token for List<OperationPointInfo>, used to parse the cached operation point list.
 */
package app.util;

import com.fenrofen.sdk.bean.OperationPointInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class OperationPointListType extends TypeToken<List<OperationPointInfo>> {
    public OperationPointListType() {
    }
}
