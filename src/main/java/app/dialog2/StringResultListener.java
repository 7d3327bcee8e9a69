/*
 * Receives one string result; TimePickerClickListener3 calls it when OK is pressed.
 */
package app.dialog2;

public interface StringResultListener {
   void onResult3(String value);
}
