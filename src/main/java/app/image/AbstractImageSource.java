/*
 * Declares an empty abstract base class with no fields, methods or behavior.
 */
package app.image;

public abstract class AbstractImageSource {
}
