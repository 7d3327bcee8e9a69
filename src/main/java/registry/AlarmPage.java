package registry;

/**
 * Finds the class registered under a key (an xml intent type, as ClickIntentLayout reads it) in the
 * process-wide {@link Registry#registry}.
 */
public final class AlarmPage {

    private AlarmPage() {
    }

    /**
     * The class stored under key when it is a subtype of base; null when the key holds nothing or
     * another kind.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> findClass(Class<T> base, String key) {
        Object found = Registry.registry.get(key);
        if (found instanceof Class && base.isAssignableFrom((Class<?>) found)) {
            return (Class<? extends T>) found;
        }
        return null;
    }
}
