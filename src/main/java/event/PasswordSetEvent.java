package event;

/**
 * Posted on the app's EventBus once a device's video password has been set and stored, so screens
 * showing that password state can refresh.
 */
public final class PasswordSetEvent {
}
