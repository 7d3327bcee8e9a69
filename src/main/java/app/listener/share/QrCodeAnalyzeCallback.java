/*
 * Receives the outcome of a QR scan on the scan screen. A decoded code is read as JSON for an
 * account field. When one is found, the contact search screen opens with it; otherwise the user is
 * told the code wasn't recognized. The scan screen closes either way. A failed decode instead
 * returns a result to the caller.
 */
package app.listener.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;
import com.dormelin.weeye.view.activity.setting.share.ScanQRCodeActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import app.devicesetup.adapter.CommonHelper;

import app.json.SafeJsonObject;

import app.device.FileLogger;

import org.json.JSONException;

public final class QrCodeAnalyzeCallback implements CodeUtils.AnalyzeCallback {
  public final ScanQRCodeActivity activity;

  public QrCodeAnalyzeCallback(ScanQRCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAnalyzeSuccess(Bitmap bitmap, String result) {
    String text = "";
    try {
      SafeJsonObject wyAccountJson = new SafeJsonObject(result, 0);
      text = wyAccountJson.optString("WYQRCodeAccount", "");
    } catch (JSONException exception) {
      exception.printStackTrace();
    }
    CommonHelper.sendConcat("扫描结果：", result, activity.className);
    FileLogger.logWarn(activity.className, "解析结果：" + text);
    // A non-empty account is handed on in extras under "userAccount" before this screen closes.
    if (!"".equals(text)) {
      activity.extras.putString("userAccount", text);
      activity.startActivityWithBundle(ContactSearchResultActivity.class, activity.extras);
      activity.finish();
      return;
    }
    activity.showToastMessage(activity.getString(R.string.com_cant_unrecognized));
    activity.finish();
  }

  @Override
  public final void onAnalyzeFailed() {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putInt("result_type", 2);
    bundle.putString("result_string", "");
    intent.putExtras(bundle);
    // Result code -1 is Activity.RESULT_OK, so the caller sees success carrying result_type 2 and
    // an empty result string.
    activity.setResult(-1, intent);
    activity.finish();
  }
}
