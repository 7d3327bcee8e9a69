package controlmessage;

/**
 * A message sent to a play-control view that answers queries (app.filter.ItemFilter): a type and
 * its arguments. The record views read type 0 as "is it recording?" (no arguments) and type 1 as
 * "show this state" (args[0] whether recording is possible, args[1] whether it is running).
 */
public final class Command {
    public final int type;
    public final Object[] args;

    public Command(int type, Object... args) {
        this.type = type;
        this.args = args;
    }
}
