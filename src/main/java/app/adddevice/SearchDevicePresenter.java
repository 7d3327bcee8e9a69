/*
 * Holds the state of a device search screen: the result adapter, serial-number lists, search
 * parameters and a handler whose messages go to ChimeMessageHandler. updateCameraStatus copies a
 * camera's add status onto the first listed entry with the same serial and reports whether one
 * matched. openNextPage goes to the chime page for a selected type-9 camera, and otherwise on to
 * the main activity.
 */
package app.adddevice;

import android.os.Handler;

import com.elvifen.module_add_device.adapter.SearchResultAdapter;
import com.elvifen.module_add_device.view.SearchDeviceActivity;
import com.fenrofen.base.route_name.route_interface.MainActivityInterface;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.devicecontrol.ConnectHelper;

import app.util.CommonUtils3;

import app.callback11.DeviceManager;

import app.EventBus;

import app.device.FileLogger;

import io.reactivex.disposables.CompositeDisposable;

import app.devicesetup.adapter.CommonHelper;

public final class SearchDevicePresenter {
   public int deviceTypeId;
   public String wifiName;
   public String wifiPassword;
   public boolean chimeMode;
   public int searchMode;
   public int retryCount;
   public ConnectHelper apiClient;
   public String token;
   public SearchDeviceActivity activity;
   public SearchResultAdapter adapter;
   public CameraInfo selectedCamera;
   public final Handler handler;
   public final ArrayList foundSnNums;
   public final CompositeDisposable searchSession;
   public final HashMap cacheMap = new HashMap();
   public final HashMap paramMap = new HashMap();
   public final ArrayList pendingSns = new ArrayList();
   public final SearchDeviceActivity context;
   /**
    * Serials already handled as added; DeviceAddConsumer keeps it free of duplicates.
    */
   public final ArrayList deviceSnList;
   public final ArrayList cameraList;

   public SearchDevicePresenter(SearchDeviceActivity act) {
      this.cameraList = new ArrayList();
      this.foundSnNums = new ArrayList();
      new ArrayList();
      this.deviceSnList = new ArrayList();
      this.searchSession = new CompositeDisposable();
      // Handler(Callback) binds to the constructing thread's looper, so the presenter must be
      // created on a looper thread such as the main thread.
      this.handler = new Handler(new com.elvifen.module_add_device.view.chime.ChimeMessageHandler(this, 6));
      this.context = act;
   }

   /**
    * For example, a camera with serial A and status 7 sets status 7 on the listed A entry and
    * returns true; an unknown serial returns false with no change. The adapter isn't notified
    * here.
    */
   public static boolean updateCameraStatus(SearchDevicePresenter presenter, CameraInfo info) {
      List<CameraInfo> cams = presenter.adapter.getData();

      for(int j = 0; j < cams.size(); ++j) {
         if (info.getSnNum().equals(cams.get(j).getSnNum())) {
            cams.get(j).setAddStatus(info.getAddStatus());
            return true;
         }
      }

      return false;
   }

   public final void openNextPage() {
      // Device type 9 opens the chime page for the selected camera
      if (this.selectedCamera != null && this.selectedCamera.getDevTypeID() == 9) {
         DeviceManager.getInstance().cameraInfo = this.selectedCamera;
         CommonUtils3.navigate("/app/chime/main/activity");
      } else {
         // Chime mode opens the chime page but still goes on to the main activity below.
         if (this.chimeMode) {
            CommonUtils3.navigate("/app/chime/main/activity");
         }

         MainActivityInterface service = (MainActivityInterface)CommonUtils3.navigateToObject("/app/main/activity/take");
         // When the main-activity service is present, a true result is posted on the event bus
         // before navigating.
         if (service.isNotNull()) {
            CommonHelper.notifyResult(true, EventBus.getInstance());
         }

         FileLogger.logWarn("=====SearchDevicePresenter", "snNums：" + null);
         CommonUtils3.navigate("/app/main/activity");
      }
   }
}
