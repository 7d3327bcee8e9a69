/*
 * Holds one public, non-final static string that starts as "bell-call" and that any code can
 * reassign.
 */
package app.core;

public abstract class ZaldaVoSettings {
    /**
     * zaldavo params
     **/
    public static String zaldaVoName = "bell-call";
}
