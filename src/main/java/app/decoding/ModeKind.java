package app.decoding;

/**
 * How a structure is written in JSON: an object, a list, a map (key, value, key, value ... between
 * braces) or a polymorphic value (a list of type and value). nodeKind opens it, endToken closes it.
 */
public enum ModeKind {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    POLY_OBJ('[', ']');

    public final char nodeKind;
    public final char endToken;

    ModeKind(char nodeKind, char endToken) {
        this.nodeKind = nodeKind;
        this.endToken = endToken;
    }
}
