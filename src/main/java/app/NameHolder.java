package app;

/**
 * Holds one mutable name string, null until a caller assigns it.
 */
public final class NameHolder {
    public String name;
}
