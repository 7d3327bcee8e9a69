/*
 * Keeps the PreferenceHeaderFragmentCompat given to its constructor in a public final field.
 */
package androidx.preference;

public final class Oooo0_2 {
    public final PreferenceHeaderFragmentCompat OooO00o;

    public Oooo0_2(PreferenceHeaderFragmentCompat preferenceFragment) {
        this.OooO00o = preferenceFragment;
    }
}
