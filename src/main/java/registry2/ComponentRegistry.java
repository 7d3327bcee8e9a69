/*
 * Registers an Encoder per class, returning a registry so calls chain.
 */
package registry2;

import app.encoding.Encoder;

public interface ComponentRegistry {
  public ComponentRegistry register(
    Class clazz,
    Encoder encoder
  );
}
