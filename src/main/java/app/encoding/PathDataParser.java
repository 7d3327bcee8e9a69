/*
 * Splits a path data string into PathSegment objects, one per command letter with its numeric
 * arguments. The outer loop finds each command letter and cuts the text up to the next one. The
 * inner scanner then reads floats from that piece, splitting on spaces, commas, a minus sign that
 * is not part of an exponent, or a second decimal point. The close commands z and Z get no
 * arguments, and a letter in the last position is added after the loop.
 */
package app.encoding;

import app.text2.MiscUtils;

import app.graphics.PathSegment;

import java.util.ArrayList;

public abstract class PathDataParser {
    public static PathSegment[] parsePathData(String str) {
        ArrayList arrayList = new ArrayList();
        int start = 0;
        int end;
        // end starts one past start so the letter at start is never taken as the next segment's
        // boundary; after each segment the loop's end++ does the same for the new letter.
        for (end = 1; end < str.length(); end++) {
            // move to the next command letter; 'e' and 'E' belong to exponents
            for (; end < str.length(); end++) {
                char charAt = str.charAt(end);
                // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies between 'A' and 'Z'
                // inclusive, and the second test does the same for lowercase.
                if (((charAt - 'Z') * (charAt - 'A') <= 0 || (charAt - 'z') * (charAt - 'a') <= 0) && charAt != 'e'
                        && charAt != 'E') {
                    break;
                }
            }
            // Trimming drops leading and trailing whitespace, so a segment made only of spaces is
            // skipped.
            String segment = str.substring(start, end).trim();
            if (!segment.isEmpty()) {
                float[] values;
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // A segment of n characters can hold fewer than n numbers, so this array
                        // never overflows; only the first count entries are kept.
                        float[] parsed = new float[segment.length()];
                        int length = segment.length();
                        int count = 0;
                        // Index 0 is the command letter, so number reading starts at 1.
                        int startPosition = 1;
                        while (startPosition < length) {
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean endOfNumber = false;
                            // set when the separator already starts the next number
                            boolean separatorStartsNumber = false;
                            int endPosition;
                            for (endPosition = startPosition; endPosition < segment.length(); endPosition++) {
                                char charAt = segment.charAt(endPosition);
                                if (charAt != ' ') {
                                    if (charAt != 'E' && charAt != 'e') {
                                        switch (charAt) {
                                            case ',':
                                                afterExponent = false;
                                                endOfNumber = true;
                                                break;
                                            case '-':
                                                // A minus ends the current number and begins the
                                                // next, unless it is the number's first character or
                                                // follows an exponent, so "1e-3" stays one number.
                                                if (endPosition != startPosition && !afterExponent) {
                                                    afterExponent = false;
                                                    endOfNumber = true;
                                                    separatorStartsNumber = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                break;
                                            case '.':
                                                if (!seenDot) {
                                                    afterExponent = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                endOfNumber = true;
                                                separatorStartsNumber = true;
                                                break;
                                            default:
                                                afterExponent = false;
                                                break;
                                        }
                                    } else {
                                        afterExponent = true;
                                    }
                                } else {
                                    afterExponent = false;
                                    endOfNumber = true;
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }
                            // Runs of separators such as ", " give empty ranges, which are skipped
                            // instead of parsed.
                            if (startPosition < endPosition) {
                                parsed[count] = Float.parseFloat(segment.substring(startPosition, endPosition));
                                count++;
                            }
                            // A terminator that belongs to the next number is read again, while a
                            // space or comma is stepped over. For example, "M10-5.5.5" yields 10,
                            // then -5.5, then 0.5.
                            if (separatorStartsNumber) {
                                startPosition = endPosition;
                            } else {
                                startPosition = endPosition + 1;
                            }
                        }
                        if (count < 0) {
                            throw new IllegalArgumentException();
                        }
                        int parsedLength = parsed.length;
                        if (parsedLength < 0) {
                            throw new ArrayIndexOutOfBoundsException();
                        }
                        int min = Math.min(count, parsedLength);
                        values = new float[count];
                        System.arraycopy(parsed, 0, values, 0, min);
                    } catch (NumberFormatException e) {
                        // A malformed number surfaces as a RuntimeException that quotes the whole
                        // segment.
                        throw new RuntimeException(MiscUtils.concat3("error in parsing \"", segment, "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                char command = segment.charAt(0);
                arrayList.add(new PathSegment(command, values));
            }
            start = end;
        }
        // A letter at the last index is never cut as a segment inside the loop. For "M1z" the loop
        // adds M with [1] and leaves start 2 and end 3, so this adds z with no values. When the
        // string ends in a number, start equals the length and nothing is added here. A
        // one-character string is handled here too, and an empty string yields no segments.
        if (end - start == 1 && start < str.length()) {
            char command = str.charAt(start);
            float[] emptyValues = new float[0];
            arrayList.add(new PathSegment(command, emptyValues));
        }
        return (PathSegment[]) arrayList.toArray(new PathSegment[0]);
    }
}
