package event;

/**
 * Posted on the app's EventBus once the user has chosen the new or the previous preview UI, so
 * screens that draw it can refresh.
 */
public final class UiChangedEvent {
}
