package pulltorefresh;

/**
 * Marker interface.
 */
public interface IRefreshMarker {

}
