package app.image2;

/**
 * Empty marker interface with no members.
 */
public interface PhotoMarker {

}
