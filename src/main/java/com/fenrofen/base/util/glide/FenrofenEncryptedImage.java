package com.fenrofen.base.util.glide;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An encrypted picture to load: its address and the keys that may decrypt it. A null key set
 * becomes an empty one; a given set is copied.
 */
public class FenrofenEncryptedImage {
    final String url;
    final Set<String> decKeySet;

    public FenrofenEncryptedImage(String url, Set<String> decKeySet) {
        this.url = url;
        this.decKeySet = decKeySet == null ? Collections.emptySet() : new HashSet<>(decKeySet);
    }
}
