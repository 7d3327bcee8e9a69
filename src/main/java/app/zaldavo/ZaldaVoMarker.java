package app.zaldavo;

/**
 * Marker interface without members.
 */
public interface ZaldaVoMarker {}
