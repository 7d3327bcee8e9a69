/*
 * Single-method source of a value, handed out as an Object by getValue.
 */
package analytics.upload;

public interface Supplier {
    Object getValue();
}
