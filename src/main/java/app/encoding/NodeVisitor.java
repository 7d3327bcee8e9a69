/*
 * Callbacks that count an o000000_2 node or visit it with a path set.
 */
package app.encoding;

import com.google.common.util.concurrent.o000000_2;

import java.util.Set;

public abstract class NodeVisitor {
    public abstract int count(o000000_2 node);

    public abstract void visit(o000000_2 node, Set path);
}
