/*
 * Reports one request's result: URL, status code, exception, response body and headers.
 */
package analytics.upload;

import java.util.Map;

public interface ResponseCallback {
  void onResult(String url, int statusCode, Throwable exception, byte[]
      responseBody, Map responseHeaders);
}
