/*
 * Second Gson type token for List<String>, built the same way.
 */
package app.zaldavo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListTypeTokenAlt extends TypeToken<List<String>> {
	public StringListTypeTokenAlt(){}
}
