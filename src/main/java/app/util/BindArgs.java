/*
 * Captures the generic type List<DiscountsInfo> so Gson can deserialize that list.
 */
package app.util;

import com.fenrofen.sdk.bean.DiscountsInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class BindArgs extends TypeToken<List<DiscountsInfo>> {
    public BindArgs() {
    }
}
