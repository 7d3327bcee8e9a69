/*
 * Gson TypeToken subclass that captures ArrayList<String> for generic deserialization.
 */
package app.util;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
      public StringListTypeToken() {
      }
}
