/*
 * Carries candidate decryption keys as a Fresco caller context; a null set becomes an empty one,
 * otherwise the keys are copied.
 */
package com.fenrofen.base.util.fresco;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class FenrofenEncryptedImage {

    final Set<String> decKeySet;

    public FenrofenEncryptedImage(Set<String> decKeys) {
        if (decKeys == null) {
            this.decKeySet = Collections.emptySet();
        } else {
            this.decKeySet = new HashSet<>(decKeys);
        }
    }
}
