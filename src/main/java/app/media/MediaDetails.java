package app.media;

/**
 * What was read about a loaded picture beside its bitmap (LoadResult.details); no caller reads
 * anything of it yet.
 */
public final class MediaDetails {
}
