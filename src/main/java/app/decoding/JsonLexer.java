package app.decoding;

import app.callback11.PathStack;
import app.model.serial.SerializationException;

/**
 * Reads JSON text token by token: source is the text, position the next character to read,
 * buffer the path of the structures open (for error messages).
 */
public final class JsonLexer {
    public final String source;
    public int position;
    public final PathStack buffer = new PathStack();

    public JsonLexer(String source) {
        this.source = source;
    }

    /** pos, or -1 at the end of the text. */
    public int prefetch(int pos) {
        return pos < source.length() ? pos : -1;
    }

    /** Skips whitespace from position; returns the new position. */
    public int nullPosition() {
        // AppManager sets position to -1 when the text ends after an opening bracket.
        int pos = position < 0 ? source.length() : position;
        while (pos < source.length() && ActionHandler.classify(source.charAt(pos)) == 3) {
            pos++;
        }
        position = pos;
        return pos;
    }

    /** Takes the next character, which must be expected. */
    public void acquire(char expected) {
        int pos = nullPosition();
        if (pos >= source.length()) {
            fail("Expected '" + expected + "', but had 'EOF' instead", pos);
        }
        char c = source.charAt(pos);
        if (c != expected) {
            fail("Expected '" + expected + "', but had '" + c + "' instead", pos);
        }
        position = pos + 1;
    }

    /** Takes a comma if one comes next. */
    public boolean consumeComma() {
        int pos = nullPosition();
        if (pos < source.length() && source.charAt(pos) == ',') {
            position = pos + 1;
            return true;
        }
        return false;
    }

    /** Whether a value (not a closing token, colon or comma, nor the end) comes next. */
    public boolean hasNextValue() {
        int pos = nullPosition();
        if (pos >= source.length()) {
            return false;
        }
        char c = source.charAt(pos);
        return c != '}' && c != ']' && c != ':' && c != ',';
    }

    public String readKey() {
        return readString();
    }

    /** A quoted string, with its escapes resolved. */
    public String readString() {
        acquire('"');
        StringBuilder sb = new StringBuilder();
        int pos = position;
        while (true) {
            if (pos >= source.length()) {
                fail("Unexpected EOF", pos);
            }
            char c = source.charAt(pos++);
            if (c == '"') {
                break;
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            if (pos >= source.length()) {
                fail("Unexpected EOF after escape character", pos);
            }
            char e = source.charAt(pos++);
            switch (e) {
                case 'b': sb.append('\b'); break;
                case 't': sb.append('\t'); break;
                case 'n': sb.append('\n'); break;
                case 'f': sb.append('\f'); break;
                case 'r': sb.append('\r'); break;
                case 'u':
                    if (pos + 4 > source.length()) {
                        fail("Unexpected EOF during unicode escape", pos);
                    }
                    try {
                        sb.append((char) Integer.parseInt(source.substring(pos, pos + 4), 16));
                    } catch (NumberFormatException ex) {
                        fail("Invalid unicode escape", pos);
                    }
                    pos += 4;
                    break;
                default:
                    sb.append(e);
            }
        }
        position = pos;
        return sb.toString();
    }

    /** An integer, quoted or not; fails on anything else and on overflow. */
    public long decodeLong() {
        int pos = nullPosition();
        boolean quoted = pos < source.length() && source.charAt(pos) == '"';
        if (quoted) {
            pos++;
        }
        int start = pos;
        if (pos < source.length() && source.charAt(pos) == '-') {
            pos++;
        }
        while (pos < source.length() && Character.isDigit(source.charAt(pos))) {
            pos++;
        }
        String digits = source.substring(start, pos);
        if (digits.isEmpty() || digits.equals("-")) {
            fail("Expected numeric literal", start);
        }
        if (quoted) {
            if (pos >= source.length() || source.charAt(pos) != '"') {
                fail("Expected closing quotation mark", pos);
            }
            pos++;
        }
        long value = 0;
        try {
            value = Long.parseLong(digits);
        } catch (NumberFormatException e) {
            fail("Numeric value overflow", start);
        }
        position = pos;
        return value;
    }

    public void fail(String message) {
        fail(message, position);
    }

    public void fail(String message, int at) {
        failAt(at, message, "");
    }

    /** Always throws, naming the offset, the path read so far and the hint. */
    public void failAt(int at, String message, String hint) {
        String text = "Unexpected JSON token at offset " + at + ": " + message + " at path: " + buffer.describe();
        if (hint != null && !hint.isEmpty()) {
            text = text + "\n" + hint;
        }
        throw new SerializationException(null, text, null);
    }
}
