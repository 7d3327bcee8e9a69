/*
 * Renders a chain of parent-linked nodes as JSONPath-style text, and the root prints as $. Only
 * value and parent shape the text: an Integer value prints as [n], null as .null, and anything
 * else as .name. The name is escaped when it holds any character up to 128 that is not an ASCII
 * letter or digit.
 */
package app.devicecontrol;

public final class JsonPath {
    public final Object key;
    public final JsonPath parent;
    public final int index;
    public final Object value;

    public JsonPath(JsonPath jsonPath, Object obj, Object obj2, int i) {
        this.parent = jsonPath;
        this.key = obj;
        this.value = obj2;
        this.index = i;
    }

    /**
     * Recurses to the root first, so segments come out root to leaf. Example: root, then value
     * "items", then value 2 gives $.items[2], while a Long 2 gives $.2.
     */
    public final void appendTo(StringBuilder sb) {
        JsonPath jsonPath = this.parent;
        if (jsonPath == null) {
            sb.append('$');
            return;
        }
        jsonPath.appendTo(sb);
        Object obj = this.value;
        boolean z = true;
        if (obj == null) {
            sb.append(".null");
        } else if (obj instanceof Integer) {
            sb.append('[');
            sb.append(((Integer) obj).intValue());
            sb.append(']');
        } else {
            sb.append('.');
            String obj2 = obj.toString();
            int i = 0;
            while (true) {
                if (i >= obj2.length()) {
                    break;
                }
                char charAt = obj2.charAt(i);
                // a name with any character other than letters, digits or non-ASCII is written escaped
                if ((charAt < '0' || charAt > '9') && ((charAt < 'A' || charAt > 'Z') && ((charAt < 'a' || charAt > 'z') && charAt <= 128))) {
                    // Once escaping is needed, the whole name is rewritten. Letters, digits and
                    // chars above 128 are copied as is, a backslash becomes four backslashes, a
                    // double quote gets three before it, and any other such char gets two, so a-b
                    // prints with two backslashes before the hyphen.
                    for (int i2 = 0; i2 < obj2.length(); i2++) {
                        char charAt2 = obj2.charAt(i2);
                        if (charAt2 == '\\') {
                            sb.append('\\');
                            sb.append('\\');
                            sb.append('\\');
                        } else if ((charAt2 < '0' || charAt2 > '9') && ((charAt2 < 'A' || charAt2 > 'Z') && ((charAt2 < 'a' || charAt2 > 'z') && charAt2 <= 128))) {
                            if (charAt2 == '\"') {
                                sb.append('\\');
                            }
                            sb.append('\\');
                            sb.append('\\');
                        }
                        sb.append(charAt2);
                    }
                    z = false;
                    break;
                } else {
                    i++;
                }
            }
            if (z) {
                sb.append(obj2);
            }
        }
    }

    @Override
    public final String toString() {
        if (this.parent == null) {
            return "$";
        }
        StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.toString();
    }
}
