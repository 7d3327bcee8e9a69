package app.loader;

import android.content.Context;

/**
 * Gives a module's version; {@code app.util.CommandMessage} implements it and {@code app.flags.FlagValueProvider} calls it.
 */
public interface ModuleVersionResolver {
    int resolveVersion(Context context, String name);

    int resolveVersionWithUpdate(Context context, String name, boolean allowUpdate);
}
