/*
 * Read-only contract for a described type: text, optionality, named indexed children with
 * annotations, flags and deprecation.
 */
package app.model.node;

import java.util.List;

import app.core.NamedObject;

public interface KTypeBase {
    String getText();
    boolean isOptional();
    int indexOfName(String name);
    NamedObject getType();
    String nameAt(int index);
    int size();
    List getChildren(int index);
    KTypeBase getChild(int index);
    boolean isDeprecated();
    boolean hasFlag(int flag);
    List getAnnotations();
}
