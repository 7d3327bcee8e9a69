/*
 * Receiving side of a camera transfer, reachable through its route path. As soon as the screen
 * loads, the token from the intent extras is sent with the session key to the transfer exec
 * endpoint, and a waiting panel is shown. showState switches between the waiting, success and
 * failure panels. onActivityResult fills in the device name or the chosen family and room when
 * results with request codes 89 or 1000 arrive.
 */
package com.dormelin.weeye.view.activity.device.transfer;

import app.text2.MiscUtils;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;

import java.util.ArrayList;

import com.fenrofen.sdk.http.RequestParams;

import app.AppSession;

import app.util.AppUtils;
import app.util.ConfigUtils;

import app.callback11.SettingsHelper;
import app.callback11.ResponseDispatcher2;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;

import app.alarm.ui.ActionRunnable;

import app.account.TransferReceiveCallback;
import app.account.TransferReceiveClickListener;

import app.device.PreferenceStore;

@Route(
    path = "/app/device/transfer/receive/activity"
)
public class TransferReceiveActivity extends BaseActivity {
  public static final int DEFAULT_CODE = 0;
  
  public CameraInfo cameraInfo;
  
  public FenrofenFamily selectedFamily;
  
  public FenrofenRoom selectedRoom;
  
  public ArrayList familyList;
  
  public String transferToken;
  
  public View successLayout;
  
  public View waitingLayout;
  
  public String pendingText;
  
  public TextView failDescText;
  
  public TextView doneButton;
  
  public TextView deviceNameText;
  
  public TextView familyNameText;
  
  public View failLayout;
  
  public View deviceLayout;
  
  public View familyLayout;
  
  public String tokenCache;
  
  public TextView failText;
  
  /**
   * One ActionRunnable with id 9 is created per activity and kept in a final field, so the same
   * Runnable object is used each time.
   */
  public final ActionRunnable retryAction = new ActionRunnable(this, 9);
  
  // Hides the middle part of an e-mail address or phone number
  public static String maskPhone(TransferReceiveActivity activity, String account) {
    if (AppUtils.isEmail(account)) {
      int length = account.split("@")[0].length();
      if (length > 4) {
        return account.substring(0, length - 4) + "****" + account.substring(length);
      }
      return account.charAt(0) + "****" + account.substring(length);
    }
    // Any other account keeps its first three characters and everything from index 7, e.g.
    // 13812345678 gives 138****5678; an account shorter than seven characters throws
    // StringIndexOutOfBoundsException.
    return account.substring(0, 3) + "****" + account.substring(7);
  }
  
  @Override
  public final void onBeforeLoad() {
    if (getIntent().getExtras() != null) {
      this.transferToken = getIntent().getExtras().getString("deviceTransferToken");
    } 
  }
  
  @Override
  public final void runAfterLoad() {
    this.waitingLayout = findViewById(R.id.rl_waiting);
    this.successLayout = findViewById(R.id.rl_success);
    this.failLayout = findViewById(R.id.rl_fail);
    this.deviceLayout = findViewById(R.id.rl_device);
    this.familyLayout = findViewById(R.id.rl_family);
    this.deviceNameText = (TextView)findViewById(R.id.tv_device);
    this.familyNameText = (TextView)findViewById(R.id.tv_family);
    this.doneButton = (TextView)findViewById(R.id.tv_done);
    this.failText = (TextView)findViewById(R.id.tv_fail);
    this.failDescText = (TextView)findViewById(R.id.tv_fail_des);
    this.deviceLayout.setOnClickListener(new TransferReceiveClickListener(this, 0));
    this.familyLayout.setOnClickListener(new TransferReceiveClickListener(this, 1));
    this.doneButton.setOnClickListener(new TransferReceiveClickListener(this, 2));
    // The waiting panel is shown before the request is sent, and it stays up until showState is
    // called with another value.
    showState(0);
    // Ask the server to carry out the transfer for the received token
    DeviceManager deviceManager = DeviceManager.getInstance();
    String token = this.transferToken;
    // The current session key is sent as networkToken alongside the transfer token.
    String networkToken = AppSession.getInstance().sessionKey;
    TransferReceiveCallback callback = new TransferReceiveCallback(this, 0);
    RequestParams params = SettingsHelper.buildParams("deviceTransferToken", token, 5, "networkToken", networkToken);
    StringBuilder builder = new StringBuilder();
    String url = MiscUtils.appendTwo(AppConfig2.serverUrl, "/v1/app/device/transfer/exec", builder);
    HttpRequest request = new HttpRequest(url);
    request.setParams(OooO0o_2.OooOo00("/v1/app/device/transfer/exec", request, params));
    request.tag = deviceManager;
    // The response text passes through StringResponseHandler and ResponseDispatcher2 with id 10 to
    // the TransferReceiveCallback built with this activity.
    request.execute(new StringResponseHandler(new ResponseDispatcher2(callback, 10)));
  }
  
  /**
   * State 0 shows waiting, 1 success and 2 failure, leaving exactly one panel VISIBLE (0) and the
   * other two GONE (8); any other value returns without touching the panels.
   */
  public final void showState(int state) {
    switch (state) {
      default:
        return;
      case 0:
        this.waitingLayout.setVisibility(0);
        this.successLayout.setVisibility(8);
        this.failLayout.setVisibility(8);
        return;
      case 1:
        this.waitingLayout.setVisibility(8);
        this.successLayout.setVisibility(0);
        this.failLayout.setVisibility(8);
        return;
      case 2:
        break;
    } 
    this.waitingLayout.setVisibility(8);
    this.successLayout.setVisibility(8);
    this.failLayout.setVisibility(0);
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // For request code 89, a non-empty deviceName extra replaces the shown device name. The result
    // code is not checked, and a missing intent, extras or name leaves the text unchanged.
    if (requestCode == 89) {
      if (intent != null) {
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
          String deviceName = extras.getString("deviceName");
          if (!TextUtils.isEmpty(deviceName)) {
            this.deviceNameText.setText(deviceName);
            return;
          } 
        } 
      } 
    } else if (requestCode == 1000 && resultCode == -1) {
      // The chosen family and room are read back from PreferenceStore by id rather than from the
      // result intent, then looked up in the session's family list.
      String familyId = PreferenceStore.defaultStore.decodeString(PreferenceStore.FAMILY_ID_KEY);
      if (!TextUtils.isEmpty(familyId)) {
        for (FenrofenFamily family : (ArrayList<FenrofenFamily>) AppSession.getInstance().familyList) {
          // The loop does not stop at a match, so if ids repeat, the last matching family wins;
          // with no match, selectedFamily and its label keep their old values.
          if (familyId.equals(family.getFamilyId())) {
            this.selectedFamily = family;
            this.familyNameText.setText(family.getFamilyName());
            String roomId = PreferenceStore.defaultStore.decodeString(PreferenceStore.ROOM_ID_KEY);
            if (!TextUtils.isEmpty(roomId)) {
              for (FenrofenRoom room : family.getRoomList()) {
                // Rooms are searched only inside the matched family, again with the last match
                // winning; selectedRoom is not cleared when the stored room id is empty or
                // unmatched.
                if (roomId.equals(room.getRoomId())) {
                  this.selectedRoom = room;
                } 
              } 
            } 
          } 
        } 
      } 
    } 
  }
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_transfer_receive);
    ConfigUtils.setDefaultStatusBar(this);
    onBeforeLoad();
    runAfterLoad();
  }
}
