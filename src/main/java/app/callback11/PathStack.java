package app.callback11;

import java.util.Arrays;

import app.decoding.Marker;
import app.model.node.ElementKind;
import app.model.node.KTypeBase;

/**
 * Where a JSON reader is: one level per open structure, each with its type (or the map key being
 * read) in stack and the element position in indices; depth is the top level (-1: none open).
 */
public final class PathStack {
    public Object stack = new Object[8];
    public Object indices;
    public int depth = -1;

    public PathStack() {
        int[] positions = new int[8];
        Arrays.fill(positions, -1);
        indices = positions;
    }

    /** The path as "$.field[2]['key']". */
    public String describe() {
        StringBuilder sb = new StringBuilder("$");
        Object[] levels = (Object[]) stack;
        int[] positions = (int[]) indices;
        for (int i = 0; i <= depth; i++) {
            Object level = levels[i];
            if (level instanceof KTypeBase) {
                KTypeBase type = (KTypeBase) level;
                // a list shows its position, anything else the name of the element read
                if (type.getType() == ElementKind.SECOND) {
                    if (positions[i] != -1) {
                        sb.append('[').append(positions[i]).append(']');
                    }
                } else if (positions[i] >= 0) {
                    sb.append('.').append(type.nameAt(positions[i]));
                }
            } else if (level != Marker.placeholder) {
                sb.append("['").append(level).append("']");
            }
        }
        return sb.toString();
    }
}
