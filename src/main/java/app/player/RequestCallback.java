/*
 * Receives the text result of one of two requests for a setup hint screen and turns it into
 * Handler messages on the owner's fifthHolder, logging under the tag held in sixthHolder. Request
 * type 0 is the file-name request: a success that carries result.name posts 1001 with the name,
 * and every other outcome posts 1002. Any other type is the token request: success posts 2001 with
 * the raw response while the view is open, and failure posts 2002.
 */
package app.player;

import android.os.Handler;
import android.os.Message;

import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonObject;
import com.dormelin.weeye.view.activity.setting.setup.SetupHintActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import org.json.JSONException;

public final class RequestCallback implements TextCallback {
   public final int requestType;
   public final ClientSettings owner;

   public RequestCallback(ClientSettings owner, int requestType) {
      this.requestType = requestType;
      this.owner = owner;
   }

   @Override
   public final void onSuccess(String response) {
      switch (this.requestType) {
         case 0:
            ClientSettings operator = this.owner;
            FileLogger.logWarn((String)operator.sixthHolder, "getFileName成功");

            try {
               // A missing name and malformed JSON both end in 1002, so the handler hears of the
               // failure either way.
               SafeJsonObject resultJson = new SafeJsonObject(response, 0).optSafeJSONObject("result");
               if (resultJson.has("name")) {
                  Message message = Message.obtain();
                  message.what = 1001;
                  message.obj = resultJson.getString("name");
                  ((Handler)operator.fifthHolder).sendMessage(message);
               } else {
                  ((Handler)operator.fifthHolder).sendEmptyMessage(1002);
               }
            } catch (JSONException e) {
               ((Handler)operator.fifthHolder).sendEmptyMessage(1002);
            }
            break;
         default:
            ClientSettings callbackOwner = this.owner;
            // Token success is dropped once the SetupHintActivity view is closed; the error branch
            // has no such check and always posts 2002.
            if (!((SetupHintActivity)callbackOwner.secondHolder).isViewClose()) {
               FileLogger.logWarn((String)callbackOwner.sixthHolder, "getOssToken成功");
               Message message = Message.obtain();
               message.what = 2001;
               message.obj = response;
               ((Handler)callbackOwner.fifthHolder).sendMessage(message);
            }
      }
   }

   @Override
   public final void onError(int statusCode, String error) {
      switch (this.requestType) {
         case 0:
            ClientSettings operator = this.owner;
            OooO00o_2.OooOOOo(statusCode, "getFileName失败：", (String)operator.sixthHolder);
            ((Handler)operator.fifthHolder).sendEmptyMessage(1002);
            break;
         default:
            ClientSettings callbackOwner = this.owner;
            CommonHelper.sendConcat("getOssToken失败：", error, (String)callbackOwner.sixthHolder);
            ((Handler)callbackOwner.fifthHolder).sendEmptyMessage(2002);
      }
   }
}
