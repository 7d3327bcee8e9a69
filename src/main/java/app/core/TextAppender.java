package app.core;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public abstract class TextAppender {
    /**
     * A non-null transform wins over every other rule, even for a null value; otherwise null is
     * written as the text "null".
     */
    public static void appendValue(StringBuilder sb, Object value, Function1 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(value));
            return;
        }

        if (value == null) {
            sb.append((CharSequence) "null");
            return;
        }

        if (value instanceof CharSequence) {
            sb.append((CharSequence) value);
            return;
        }

        boolean isChar = value instanceof Character;
        if (isChar) {
            // Characters are appended as a single char rather than going through toString.
            sb.append(((Character) value).charValue());
            return;
        }

        String stringValue = value.toString();
        sb.append((CharSequence) stringValue);
    }
}
