package app.encoding;

public abstract class Utf8Bytes {
   /**
    * Signed bytes above -65 (0xBF) are not of the form 10xxxxxx; for example 0x80 is -128, a
    * continuation byte.
    */
   public static boolean isNotContinuationByte(byte b) {
      return b > -65;
   }
}
