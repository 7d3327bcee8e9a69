/*
 * Holds one shared ActionDispatcher, created once when the class loads.
 */
package cache;

import app.dispatch4.ActionDispatcher;

public abstract class Constants {

  public static final ActionDispatcher DEFAULT_BUFFER =
      new ActionDispatcher(9);

}
