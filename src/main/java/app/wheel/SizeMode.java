package app.wheel;

/**
 * Constants compare by declaration order. Inserting one shifts the ordinals of those after it.
 */
public enum SizeMode {
  FILL,
  WRAP
}
