/*
 * Abstract NamedObject subclass with no members; ElementKind extends it.
 */
package app.model.node;

import app.core.NamedObject;

public abstract class KindBase extends NamedObject {
}
