package app.player;

import app.callback11.AppConfig2;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.SelectVisualBellTypeActivity;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.widget.DialogButtonClickListener5;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerPubMsg;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.bean.CustomerPullMsgDetail;
import com.fenrofen.sdk.bean.CustomerAckMsg;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.setting.setup.SetupHintActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import androidx.viewbinding.ViewBinding;
import app.callback.device.CompleteCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.TextCallback;
import app.callback11.ClickListener6;
import app.callback11.CallbackRouter2;
import app.callback11.IotCloudManager;
import app.dispatch6.CallbackDispatcher;
import app.callback11.UserRequestManager;
import app.core.GsonUtil;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.devicesetup.adapter.CommonHelper;
import app.hunting.listener.SettingMessageHandler;
import app.json.SafeJsonObject;
import app.fenrofen.http.ResponseData;
import app.fenrofen.http.StringResponseHandler;
import http.HttpRequest;
import http.HttpRequestBase;
import app.util.DisplayUtils;

/**
 * One class that serves several roles, chosen by kind. Each constructor gives the six holder slots
 * a different meaning, so a method only works on an object built by the constructor it expects. A
 * wrong kind fails with ClassCastException.
 */
public final class ClientSettings implements CompleteCallback, ViewBinding {

  public static final int DEFAULT_KIND = 0;
  public final int kind;
  public Object firstHolder;
  public Object secondHolder;
  public Object thirdHolder;
  public Object fourthHolder;
  public Object fifthHolder;
  public Object sixthHolder;

  /**
   * A screen's state when a screen keeps it here (the hunting camera's version screen): the
   * screen, its device, the handler its results are posted to, the device's parameters and
   * firmware update, the update listener, the loaded sub-device list, and the screen's event
   * subscription.
   */
  public Object activity;
  public Object cameraInfo;
  public Object handler;
  public Object deviceParams;
  public Object upgradeInfo;
  public Object upgradeListener;
  public Object loadedList;
  public Object subscription;
  /**
   * The install guide's program code (message 1001 of SetupHintActivity's handler), which the
   * install video's presigned OSS link is built from (BackgroundTask mode 2).
   */
  public Object resultText;

  /**
   * Kind 15, the chime main screen's presenter (ChimeMainActivity): the screen as context and view,
   * the command helper of its sub-device actions, and (in cameraInfo) the chime itself.
   */
  public Object context;
  public Object view;
  public Object commandMessage;

  public ClientSettings(int kind) {
    this.kind = kind;
  }

  /**
   * Kind 15: loads the chime's sub-device list from the relay; the answer (CallbackRouter2 29)
   * fills the screen that view holds.
   */
  public void load() {
    // The screen finishes without a chime, so there is no list to load
    if (this.cameraInfo == null) {
      return;
    }
    this.activity = this.view;
    this.fourthHolder = this.cameraInfo;
    requestRelayDeviceList();
  }

  /**
   * Kind 9 publishes, kind 10 pulls, 16 pulls a message's detail, 17 acknowledges messages (the
   * customer-message requests sent again after a token refresh), and any other kind sets the
   * dormancy config. The payload in
   * secondHolder must have the type that kind casts to.
   */
  @Override
  public void onSuccess() {
    switch (kind) {
      case 9:
        ((IotCloudManager)fifthHolder).publishCustomerMsg((String)sixthHolder, (String)firstHolder, (CustomerPubMsg)secondHolder, (ObjectCallback)thirdHolder);
        break;
      case 10:
        ((IotCloudManager)fifthHolder).pullCustomerMsg((String)sixthHolder, (String)firstHolder, (CustomerPullMsg)secondHolder, (ObjectCallback)thirdHolder);
        break;
      case 16:
        ((IotCloudManager)fifthHolder).pullCustomerMsgDetail((String)sixthHolder, (String)firstHolder, (CustomerPullMsgDetail)secondHolder, (CallbackDispatcher)thirdHolder);
        break;
      case 17:
        ((IotCloudManager)fifthHolder).ackCustomerMsg((String)sixthHolder, (String)firstHolder, (CustomerAckMsg)secondHolder, (ObjectCallback)thirdHolder);
        break;
      default:
        ((IotCloudManager)fifthHolder).setDormancyConfigOfCurrent((String)sixthHolder, (String)firstHolder, (SafeJsonObject)secondHolder, (TextCallback)thirdHolder);
        break;
    }
  }

  /**
   * i and s are ignored; the code and message come from the ResponseData stored at construction.
   * Kinds 9, 10, 16 and 17 need an ObjectCallback in thirdHolder, and every other kind needs a
   * TextCallback.
   */
  @Override
  public void onFailure(int i, String s) {
    switch (kind) {
      case 9:
        ((ObjectCallback)thirdHolder).onError2(((ResponseData)fourthHolder).resultCode, ((ResponseData)fourthHolder).getMessage());
        break;
      case 10:
      case 16:
      case 17:
        ((ObjectCallback)thirdHolder).onError2(((ResponseData)fourthHolder).resultCode, ((ResponseData)fourthHolder).getMessage());
        break;
      default:
        ((TextCallback)thirdHolder).onError(((ResponseData)fourthHolder).resultCode, ((ResponseData)fourthHolder).getMessage());
        break;
    }
  }

  /**
   * Kind 12 needs a RelativeLayout in sixthHolder, and every other kind needs a LinearLayout.
   */
  @Override
  public View getRoot() {
    switch (kind) {
      case 12:
        return (RelativeLayout)sixthHolder;
      case 13:
        return (LinearLayout)sixthHolder;
      default:
        return (LinearLayout)sixthHolder;
    }
  }

  public ClientSettings(
      IotCloudManager firebaseMessagingManager, String key, String subKey, Object payload, Object callback, ResponseData response, int kind) {
    this.kind = kind;
    this.fifthHolder = firebaseMessagingManager;
    this.sixthHolder = key;
    this.firstHolder = subKey;
    this.secondHolder = payload;
    this.thirdHolder = callback;
    this.fourthHolder = response;
  }

  public ClientSettings(ViewGroup rootView, View currentSelectedItem, View lastSelectedItem, View itemSelectedListener, TextView context, ViewGroup viewAdjacent, int kind) {
    this.kind = kind;
    this.sixthHolder = rootView;
    this.firstHolder = currentSelectedItem;
    this.secondHolder = lastSelectedItem;
    this.thirdHolder = itemSelectedListener;
    this.fourthHolder = context;
    this.fifthHolder = viewAdjacent;
  }

  public ClientSettings(SetupHintActivity setupHintActivity) {
    this.kind = 0;
    this.sixthHolder = ClientSettings.class.getSimpleName();
    this.fifthHolder = new Handler(new SettingMessageHandler(this, 24));
    this.secondHolder = setupHintActivity;
  }

  /**
   * secondHolder must be the activity and sixthHolder the title. A null firstHolder or thirdHolder
   * hides that button's layout.
   */
  public MessageDialog createDialog() {
    SelectVisualBellTypeActivity msgdlgactivity = (SelectVisualBellTypeActivity)secondHolder;
    LayoutInflater inflater = (LayoutInflater)msgdlgactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    MessageDialog dialog = new MessageDialog(msgdlgactivity, R.style.PPSDialog, 12);
    dialog.setCanceledOnTouchOutside(false);
    View view = inflater.inflate(R.layout.dialog_select_options, null);
    ((TextView)view.findViewById(R.id.title)).setText((String)sixthHolder);
    if (firstHolder != null) {
      ((TextView)view.findViewById(R.id.positiveButton)).setText((String)firstHolder);
      if (fourthHolder != null) {
        // A click handler is attached only when fourthHolder is set. Otherwise the button is shown
        // but gets no listener here.
        view.findViewById(R.id.positiveButton).setOnClickListener(new DialogButtonClickListener5(this, dialog, 0));
      }

      // With no negative handler (fifthHolder null), the positive button is widened to 150 dp.
      if (fifthHolder == null)
        ((TextView) view.findViewById(R.id.positiveButton)).setWidth(DisplayUtils.dpToPxInt(150, msgdlgactivity));
    } else {
      view.findViewById(R.id.positiveButton_layout).setVisibility(View.GONE);
    }
    if (thirdHolder != null) {
      ((TextView) view.findViewById(R.id.negativeButton)).setText((String)thirdHolder);
      if (fifthHolder != null) {
        view.findViewById(R.id.negativeButton).setOnClickListener(new DialogButtonClickListener5(this, dialog, 1));
        // In the same way, the negative button is widened when there is no positive handler.
        if (fourthHolder == null)
          ((TextView) view.findViewById(R.id.negativeButton)).setWidth(DisplayUtils.dpToPxInt(150, msgdlgactivity));
      }
    } else {
      view.findViewById(R.id.negativeButton_layout).setVisibility(View.GONE);
    }
    dialog.setContentView(view);

    return dialog;
  }

  /**
   * Pending entries come first, then completed ones; the set in thirdHolder is not included. The
   * result is a copy, so callers may iterate it without the lock.
   */
  public ArrayList getCombinedList() {
    synchronized (firstHolder) {
      ArrayList<String> combinedList = new ArrayList<>();
      ArrayList<String> pendingList = getPendingList();
      combinedList.addAll(pendingList);
      ArrayList<String> completedList;
      // This is the same monitor as the outer block. Java monitors are reentrant, so entering it
      // again cannot block.
      synchronized (firstHolder) {
        completedList = new ArrayList<>((LinkedHashSet<String>)fourthHolder);
      }
      combinedList.addAll(completedList);

      return combinedList;
    }
  }

  /**
   * Returns a copy taken under the lock, in insertion order.
   */
  public ArrayList getPendingList() {
    synchronized (firstHolder) {
      ArrayList<String> pendingList = new ArrayList<>((LinkedHashSet<String>)secondHolder);

      return pendingList;
    }
  }

  /**
   * 向继电器请求设备列表；
   */
  public void requestRelayDeviceList() {
    // fourthHolder must hold a CameraInfo here.
    String deviceID = ((CameraInfo)fourthHolder).getDeviceID();
    CallbackRouter2 callback = new CallbackRouter2(this, 29);
    UserRequestManager requestManager = UserRequestManager.getInstance();
    HashMap map = new HashMap<>();
    UserInfo info = IotCloudManager.getInstance().getUserInfo();
    if (CommonHelper.shouldSendPhoneCode()) {
      map.put("phoneCode", CommonHelper.putUserParams(info, map, "userToken", "userID", "countryCode"));
    }
    CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application, map,
            "lngType", "t");
    map.put("sourceApp", AppConfig2.deviceType);
    // relayDeviceID is sent only when the device has an id. Otherwise the list is requested
    // without it.
    if (deviceID != null) {
      map.put("relayDeviceID", deviceID);
    }
    StringBuilder builder = new StringBuilder();
    String url = app.text2.MiscUtils.appendTwo(AppConfig2.userId, "/pps/relay/device/list", builder);
    HttpRequestBase request = new HttpRequest(url);
    request.setHeaders(SdkUtils.getHeaders("/pps/relay/device/list"));
    // the user token is kept out of the log
    HashMap loggedParams = new HashMap<>(map);
    // Only the logged copy loses the token; the map that is sent still carries it.
    loggedParams.remove("userToken");
    FileLogger.debug("\u8bf7\u6c42\u53c2\u6570:", GsonUtil.toJson(loggedParams));
    request.setParams(map);
    request.tag = requestManager;
    request.execute(new StringResponseHandler(new ClickListener6(1, requestManager, callback)));
  }

}
