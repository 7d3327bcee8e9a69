package eventbus;

/**
 * Posted on the app's RxBus when a lock user has been added; the screens of the add-user flow
 * (LockAddUserActivity) close when they see it.
 */
public final class LockUserEvent {
}
