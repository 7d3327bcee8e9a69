/*
 * Appends each consumed Resource's URL and a trailing comma to the caller's StringBuilder, so URLs
 * a and b give a,b,. Any input that is not a Resource throws ClassCastException.
 */
package cache;

import java.util.function.Consumer;

public final class UrlCollector implements Consumer {

  public final StringBuilder builder;
  
  public UrlCollector(final StringBuilder builder) {
    this.builder = builder;
  }

  @Override
public final void accept(final Object r) {
    final StringBuilder buffer =
        this.builder;
    final String url = ((Resource) r).getUrl();
    final String s = url + ",";
    buffer.append(s);
  }
}
