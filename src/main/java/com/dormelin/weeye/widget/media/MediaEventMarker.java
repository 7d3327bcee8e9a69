/*
 * Declares no methods; any class may implement it as a marker.
 */
package com.dormelin.weeye.widget.media;

public interface MediaEventMarker {
}
