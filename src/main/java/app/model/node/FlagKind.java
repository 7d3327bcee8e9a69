/*
 * Two distinct FlagKind singletons with no state of their own.
 */
package app.model.node;

import app.core.NamedObject;

public final class FlagKind extends NamedObject {

    public static final FlagKind FIRST = new FlagKind();
    public static final FlagKind SECOND = new FlagKind();
}
