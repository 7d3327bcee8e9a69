/*
 * MessageViewModel sets either text or code, leaving the other at its default.
 */
package app.ui;

public final class MessageEvent {
    public String text;
    public int code;
}
