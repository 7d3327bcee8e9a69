package bus;

/**
 * Posted on the app's bus when the pet feeder's feeding has changed (a meal given or the plan
 * changed); the feeder page (ValviViaFragment) asks the feed status again on it.
 */
public final class PetFeedEvent {
}
