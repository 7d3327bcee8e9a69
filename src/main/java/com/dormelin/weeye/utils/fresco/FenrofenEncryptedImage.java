/*
 * Holds candidate decryption keys for one encrypted image request; the constructor turns a null
 * set into an empty one and otherwise copies the caller's keys.
 */
package com.dormelin.weeye.utils.fresco;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class FenrofenEncryptedImage {

    // 深拷贝
    final Set<String> decKeySet;

    public FenrofenEncryptedImage(@Nullable Set<String> decKeySet) {
        if (decKeySet==null){
            this.decKeySet = Collections.emptySet();
        }else {
            this.decKeySet = new HashSet<>(decKeySet);
        }
    }

}
