/*
 * Adapts a text-result callback to a result callback that ignores the text: a successful text
 * response becomes a parameterless success, and a failure is forwarded with its code and message
 * unchanged. The index chosen at construction selects a switch branch in each method. Every
 * branch, including the default for out-of-range values, makes the same call, so any int index
 * behaves alike. An instance is created per request and handed to code that reports through
 * TextCallback.
 */
package app.callback11;


public final class IndexedCallback implements app.callback.device.TextCallback {
   /**
    * Branch selector for both methods; the listed cases run 0 to 13, and any other value,
    * negatives included, lands in default.
    */
   public final int index;
   /**
    * Receiver of every forwarded outcome; if it is null, the first callback fails with
    * NullPointerException.
    */
   public final app.callback.device.ResultCallback callback;

   public IndexedCallback(int index, app.callback.device.ResultCallback callback) {
      this.index = index;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(String output) {
      switch(this.index) {
      case 0:
         this.callback.onSuccess();
         break;
      case 1:
         this.callback.onSuccess();
         break;
      case 2:
         this.callback.onSuccess();
         break;
      case 3:
         this.callback.onSuccess();
         break;
      case 4:
         this.callback.onSuccess();
         break;
      case 5:
         this.callback.onSuccess();
         break;
      case 6:
         this.callback.onSuccess();
         break;
      case 7:
         this.callback.onSuccess();
         break;
      case 8:
         this.callback.onSuccess();
         break;
      case 9:
         this.callback.onSuccess();
         break;
      case 10:
         this.callback.onSuccess();
         break;
      case 11:
         this.callback.onSuccess();
         break;
      case 12:
         this.callback.onSuccess();
         break;
      case 13:
         this.callback.onSuccess();
         break;
      default:
         this.callback.onSuccess();
      }

   }

   @Override
   public final void onError(int errCode, String message) {
      switch(this.index) {
      case 0:
         this.callback.onError2(errCode, message);
         break;
      case 1:
         this.callback.onError2(errCode, message);
         break;
      case 2:
         this.callback.onError2(errCode, message);
         break;
      case 3:
         this.callback.onError2(errCode, message);
         break;
      case 4:
         this.callback.onError2(errCode, message);
         break;
      case 5:
         this.callback.onError2(errCode, message);
         break;
      case 6:
         this.callback.onError2(errCode, message);
         break;
      case 7:
         this.callback.onError2(errCode, message);
         break;
      case 8:
         this.callback.onError2(errCode, message);
         break;
      case 9:
         this.callback.onError2(errCode, message);
         break;
      case 10:
         this.callback.onError2(errCode, message);
         break;
      case 11:
         this.callback.onError2(errCode, message);
         break;
      case 12:
         this.callback.onError2(errCode, message);
         break;
      case 13:
         this.callback.onError2(errCode, message);
         break;
      default:
         this.callback.onError2(errCode, message);
      }

   }
}
