/*
 * Builds the standard Base64 alphabet tables once, in the static initializer. encodeTable maps 0
 * to 63 onto 'A' to 'Z', 'a' to 'z', '0' to '9', '+' and '/'. decodeTable maps those ASCII codes
 * back to their values and holds -1 for every other code below 128.
 */
package app.util;

import java.util.Arrays;

public abstract class Base64Utils {
  public static final byte[] decodeTable;
  public static final char[] encodeTable;

  static {
    int lower;
    int digit;
    int upper;
    byte[] decode = new byte[128];
    decodeTable = decode;
    Arrays.fill(decode, (byte) -1);

    for (upper = 90; upper >= 65; --upper) {
      decodeTable[upper] = (byte) (upper - 65);
    }

    for (lower = 122; lower >= 97; --lower) {
      // Lowercase letters follow the 26 uppercase values, so 'a' (97) maps to 26.
      decodeTable[lower] = (byte) (lower - 71);
    }

    for (digit = 57; digit >= 48; --digit) {
      // Digits follow the 52 letters, so '0' (48) maps to 52.
      decodeTable[digit] = (byte) (digit + 4);
    }

    byte[] table = decodeTable;
    table[43] = 62;
    table[47] = 63;
    char[] chars = new char[64];
    encodeTable = chars;
    int i = 0;
    int upperIndex = 0;
    while (upperIndex <= 25) {
      chars[upperIndex] = (char) (upperIndex + 65);
      upperIndex++;
    }
    int lowerIndex = 26;
    int lowerOffset = 0;
    while (lowerIndex <= 51) {
      encodeTable[lowerIndex] = (char) (lowerOffset + 97);
      lowerIndex++;
      lowerOffset++;
    }
    int digitIndex = 52;
    while (digitIndex <= 61) {
      encodeTable[digitIndex] = (char) (i + 48);
      digitIndex++;
      i++;
    }
    char[] alphabet = encodeTable;
    alphabet[62] = '+';
    alphabet[63] = '/';
  }
}
