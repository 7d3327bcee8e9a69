package app.decoding;

import app.core.NamedObject;
import app.format.JsonFormat;
import app.model.node.ElementKind;
import app.model.node.FlagKind;
import app.model.node.KTypeBase;

/**
 * Helpers of the JSON reader: how a type is written (getKind), the class of a character (classify),
 * the trailing-comma error and the key of the alternative-names table.
 */
public final class ActionHandler {
    /** Key of a type's alternative-names table in JsonFormat.schemaCache. */
    public static final Object namesKey = new Object();

    private ActionHandler() {
    }

    /** Polymorphic types are read as POLY_OBJ, lists as LIST, maps as MAP, the rest as OBJ. */
    public static ModeKind getKind(KTypeBase descriptor, JsonFormat json) {
        NamedObject kind = descriptor.getType();
        if (kind instanceof FlagKind) {
            return ModeKind.POLY_OBJ;
        }
        if (kind == ElementKind.SECOND) {
            return ModeKind.LIST;
        }
        if (kind == ElementKind.THIRD) {
            return ModeKind.MAP;
        }
        return ModeKind.OBJ;
    }

    /**
     * 0 other, 1 quote, 2 backslash, 3 whitespace, 4 comma, 5 colon, 6 and 7 braces, 8 and 9
     * brackets; 127 for a control character.
     */
    public static byte classify(char c) {
        switch (c) {
            case '"':
                return 1;
            case '\\':
                return 2;
            case ' ':
            case '\t':
            case '\n':
            case '\r':
                return 3;
            case ',':
                return 4;
            case ':':
                return 5;
            case '{':
                return 6;
            case '}':
                return 7;
            case '[':
                return 8;
            case ']':
                return 9;
            default:
                return c < ' ' ? (byte) 127 : 0;
        }
    }

    public static void failTrailingComma(JsonLexer lexer, String entity) {
        lexer.fail("Trailing comma before the end of JSON " + entity, lexer.position - 1);
    }

    /** Both the type and the format must be given. */
    public static void checkNaming(KTypeBase descriptor, JsonFormat json) {
        if (descriptor == null || json == null) {
            throw new NullPointerException("descriptor and format are required");
        }
    }
}
