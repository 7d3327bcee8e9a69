package app.model.value;

import app.model.node.KTypeBase;

/**
 * A value's reader, handed to NodeVisitor.readValue; a MultiValue is one built of several.
 * descriptor is the type it reads; deserialize reads one value from the decoder given.
 */
public interface Value {
    KTypeBase getDescriptor();

    Object deserialize(Object decoder);
}
