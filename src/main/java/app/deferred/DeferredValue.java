package app.deferred;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import app.model.node.KTypeBase;

/**
 * A value computed when first asked for. Kind 7: the alternative names of a type's elements
 * (first: the type), each mapped to its element's index -- the names an element's annotations
 * give through a names() method.
 */
public final class DeferredValue {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredValue(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public Object compute() {
        KTypeBase descriptor = (KTypeBase) first;
        HashMap<String, Integer> names = new HashMap<>();
        for (int i = 0; i < descriptor.size(); i++) {
            List annotations = descriptor.getChildren(i);
            if (annotations == null) {
                continue;
            }
            for (Object annotation : annotations) {
                try {
                    Method method = annotation.getClass().getMethod("names");
                    Object value = method.invoke(annotation);
                    if (value instanceof String[]) {
                        for (String name : (String[]) value) {
                            names.put(name, i);
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    // an annotation without names() gives no alternative name
                }
            }
        }
        return names;
    }
}
