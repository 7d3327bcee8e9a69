/*
 * Keeps one static, insertion-ordered set without duplicates, which any caller can reach.
 */
package app.registry;

import java.util.LinkedHashSet;

public abstract class ObserverRegistry {

    public static final LinkedHashSet registry = new LinkedHashSet<>();

}
