/*
 * Handles clicks for a set of unrelated views, with the branch chosen by the caseIndex given at
 * construction. The constructor that takes an activity keeps only the index. Branches navigate by
 * route string through CommonUtils3, open the feedback screen with a fixed bundle, hide the
 * clicked view, or toggle a SleepTimeInfo flag kept as the tag of a clicked ImageView and swap the
 * image to match. Several indices do nothing.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.view.activity.debug.TestActivity;

import java.util.Iterator;

import app.util.CommonUtils3;

import app.device.SdkUtils;

import app.AppSession;

import player.ConnectCallback;

public final class ItemClickHandler implements View.OnClickListener {
  public final int caseIndex;

  public ItemClickHandler(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  public ItemClickHandler(BaseActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
  }

  private final void handleClick1(View view) {
  }

  private final void handleClick10(View view) {
  }

  private final void handleClick11(View view) {
  }

  private final void handleClick12(View view) {
  }

  private final void handleClick13(View view) {
  }

  private final void handleClick14(View view) {
  }

  private final void handleClick15(View view) {
  }

  private final void handleClick16(View view) {
  }

  private final void handleClick17(View view) {
  }

  private final void handleClick18(View view) {
  }

  private final void handleClick19(View view) {
  }

  private final void handleClick2(View view) {
  }

  private final void handleClick3(View view) {
  }

  private final void handleClick4(View view) {
  }

  private final void handleClick5(View view) {
  }

  private final void handleClick6(View view) {
  }

  private final void handleClick7(View view) {
  }

  private final void handleClick8(View view) {
  }

  private final void handleClick9(View view) {
  }

  @Override
  public final void onClick(View view) {
    switch (caseIndex) {
      case 0:
        // Index 0 opens the main activity route.
        CommonUtils3.navigate("/app/main/activity");
        return;
      case 1:
        com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
        return;
      case 2:
        // Debug stress test: opens many player connections to one matching camera
        TestActivity activity = TestActivity.instance;
        CameraInfo cameraInfo = null;
        Iterator it = AppSession.getInstance().roomList.iterator();
        // The loop keeps going after a match, so the last camera in roomList whose name contains
        // those digits is the one used.
        while (it.hasNext()) {
          CameraInfo cameraInfo2 = (CameraInfo) it.next();
          if (cameraInfo2.getDeviceName().contains("120151750")) {
            cameraInfo = cameraInfo2;
          }
        }
        // The connect string is built once and shared by all 130 player connections.
        String connectString = SdkUtils.buildConnectString(cameraInfo, null, 0);
        for (int i = 0; i < 130; i++) {
          new CameraPlayer().connectIPC2(connectString, new ConnectCallback(5));
        }
        return;
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
        return;
      case 19:
        // The clicked view has to be an ImageView whose tag holds a SleepTimeInfo. A flag of 1
        // becomes 2 and shows ic_mode_selected; any other value, such as 2 or 0, becomes 1 and
        // shows ic_mode_select.
        ImageView imageView = (ImageView) view;
        SleepTimeInfo sleepTimeInfo = (SleepTimeInfo) imageView.getTag();
        if (sleepTimeInfo.getDelMsgFlag() == 1) {
          imageView.setImageResource(R.drawable.ic_mode_selected);
          sleepTimeInfo.setDelMsgFlag(2);
          return;
        }
        sleepTimeInfo.setDelMsgFlag(1);
        imageView.setImageResource(R.drawable.ic_mode_select);
        return;
      case 20:
        // Index 20 behaves exactly like index 19.
        ImageView imageView2 = (ImageView) view;
        SleepTimeInfo sleepTimeInfo2 = (SleepTimeInfo) imageView2.getTag();
        if (sleepTimeInfo2.getDelMsgFlag() == 1) {
          imageView2.setImageResource(R.drawable.ic_mode_selected);
          sleepTimeInfo2.setDelMsgFlag(2);
          return;
        }
        sleepTimeInfo2.setDelMsgFlag(1);
        imageView2.setImageResource(R.drawable.ic_mode_select);
        return;
      case 21:
        // 8 is View.GONE, so the view is taken out of the layout as well as hidden.
        view.setVisibility(8);
        return;
      case 22:
        Bundle bundle = new Bundle();
        // Both feedback indices send cloud type 1 and buildDefault "Y" to the feedback route.
        bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
        bundle.putString("buildDefault", "Y");
        CommonUtils3.navigateWithBundle(bundle, "/app/problem/feedback/activity");
        return;
      case 23:
        Bundle bundle2 = new Bundle();
        bundle2.putInt("KEY_CUS_CLOUDTYPE", 1);
        bundle2.putString("buildDefault", "Y");
        CommonUtils3.navigateWithBundle(bundle2, "/app/problem/feedback/activity");
        return;
      case 24:
        // isFastClick filters out quick repeated taps, so a burst of taps opens the battery guide
        // once.
        if (!CommonUtils3.isFastClick()) {
          CommonUtils3.navigate("/app/setting/battery/guide");
          return;
        }
        return;
      case 25:
      case 26:
      case 27:
        return;
      default:
        // The default case toggles the same flag but uses the large circle checkbox images, with
        // the _p image shown for flag 2.
        ImageView imageView3 = (ImageView) view;
        SleepTimeInfo sleepTimeInfo3 = (SleepTimeInfo) imageView3.getTag();
        if (sleepTimeInfo3.getDelMsgFlag() == 1) {
          imageView3.setImageResource(R.drawable.ic_checkbox_circle_big_p);
          sleepTimeInfo3.setDelMsgFlag(2);
          return;
        }
        sleepTimeInfo3.setDelMsgFlag(1);
        imageView3.setImageResource(R.drawable.ic_checkbox_circle_big_n);
    }
  }
}
