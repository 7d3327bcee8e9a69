package app.zaldavo;

/**
 * The host contract of the hunting camera's play fragments: HuntingPlayActivity implements it, and
 * the fragments take their host as it when they attach (their calls go to the activity itself).
 */
public interface NoOpListener {
}
