/*
 * Holds two strings; as extras it selects the producer's second branch.
 */
package app.thumbnail;

/**
 * @ClassName ThumbnailKeyPair
 */
public final  class ThumbnailKeyPair {

    public String firstValue;
    public String secondValue;
}
