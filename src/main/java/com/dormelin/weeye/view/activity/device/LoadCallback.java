/*
 * Gathers the device callbacks of MusicSoothingActivity in one object and turns each into a change
 * of the activity's fields or a message to its handlers. The song list rebuilds musicBabyList,
 * picks the current and pending tracks and refreshes both adapters. A status list records the
 * matching track and posts message 3001. The SD card reply posts 3009 with the card status, or
 * with -2 from onError2, and a string success posts 3006. Both onMessage and onStatusList
 * reschedule progressRunnable on delayHandler after 2000 ms.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.SDCardInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.callback.device.CameraListCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.StringBoolListCallback;
import app.callback.device.StringCallback;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.ui.adapter.OnIndexClickListener;

import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;

public final class LoadCallback implements CameraListCallback, StringBoolListCallback, OnIndexClickListener, StringCallback, SdCardCallback {
   public final MusicSoothingActivity activity;

   public LoadCallback(MusicSoothingActivity musicSoothingActivity) {
      this.activity=musicSoothingActivity;

   }

   @Override
   public void onError2(int i, String str) {
      MusicSoothingActivity musicSoothingActivity = this.activity;
      if (musicSoothingActivity.messageHandler == null || musicSoothingActivity.isFinishingOrDestroyed()) {
         return;
      }
      Message obtain = Message.obtain();
      obtain.what = 3009;
      obtain.obj = -2;
      this.activity.messageHandler.sendMessage(obtain);
   }

   @Override
   public void onList(ArrayList arrayList) {
      MusicSoothingActivity musicSoothingActivity = this.activity;
      // The list is rebuilt each time; every entry is cast to FenrofenMusic, so other item types
      // throw.
      musicSoothingActivity.musicBabyList.clear();
      Iterator it = arrayList.iterator();
      while (it.hasNext()) {
         FenrofenMusic fenrofenMusic = (FenrofenMusic) it.next();
         fenrofenMusic.setDownloadPercent(100);
         // Only the first tagged track fills an empty currentMusicName, because the name is no
         // longer empty after that.
         if (TextUtils.isEmpty(musicSoothingActivity.currentMusicName)) {
            if (((FenrofenMusic) fenrofenMusic).isSoothingMusicTag()) {
               musicSoothingActivity.currentMusicName = fenrofenMusic.getMusicUrl();
               musicSoothingActivity.musicType = ((FenrofenMusic) fenrofenMusic).getType();
            }
         }
         // When a soothe URL is known, it overrides the tags from the device: entries whose URL
         // matches are tagged and set musicType, and all others are untagged.
         if (!TextUtils.isEmpty(MusicSoothingActivity.getCurrentSootheMusicUrl())) {
            if (Objects.equals(MusicSoothingActivity.getCurrentSootheMusicUrl(), fenrofenMusic.getMusicUrl())) {
               ((FenrofenMusic) fenrofenMusic).setSoothingMusicTag(true);
               musicSoothingActivity.musicType = ((FenrofenMusic) fenrofenMusic).getType();
            } else {
               ((FenrofenMusic) fenrofenMusic).setSoothingMusicTag(false);
            }
         }
         musicSoothingActivity.musicBabyList.add((FenrofenMusic) fenrofenMusic);
      }
      // pendingUploadPath defaults to the first track's URL only when nothing has set it yet, for
      // example onStatusList.
      if (arrayList.size() > 0) {
         if (musicSoothingActivity.pendingUploadPath == null) {
            musicSoothingActivity.pendingUploadPath = ((FenrofenMusic) arrayList.get(0)).getMusicUrl();
         }
      }
      this.activity.musicAdapter.playingId = this.activity.pendingUploadPath;
      MultiTypeListAdapter multiTypeListAdapter = this.activity.typeAdapter;
      // musicType is 1-based while the type adapter position is 0-based, so musicType 2 highlights
      // position 1.
      multiTypeListAdapter.selectedPosition = this.activity.musicType - 1;
      multiTypeListAdapter.notifyDataSetChanged();
      this.activity.filterMusicByType();
      this.activity.musicAdapter.notifyDataSetChanged();
   }

   @Override
   public void onMessage(String str) {
      CommonHelper.sendConcat("--->获取歌曲状态失败：", str, "tag");
      Handler handler = this.activity.delayHandler;
      if (handler != null) {
         handler.postDelayed(this.activity.progressRunnable, 2000L);
      }
   }

   @Override
   public void onFailure(int i, String str) {
   }

   @Override
   public void onStatusList(String s, boolean z, ArrayList arrayList) {
      FileLogger.logWarn("tag", "--->获取歌曲状态成功：" + s + z + arrayList.size());
      Iterator it = arrayList.iterator();
      while (true) {
         if (!it.hasNext()) {
            break;
         }
         FenrofenMusic fenrofenMusic = (FenrofenMusic) it.next();
         StringBuilder sb = new StringBuilder();
         sb.append("--->获取歌曲状态成功11：");
         sb.append(fenrofenMusic.getMusicName());
         sb.append(" ");
         sb.append(fenrofenMusic.getMusicUrl());
         FileLogger.logWarn("tag", sb.toString());
         if (s.equals(fenrofenMusic.getMusicUrl())) {
            this.activity.pendingUploadPath = fenrofenMusic.getMusicUrl();
            break;
         }
      }
      // z is stored as shouldStopOnDestroy, and the whole list goes to the handler in message 3001
      // even when no track matched.
      this.activity.shouldStopOnDestroy = z;
      Message obtain = Message.obtain();
      obtain.what = 3001;
      obtain.obj = arrayList;
      Handler handler = this.activity.messageHandler;
      if (handler != null) {
         handler.sendMessage(obtain);
      }
      Handler handler2 = this.activity.delayHandler;
      if (handler2 != null) {
         // Reposting progressRunnable after each status reply keeps the 2000 ms poll going for as
         // long as these callbacks keep arriving.
         handler2.postDelayed(this.activity.progressRunnable, 2000L);
      }
   }

   @Override
   public void onIndexClick(int i) {
      this.activity.typeAdapter.selectedPosition = i;
      this.activity.typeAdapter.notifyDataSetChanged();
      this.activity.musicType = i + 1;
      this.activity.filterMusicByType();
      this.activity.musicAdapter.notifyDataSetChanged();
   }

   @Override
   public void onSdCard(SDCardInfo sDCardInfo) {
      MusicSoothingActivity musicSoothingActivity = this.activity;
      if (musicSoothingActivity.messageHandler == null || musicSoothingActivity.isFinishingOrDestroyed()) {
         return;
      }
      musicSoothingActivity.sdCardStatus = sDCardInfo.getSdStatus();
      Message obtain = Message.obtain();
      obtain.what = 3009;
      obtain.obj = musicSoothingActivity.sdCardStatus;
      musicSoothingActivity.messageHandler.sendMessage(obtain);
   }

   @Override
   public void onSuccess(String str) {
      Handler handler = this.activity.messageHandler;
      if (handler != null) {
         handler.sendEmptyMessage(3006);
      }
   }
}
