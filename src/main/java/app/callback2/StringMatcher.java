/*
 * Single-method predicate that decides whether a given string key matches.
 */
package app.callback2;

@FunctionalInterface
public interface StringMatcher {

    boolean matches(String key);

}
