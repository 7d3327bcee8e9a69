/*
 * Turns a JSON text response into one integer. On success it reads the value stored under key with
 * JsonListParser.parseJsonInt and hands it to onCode. On error it forwards the code and message to
 * onFailure, and both mode branches do the same work.
 */
package app.callback11;

import app.device.JsonListParser;


public final class IntFieldCallback implements app.callback.device.TextCallback {
   public final int mode;
   public final app.callback.device.ModeCallback callback;
   /**
    * JSON field name looked up in each successful response.
    */
   public final String key;

   public IntFieldCallback(app.callback.device.ModeCallback callback, String key, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.key = key;
   }

   @Override
   public final void onSuccess(String output) {
      switch(this.mode) {
      case 0: {
         int parsed = JsonListParser.parseJsonInt(output, this.key);
         this.callback.onCode(parsed);
         break;
      }
      default: {
         int parsed = JsonListParser.parseJsonInt(output, this.key);
         this.callback.onCode(parsed);
      }
      }
   }

   @Override
   public final void onError(int errCode, String message) {
      switch(this.mode) {
      case 0:
         this.callback.onFailure(errCode, message);
         break;
      default:
         this.callback.onFailure(errCode, message);
      }
   }
}
