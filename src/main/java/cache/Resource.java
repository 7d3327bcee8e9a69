/*
 * Contract for a named, URL-addressed item with headers, a start action, and ready and closed
 * states.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

public interface Resource {
  
  String getUrl();
  String getName();
  boolean isReady();
  void setHeaders(Map headers);
  HashMap getHeaders();
  void start();
  boolean isClosed();
}
