/*
 * Gson TypeToken subclass that captures List<Integer>, so the element type survives erasure.
 */
package app.util;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class IntegerListTypeToken extends TypeToken<List<Integer>> {
      public IntegerListTypeToken() {
      }
}
