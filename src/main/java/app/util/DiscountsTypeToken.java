/*
 * Subclassing TypeToken keeps the type List<DiscountsInfo>, so Gson can read a JSON array into
 * that list.
 */
package app.util;

import com.fenrofen.sdk.bean.DiscountsInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DiscountsTypeToken extends TypeToken<List<DiscountsInfo>> {
    public DiscountsTypeToken() {
    }
}
