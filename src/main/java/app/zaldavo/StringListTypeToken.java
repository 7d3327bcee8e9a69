/*
 * Gson type token that keeps the generic type List<String> at runtime.
 */
package app.zaldavo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListTypeToken extends TypeToken<List<String>> {
	public StringListTypeToken(){}
}
