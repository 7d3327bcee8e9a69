/*
 * Holds two shared int arrays of attribute ids, one with three entries and one with one.
 */
package app.main;

/**
 * Styleable attribute id arrays.
 */
public abstract class AttrIds {
    public static final int[] TEXT_ATTRS = {
            2130970194, 2130970255,
            2130970285
    };
    public static final int[] ICON_ATTRS = {2130969308};
}
