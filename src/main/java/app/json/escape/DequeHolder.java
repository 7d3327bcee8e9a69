/*
 * Exposes one shared instance whose inherited OoooOOO field starts as an empty Kotlin ArrayDeque.
 */
package app.json.escape;

import androidx.core.view.o00_2;

import kotlin.collections.ArrayDeque;

public final class DequeHolder extends o00_2 {

    public static final DequeHolder instance;

    static {
        DequeHolder holder = new DequeHolder();
        holder.OoooOOO = new ArrayDeque<>();
        instance = holder;
    }
}
