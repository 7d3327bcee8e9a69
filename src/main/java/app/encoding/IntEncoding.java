/*
 * Three named integer encodings; ChainSeed only ever reports DEFAULT.
 */
package app.encoding;

public enum IntEncoding {
   DEFAULT,
   SIGNED,
   FIXED;
}
