/*
 * Reads the oldest queued entry from shared configuration and parses it into an o0OOO0o_2, or null
 * when nothing usable is queued.
 */
package com.google.firebase.messaging;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

import shared.OpenHelperConfig;

public final class o0Oo0oo_2 {
    public static WeakReference OooO0O0;
    public OpenHelperConfig OooO00o;

    public final synchronized o0OOO0o_2 OooO00o() {
        OpenHelperConfig binding = this.OooO00o;
        String entry;
        // Locks the deque itself, so the peek is serialized with any other code that also locks
        // that deque; peek leaves the entry in place.
        synchronized ((ArrayDeque) binding.getQuaternary()) {
            entry = (String) ((ArrayDeque) binding.getQuaternary()).peek();
        }
        Pattern pattern = o0OOO0o_2.OooO0Oo;
        boolean empty = TextUtils.isEmpty(entry);
        o0OOO0o_2 operation = null;
        if (!empty) {
            // An entry holds exactly two parts joined by "!"
            String[] parts = entry.split("!", -1);
            // With limit -1, trailing empties are kept, so "a!" gives ["a", ""] and is accepted,
            // while "a!b!c" gives three parts and yields null.
            if (parts.length == 2) {
                operation = new o0OOO0o_2(parts[0], parts[1]);
            }
        }
        return operation;
    }
}
