/*
 * Gson type token for List<DiscountsInfo>, keeping the element type that erasure would lose.
 */
package app.util;

import com.fenrofen.sdk.bean.DiscountsInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DiscountsType extends TypeToken<List<DiscountsInfo>> {
    public DiscountsType() {
    }
}
