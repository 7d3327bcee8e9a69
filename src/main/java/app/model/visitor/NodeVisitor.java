/*
 * Contract for reading from a KTypeBase by index as objects, ints, longs or strings, with count
 * and skip; Companion points to the shared ReaderHolder.
 */
package app.model.visitor;

import app.model.node.KTypeBase;
import app.model.value.Value;

public interface NodeVisitor {
    ReaderHolder Companion = ReaderHolder.instance;

    Object readValue(KTypeBase value, int index, Value offset, Object value2);

    Object readDefault(KTypeBase value, int index, Value offset, Object value2);

    void skip(KTypeBase value);

    int readInt(KTypeBase value, int index);

    String readString(KTypeBase value, int index);
    int count(KTypeBase value);
    long readLong(KTypeBase value, int index);
}
