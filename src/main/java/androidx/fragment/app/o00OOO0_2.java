package androidx.fragment.app;

public final class o00OOO0_2 {

    private o00OOO0_2() {
    }

    /** Starts a transaction on the manager; both arguments are the same manager. */
    public static OooO00o_2 OooO0O0(FragmentManager fragmentManager, FragmentManager sameManager) {
        return new OooO00o_2(fragmentManager);
    }
}
