package bus;

/** Posted when the AI search result prompt is to be shown (see app.handler.PushDispatcher kind 1). */
public final class StatusChangeEvent {
}
