/*
 * Declares a single mapping from any object to an int.
 */
package app.cache4;

public interface IntMapper {

    int map(Object value);
}
