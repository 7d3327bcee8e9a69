package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * A fragment transaction on one FragmentManager: the operations are queued on the manager's own
 * transaction (OooO00o is its list of operations) and run when it is committed.
 */
public final class OooO00o_2 {
    public final FragmentTransaction transaction;
    public final ArrayList OooO00o;

    public OooO00o_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
        this.OooO00o = transaction.mOps;
    }

    /** Adds the fragment to the container. */
    public void OooO0O0(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
    }

    /** Adds to the back stack under name. */
    public void OooO0Oo(String name) {
        transaction.addToBackStack(name);
    }

    /** Adds the fragment to the container under tag; op 1 is an add. */
    public void OooO0o0(int containerViewId, Fragment fragment, String tag, int op) {
        if (op != 1) {
            throw new IllegalArgumentException("Unsupported op " + op);
        }
        transaction.add(containerViewId, fragment, tag);
    }

    /** Replaces whatever is in the container with the fragment. */
    public void OooO0oO(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
    }

    /** Caps the fragment's lifecycle at state. */
    public void OooO0oo(Fragment fragment, Lifecycle.State state) {
        transaction.setMaxLifecycle(fragment, state);
    }

    /** Commits, allowing state loss when asked. */
    public int OooOO0(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    /** Commits at once, allowing state loss. */
    public void OooOO0O() {
        transaction.commitNowAllowingStateLoss();
    }

    public void OooOOO0(Fragment fragment) {
        transaction.hide(fragment);
    }

    public void OooOOOO(Fragment fragment) {
        transaction.show(fragment);
    }
}
