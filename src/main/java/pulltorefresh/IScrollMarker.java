package pulltorefresh;

/**
 * Marker interface.
 */
public interface IScrollMarker {


}
