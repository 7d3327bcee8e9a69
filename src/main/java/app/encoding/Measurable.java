/*
 * Contract for objects that report an int element count.
 */
package app.encoding;

public interface Measurable {
   int size();
}
