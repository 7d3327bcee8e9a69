/*
 * Declares an empty interface carrying no methods for its implementers.
 */
package app.guide;

public interface Tag {
}
