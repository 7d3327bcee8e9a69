/*
 * Glide model pairing an image URL with a set of decryption key strings.
 */
package com.dormelin.weeye.utils.glide;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FenrofenEncryptedImage {
    final String url;
    final Set<String> decKeySet;
    public FenrofenEncryptedImage(String url) {
        this(url, null);
    }

    public FenrofenEncryptedImage(String url, Set<String> decKeySet) {
        this.url = url;
        // Key set is never null: null gives an empty set, else a private copy the caller can't
        // later change.
        if (decKeySet == null) {
            this.decKeySet = Collections.emptySet();
        } else {
            this.decKeySet = new HashSet<>(decKeySet);
        }
    }
}
