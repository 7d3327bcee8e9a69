package androidx.lifecycle;

/**
 * The lifecycle of the whole process (as ProcessLifecycleOwner's): CREATED while no activity is
 * started, STARTED while one is. OooooO0 is the one owner, OoooOoo its registry;
 * activitytrack.ActivityCounter moves it.
 */
public final class o0000O0O_2 implements LifecycleOwner {

    public static final o0000O0O_2 OooooO0 = new o0000O0O_2();

    public final Registry OoooOoo = new Registry(this);

    private o0000O0O_2() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return OoooOoo;
    }

    /** The registry; OooO00o adds an observer, which is brought to the current state at once. */
    public static final class Registry extends LifecycleRegistry {

        Registry(LifecycleOwner owner) {
            super(owner);
            setCurrentState(Lifecycle.State.CREATED);
        }

        public void OooO00o(LifecycleObserver observer) {
            addObserver(observer);
        }
    }
}
