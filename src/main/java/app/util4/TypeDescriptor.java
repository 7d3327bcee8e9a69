/*
 * Parses JVM type descriptors held in a char array and turns them back into Java source names.
 * parseAt reads one descriptor at an offset. It returns a shared constant for the void and
 * primitive codes, or a new instance of sort 9 for arrays or sort 10 for object types, whose
 * offset and length index the same array. toJavaName reads that slice back, and fromDescriptor
 * starts parsing at index 0 of a string.
 */
package app.util4;

public final class TypeDescriptor {
    /**
     * Shared instances for sorts 0 to 8; they carry no char array, so toJavaName names them from
     * sort alone.
     */
    public static final TypeDescriptor VOID = new TypeDescriptor(0, null, 1443168256, 1);
    public static final TypeDescriptor BOOLEAN = new TypeDescriptor(1, null, 1509950721, 1);
    public static final TypeDescriptor CHAR = new TypeDescriptor(2, null, 1124075009, 1);
    public static final TypeDescriptor BYTE = new TypeDescriptor(3, null, 1107297537, 1);
    public static final TypeDescriptor SHORT = new TypeDescriptor(4, null, 1392510721, 1);
    public static final TypeDescriptor INT = new TypeDescriptor(5, null, 1224736769, 1);
    public static final TypeDescriptor FLOAT = new TypeDescriptor(6, null, 1174536705, 1);
    public static final TypeDescriptor LONG = new TypeDescriptor(7, null, 1241579778, 1);
    public static final TypeDescriptor DOUBLE = new TypeDescriptor(8, null, 1141048066, 1);

    /**
     * 0 to 8 are void and the primitives, 9 an array, 10 an object type.
     */
    public final int sort;
    public final char[] chars;
    /**
     * For sort 9 this is the index of the first '['; for sort 10 it is the index just after 'L';
     * toJavaName ignores it for the constants.
     */
    public final int offset;
    /**
     * Sort 9 covers the whole array descriptor, including any ';'; sort 10 covers only the
     * internal name, without 'L' or ';'.
     */
    public final int length;

    public TypeDescriptor(int sort, char[] buf, int offset, int len) {
        this.sort = sort;
        this.chars = buf;
        this.offset = offset;
        this.length = len;
    }

    /**
     * Only the first descriptor in the string is parsed; any trailing characters are ignored.
     */
    public static TypeDescriptor fromDescriptor(String descriptor) {
        return parseAt(0, descriptor.toCharArray());
    }

    public final String toJavaName() {
        int s = this.sort;
        int off = this.offset;
        char[] buf = this.chars;
        switch (s) {
            case 0:
                return "void";
            case 1:
                return "boolean";
            case 2:
                return "char";
            case 3:
                return "byte";
            case 4:
                return "short";
            case 5:
                return "int";
            case 6:
                return "float";
            case 7:
                return "long";
            case 8:
                return "double";
            case 9: {
                int depth = 1;
                while (buf[off + depth] == '[') {
                    depth++;
                }
                TypeDescriptor element = parseAt(off + depth, buf);
                StringBuilder sb = new StringBuilder(element.toJavaName());
                int remaining = depth;
                // This scan starts where the count stopped, on a non-'[' character, so remaining
                // ends equal to depth.
                while (true) {
                    char ch = buf[off + remaining];
                    if (ch != '[') {
                        break;
                    }
                    remaining++;
                }
                while (remaining > 0) {
                    sb.append("[]");
                    remaining--;
                }
                return sb.toString();
            }
            default: {
                // The sort-10 slice is the internal name with slashes turned into dots:
                // java/lang/String becomes java.lang.String.
                String javaName = new String(buf, off, this.length);
                return javaName.replace('/', '.');
            }
        }
    }

    /**
     * Reads only the descriptor starting at offset. Any character not listed, 'L' included, is
     * treated as an object type and scanned up to the next ';'. Without a ';' the scan runs past
     * the array and throws ArrayIndexOutOfBoundsException.
     */
    public static TypeDescriptor parseAt(int offset, char[] buf) {
        char c = buf[offset];
        switch (c) {
            case 'F':
                return FLOAT;
            case 'S':
                return SHORT;
            case 'V':
                return VOID;
            default:
                switch (c) {
                    case 'I':
                        return INT;
                    case 'J':
                        return LONG;
                    case 'Z':
                        return BOOLEAN;
                    case '[': {
                        int depth = 1;
                        char ch;
                        while (true) {
                            ch = buf[offset + depth];
                            if (ch != '[') break;
                            depth++;
                        }
                        // An object element makes the length run through its ';':
                        // [Ljava/lang/Object; at offset 0 ends with depth 18 and length 19, the
                        // whole descriptor.
                        if (ch == 'L') {
                            do {
                                depth++;
                            } while (buf[offset + depth] != ';');
                        }
                        return new TypeDescriptor(9, buf, offset, depth + 1);
                    }
                    default:
                        switch (c) {
                            case 'B':
                                return BYTE;
                            case 'C':
                                return CHAR;
                            case 'D':
                                return DOUBLE;
                            default: {
                                // Ljava/lang/String; at offset 0 stops on ';' at depth 17, giving
                                // start 1 and length 16.
                                int start = offset + 1;
                                int depth = 1;
                                while (true) {
                                    char ch = buf[offset + depth];
                                    if (ch == ';') {
                                        return new TypeDescriptor(10, buf, start, depth - 1);
                                    }
                                    depth++;
                                }
                            }
                        }
                }
        }
    }
}
