package app.zaldavo;

/**
 * Marks one stop-preview request (and the network receiver's registration): it carries no data,
 * its holders only pass it along or check that one is set.
 */
public final class StopPreviewToken {
}
