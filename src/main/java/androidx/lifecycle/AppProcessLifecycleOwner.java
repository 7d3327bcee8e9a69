package androidx.lifecycle;

/**
 * The lifecycle of the whole process (as ProcessLifecycleOwner's): CREATED while no activity is
 * started, STARTED while one is. INSTANCE is the one owner, registry its registry;
 * activitytrack.ActivityCounter moves it.
 */
public final class AppProcessLifecycleOwner implements LifecycleOwner {

    public static final AppProcessLifecycleOwner INSTANCE = new AppProcessLifecycleOwner();

    public final Registry registry = new Registry(this);

    private AppProcessLifecycleOwner() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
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
