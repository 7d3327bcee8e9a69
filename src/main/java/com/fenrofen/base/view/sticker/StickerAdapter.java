package com.fenrofen.base.view.sticker;

/**
 * Marker type with no members; FileBrowseAdapter implements it, and nothing calls through it.
 */
public interface StickerAdapter {
}
