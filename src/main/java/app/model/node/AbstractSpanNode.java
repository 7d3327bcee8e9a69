/*
 * Abstract NamedObject subclass adding no members of its own.
 */
package app.model.node;

import app.core.NamedObject;

public abstract class AbstractSpanNode extends NamedObject {
}
