/*
 * Final class with no members, so it holds no state.
 */
package com.dormelin.weeye.widget.media;

public final class MediaUtils {
}
