package app.filter;

import controlmessage.Command;

/**
 * Takes a play-control command and returns a boxed Boolean result.
 */
public interface ItemFilter {
    Boolean test(Command command);
}
