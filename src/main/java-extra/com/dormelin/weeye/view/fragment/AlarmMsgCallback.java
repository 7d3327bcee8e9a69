package com.dormelin.weeye.view.fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import app.util4.TypeDescriptor;
import signatures.MethodTarget;
import signatures.ParamNameResult;

/**
 * The part of {@code AlarmMsgCallback} (src/main/java) that nothing constructs or calls: a class-file
 * reader that finds a method's parameter names (a copy of a JSON library's internals, with the
 * signatures.MethodTarget and ParamNameResult the tree lacks): the stream constructor,
 * readParameterNames and the readers they use; kept here, outside the build. Same fields as the
 * class in src/main/java.
 */
public final class AlarmMsgCallback {
    public final Object owner;
    public final Object bytes;
    public final Object offsets;
    public final boolean flag;
    public final int maxUtf8Length;
    public final int endOffset;

    // Reads the whole class file and records the offset of every constant pool entry.
    public AlarmMsgCallback(InputStream inputStream, boolean gotoArg) throws IOException {
        this.flag = gotoArg;
        // The stream is read fully into memory before any parsing; it is closed here only on
        // normal end of data, not when read throws.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (true) {
            int len = inputStream.read(buf);
            if (len != -1) {
                if (len > 0) {
                    byteArrayOutputStream.write(buf, 0, len);
                }
            } else {
                inputStream.close();
                this.bytes = byteArrayOutputStream.toByteArray();
                // Class file layout: magic at 0, versions at 4 and 6, constant pool count at 8,
                // first entry at 10. Slot 0 of the pool is unused, so the loop starts at index 1.
                int ctArrayLength = readUnsignedShort(8);
                this.offsets = new int[ctArrayLength];
                this.owner = new String[ctArrayLength];
                int offset = 10;
                int maxLength = 0;
                int index = 1;
                while (index < ctArrayLength) {
                    // Each offset points one byte past the tag, at the entry body, so readUtf8 can
                    // read the length directly there.
                    int start = ((int[]) this.offsets)[index] = offset + 1;
                    byte tag = ((byte[]) this.bytes)[offset];
                    int entrySize;
                    switch (tag) {
                        case 1:
                            // A UTF-8 entry is tag, two length bytes and the bytes themselves; a
                            // 5-byte string gives entrySize 8. The largest such size bounds the
                            // char buffer used later.
                            entrySize = 3 + readUnsignedShort(start);
                            maxLength = Math.max(maxLength, entrySize);
                            break;
                        case 3:
                        case 4:
                        case 18:
                            entrySize = 5;
                            break;
                        case 5:
                        case 6:
                            // long and double entries take two slots
                            index++;
                            entrySize = 9;
                            break;
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            entrySize = 5;
                            break;
                        case 15:
                            entrySize = 4;
                            break;
                        default:
                            // Tags not listed (class, string, method type and similar) are assumed
                            // to carry a single two-byte index.
                            entrySize = 3;
                            break;
                    }
                    offset += entrySize;
                    index++;
                }
                this.maxUtf8Length = maxLength;
                // endOffset is the start of access_flags, right after the constant pool; all later
                // offsets are relative to it.
                this.endOffset = offset;
                return;
            }
        }
    }

    // Collects the local variable names of the matching method into the target's result.
    public void readParameterNames(MethodTarget methodTarget) {
        // The buffer is sized from the largest UTF-8 entry, which is at least its decoded char
        // count since each char takes one or more bytes.
        char[] buf = new char[this.maxUtf8Length];
        int annotations = 0;
        int header = this.endOffset;
        if (this.flag) {
            // Interface count sits at endOffset+6 and each interface index takes 2 bytes, so 3
            // interfaces place the field count at endOffset+14.
            int pos = readUnsignedShort(header + 6) * 2 + header + 8;
            int count = readUnsignedShort(pos);
            while (count > 0) {
                int attrCount = readUnsignedShort(pos + 8);
                while (attrCount > 0) {
                    pos += readInt(pos + 12) + 6;
                    attrCount--;
                }
                count--;
                pos += 8;
            }
            int nextPos = pos + 2;
            int nextCount = readUnsignedShort(nextPos);
            while (nextCount > 0) {
                int attrCount = readUnsignedShort(nextPos + 8);
                while (attrCount > 0) {
                    nextPos += readInt(nextPos + 12) + 6;
                    attrCount--;
                }
                nextPos += 8;
                nextCount--;
            }
            int attrPos = nextPos + 2;
            int classAttrCount = readUnsignedShort(attrPos);
            // Only the first class attribute named RuntimeVisibleAnnotations is used; annotations
            // stays 0 when none is found.
            while (true) {
                if (classAttrCount <= 0) {
                    break;
                } else if ("RuntimeVisibleAnnotations".equals(readUtf8(attrPos + 2, buf))) {
                    annotations = attrPos + 8;
                    break;
                } else {
                    attrPos += readInt(attrPos + 4) + 6;
                    classAttrCount--;
                }
            }
        }
        int interfaceCount = readUnsignedShort(header + 6);
        int fieldsStart = header + 8;
        for (int index = 0; index < interfaceCount; index++) {
            fieldsStart += 2;
        }
        int fieldCount = readUnsignedShort(fieldsStart);
        int fieldPos = fieldsStart + 2;
        while (fieldCount > 0) {
            int attrCount = readUnsignedShort(fieldPos + 6);
            fieldPos += 8;
            while (attrCount > 0) {
                fieldPos += readInt(fieldPos + 2) + 6;
                attrCount--;
            }
            fieldCount--;
        }
        int methodCount = readUnsignedShort(fieldPos);
        int methodPos = fieldPos + 2;
        while (methodCount > 0) {
            int attrCount = readUnsignedShort(methodPos + 6);
            methodPos += 8;
            while (attrCount > 0) {
                methodPos += readInt(methodPos + 2) + 6;
                attrCount--;
            }
            methodCount--;
        }
        int classAttrCount = readUnsignedShort(methodPos);
        int classAttrPos = methodPos + 2;
        while (classAttrCount > 0) {
            classAttrPos += readInt(classAttrPos + 2) + 6;
            classAttrCount--;
        }
        if (annotations != 0) {
            int annotationCount = readUnsignedShort(annotations);
            int annotationPos = annotations + 2;
            // annotationPos moves past each annotation and its element values in turn.
            while (annotationCount > 0) {
                String attr = readUtf8(annotationPos, buf);
                if (MethodTarget.DEPRECATED_ATTR.equals(attr)) {
                    methodTarget.deprecated = true;
                }
                annotationPos = skipAnnotation(annotationPos);
                annotationCount--;
            }
        }
        int skippedFields = readUnsignedShort(fieldsStart);
        int memberPos = fieldsStart + 2;
        while (skippedFields > 0) {
            int attrCount = readUnsignedShort(memberPos + 6);
            memberPos += 8;
            while (attrCount > 0) {
                memberPos += readInt(memberPos + 2) + 6;
                attrCount--;
            }
            skippedFields--;
        }
        int remainingMethods = readUnsignedShort(memberPos);
        int methodEntry = memberPos + 2;
        // Methods are scanned in file order; once methodTarget.result is set no later method is
        // compared, so the first matching overload wins.
        while (remainingMethods > 0) {
            int access = readUnsignedShort(methodEntry);
            String name = readUtf8(methodEntry + 2, buf);
            String desc = readUtf8(methodEntry + 4, buf);
            int attrCount = readUnsignedShort(methodEntry + 6);
            methodEntry += 8;
            int codeOffset = 0;
            while (attrCount > 0) {
                String attr2 = readUtf8(methodEntry, buf);
                int attrLength = readInt(methodEntry + 2);
                methodEntry += 6;
                // Only the last Code attribute seen is kept; methods without one leave codeOffset
                // 0 and are skipped below.
                if (attr2.equals("Code")) {
                    codeOffset = methodEntry;
                }
                methodEntry += attrLength;
                attrCount--;
            }
            Class[] parameterTypes = methodTarget.parameterTypes;
            ParamNameResult match;
            matched:
            {
                if (methodTarget.result == null && name.equals(methodTarget.methodName)) {
                    char[] descChars = desc.toCharArray();
                    int charPos = 1;
                    int paramCount = 0;
                    parse:
                    while (true) {
                        // This pass only counts parameters: object types skip to the next ';',
                        // array markers add nothing, and every other char counts one.
                        int nextPos = charPos + 1;
                        char c = descChars[charPos];
                        if (c == ')') {
                            TypeDescriptor[] types = new TypeDescriptor[paramCount];
                            int typePos = 1;
                            int typeIndex = 0;
                            while (descChars[typePos] != ')') {
                                TypeDescriptor type = TypeDescriptor.parseAt(typePos, descChars);
                                types[typeIndex] = type;
                                // The extra 2 for sort 10 keeps typePos aligned with
                                // TypeDescriptor's own length for that sort.
                                typePos += type.length + (type.sort == 10 ? 2 : 0);
                                typeIndex++;
                            }
                            int wideCount = 0;
                            for (int index = 0; index < paramCount; index++) {
                                String typeName = types[index].toJavaName();
                                if (typeName.equals("long") || typeName.equals("double")) {
                                    wideCount++;
                                }
                            }
                            // The wide count is taken before the arity check so long and double,
                            // which use two local slots each, widen the accepted slot range.
                            if (paramCount != parameterTypes.length) {
                                break;
                            }
                            for (int index = 0; index < paramCount; index++) {
                                TypeDescriptor type = types[index];
                                String className = parameterTypes[index].getName();
                                String typeName = type.toJavaName();
                                StringBuilder builder = new StringBuilder();
                                for (; typeName.endsWith("[]"); typeName = typeName.substring(0, typeName.length() - 2)) {
                                    builder.append('[');
                                }
                                if (builder.length() != 0) {
                                    HashMap map = MethodTarget.PRIMITIVE_DESCRIPTORS;
                                    if (map.containsKey(typeName)) {
                                        typeName = builder.append((String) map.get(typeName)).toString();
                                    } else {
                                        typeName = builder.append('L').append(typeName).append(';').toString();
                                    }
                                }
                                if (!typeName.equals(className)) {
                                    break parse;
                                }
                            }
                            // Instance methods keep this in slot 0, so parameter slots start at 1;
                            // static ones start at 0.
                            match = new ParamNameResult(!Modifier.isStatic(access) ? 1 : 0, paramCount + wideCount);
                            methodTarget.result = match;
                            break matched;
                        }
                        if (c == 'L') {
                            while (true) {
                                charPos = nextPos + 1;
                                if (descChars[nextPos] == ';') {
                                    break;
                                }
                                nextPos = charPos;
                            }
                            paramCount++;
                            continue;
                        }
                        if (c != '[') {
                            paramCount++;
                        }
                        charPos = nextPos;
                    }
                }
                match = null;
            }
            if (match != null && codeOffset != 0) {
                int codeLength = readInt(codeOffset + 4);
                codeOffset += 8;
                int exceptionTable = codeOffset + codeLength;
                int exceptionCount = readUnsignedShort(exceptionTable);
                int codeAttrPos = exceptionTable + 2;
                // Each exception table entry is 8 bytes of four shorts, so only the count is read.
                while (exceptionCount > 0) {
                    exceptionCount--;
                    codeAttrPos += 8;
                }
                int codeAttrCount = readUnsignedShort(codeAttrPos);
                codeAttrPos += 2;
                int localVarTable = 0;
                int localVarTypeTable = 0;
                while (codeAttrCount > 0) {
                    String attr3 = readUtf8(codeAttrPos, buf);
                    if (attr3.equals("LocalVariableTable")) {
                        localVarTable = codeAttrPos + 6;
                    } else if (attr3.equals("LocalVariableTypeTable")) {
                        localVarTypeTable = codeAttrPos + 6;
                    }
                    codeAttrPos += readInt(codeAttrPos + 2) + 6;
                    codeAttrCount--;
                }
                if (localVarTable != 0) {
                    if (localVarTypeTable != 0) {
                        int typeEntries = readUnsignedShort(localVarTypeTable) * 3;
                        localVarTypeTable += 2;
                        int[] typeTable = new int[typeEntries];
                        while (typeEntries > 0) {
                            // Entries are filled from the end in triples of position, index and
                            // name; the array is not used afterwards.
                            typeTable[typeEntries - 1] = localVarTypeTable + 6;
                            typeTable[typeEntries - 2] = readUnsignedShort(localVarTypeTable + 8);
                            typeEntries -= 3;
                            typeTable[typeEntries] = readUnsignedShort(localVarTypeTable);
                            localVarTypeTable += 10;
                        }
                    }
                    int varCount = readUnsignedShort(localVarTable);
                    localVarTable += 2;
                    while (varCount > 0) {
                        int varIndex = readUnsignedShort(localVarTable + 8);
                        String var = readUtf8(localVarTable + 4, buf);
                        StringBuilder names = match.names;
                        int startIndex = match.startIndex;
                        // Only variables whose slot falls inside the parameter range are recorded,
                        // in table order, each prefixed with a comma.
                        if (varIndex >= startIndex && varIndex < startIndex + match.paramCount) {
                            // A name differing from argN for its position marks that real names
                            // were compiled in.
                            if (!var.equals("arg" + match.argIndex)) {
                                match.hasNonArgNames = true;
                            }
                            names.append(',').append(var);
                            match.argIndex++;
                        }
                        varCount--;
                        localVarTable += 10;
                    }
                }
            }
            remainingMethods--;
        }
    }

    public int readInt(int i) {
        int second = i + 1;
        int third = second + 1;
        // Big-endian 32-bit read; the caller must keep i+3 within the byte array.
        return ((((byte[]) this.bytes)[i] & 255) << 24) | ((((byte[]) this.bytes)[second] & 255) << 16) | ((((byte[]) this.bytes)[third] & 255) << 8) | (((byte[]) this.bytes)[third + 1] & 255);
    }

    // Decodes the modified UTF-8 constant at the referenced pool index and caches it.
    public String readUtf8(int index, char[] buf) {
        // The argument is a byte offset holding a pool index, not the index itself; decoded
        // strings are cached per index.
        int idx = readUnsignedShort(index);
        if (((String[]) this.owner)[idx] != null)
            return ((String[]) this.owner)[idx];
        int tag = ((int[]) this.offsets)[idx];
        int len = readUnsignedShort(tag);
        int offset = tag + 2;
        int end = offset + len;
        int length = 0;
        int state = 0;
        char c = 0;
        while (true) {
            if (offset >= end) {
                break;
            }
            int next = offset + 1;
            byte b = ((byte[]) this.bytes)[offset];
            if (state != 0) {
                if (state == 1) {
                    buf[length] = (char) ((c << 6) | (b & 63));
                    length++;
                    state = 0;
                    offset = next;
                } else {
                    offset = next;
                    // State 2 collects the middle byte of a three-byte sequence; other states skip
                    // bytes without producing a char.
                    if (state != 2) {
                        continue;
                    }
                    c = (char) ((c << 6) | (b & 63));
                    state = 1;
                    offset = next;
                }
            } else {
                int unsigned = b & 255;
                if (unsigned < 128) {
                    buf[length] = (char) unsigned;
                    length++;
                    offset = next;
                } else if (unsigned < 224 && unsigned > 191) {
                    c = (char) (b & 31);
                    state = 1;
                    offset = next;
                } else {
                    c = (char) (b & 15);
                    state = 2;
                    offset = next;
                }
            }
        }
        String str = new String(buf, 0, length);
        ((String[]) this.owner)[idx] = str;
        return str;
    }

    // Returns the offset just past the annotation starting at pos.
    private int skipAnnotation(int pos) {
        int pairs = readUnsignedShort(pos + 2);
        pos += 4;
        while (pairs > 0) {
            pos = skipElementValue(pos + 2);
            pairs--;
        }
        return pos;
    }

    // Returns the offset just past the element value starting at pos.
    private int skipElementValue(int pos) {
        byte tag = ((byte[]) this.bytes)[pos];
        if (tag == 'e') {
            return pos + 5;
        }
        if (tag == '@') {
            return skipAnnotation(pos + 1);
        }
        if (tag == '[') {
            int count = readUnsignedShort(pos + 1);
            pos += 3;
            while (count > 0) {
                pos = skipElementValue(pos);
                count--;
            }
            return pos;
        }
        return pos + 3;
    }

    public int readUnsignedShort(int i) {
        // Big-endian unsigned 16-bit read, range 0 to 65535.
        return (((byte[]) this.bytes)[i] & 255) << 8 | (((byte[]) this.bytes)[i + 1] & 255);
    }
}
