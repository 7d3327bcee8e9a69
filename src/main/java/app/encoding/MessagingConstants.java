package app.encoding;

/**
 * Has no members and, being abstract, cannot be created.
 */
public abstract class MessagingConstants {
}
