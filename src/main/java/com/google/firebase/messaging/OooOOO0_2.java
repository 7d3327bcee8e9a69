/*
 * Implements three unrelated callbacks over one shared state: two stored objects and a boolean,
 * whose types depend on which constructor built the instance. onResponse expects the
 * SceneManager/CompleteCallback constructor, apply expects the two-String constructor, and
 * onChoice expects an adapter and a switch passed to the generic constructor. Calling a callback
 * on an instance built for another one fails with a ClassCastException. apply turns an array of
 * VideoInfo into an m3u8 playlist file and returns its path.
 */
package com.google.firebase.messaging;

import android.content.DialogInterface;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.VideoInfo;
import com.dormelin.weeye.view.adapter.PetRecordAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.core.VideoProcessor;

import app.util.StorageManager;
import app.util.ChoiceDialogListener;

import app.callback.device.CompleteCallback;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.device.VideoPlaylistUtils;
import app.device.FileLogger;

import app.util.function.Transformer;

import app.scene.SceneManager;

import app.devicesetup.adapter.CommonHelper;

/**
 * Shared implementation of several callbacks; what the two stored objects are
 * depends on the constructor that was used.
 */
public final class OooOOO0_2 implements ChoiceDialogListener, Transformer, NetworkClient {
    /**
     * Logged by onResponse, inverted by onChoice, and used by apply to choose between the ".m3u8"
     * and "_t.m3u8" suffix.
     */
    public final boolean o000oOoO;
    public final Object OoooOOO;
    public final Object OoooOOo;

    /**
     * Used for onChoice, where primary must be a PetRecordAdapter and secondary a SwitchButton.
     */
    public OooOOO0_2(Object primary, Object secondary, boolean enabled) {
        this.OoooOOO = primary;
        this.OoooOOo = secondary;
        this.o000oOoO = enabled;
    }

    /**
     * Used for apply; name must have at least 8 characters because its first 8 form a folder name.
     */
    public OooOOO0_2(String name, String did, boolean enabled) {
        this.o000oOoO = enabled;
        this.OoooOOO = name;
        this.OoooOOo = did;
    }

    public OooOOO0_2(SceneManager sceneManager, boolean enabled, CompleteCallback completeCallback) {
        this.OoooOOO = sceneManager;
        this.o000oOoO = enabled;
        this.OoooOOo = completeCallback;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        // The prefix passed with the body reads "--->enableScene:true " or "--->enableScene:false
        // ".
        SceneManager sceneManager = (SceneManager)this.OoooOOO;
        CompleteCallback completeCallback = (CompleteCallback)this.OoooOOo;
        StringBuilder stringBuilder = new StringBuilder("--->enableScene:");
        stringBuilder.append(this.o000oOoO);
        stringBuilder.append(" ");
        CommonHelper.appendAndSend(responseData.body, sceneManager.tag, stringBuilder);
        int i = responseData.resultCode;
        // A result code of 1001 counts as success; every other code goes to onFailure with the
        // response message.
        if (i == 1001) {
            completeCallback.onSuccess();
        } else {
            completeCallback.onFailure(i, responseData.getMessage());
        }
    }

    /**
     * Sets the switch to the opposite of the stored flag, then dismisses the dialog if one was
     * given; the chosen strings are ignored.
     */
    @Override
    public void onChoice(DialogInterface dialogInterface, String[] strings) {
        ((PetRecordAdapter) this.OoooOOO).setSwitchCheckedSilently((SwitchButton) this.OoooOOo, !this.o000oOoO);
        
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    @Override
    public Object apply(Object o) {
        String name = (String) this.OoooOOO;
        String did = (String) this.OoooOOo;
        Object[] result = (Object[]) o;

        ArrayList<VideoInfo> videoInfoList = new ArrayList();
        Object[] arrayOfObject = result;
        int len = result.length;
        int i = 0;
        // Copies each array element into the list; the loop leaves only through the return once i
        // reaches the length, so an empty array yields an empty playlist.
        while (true) {
            if (i >= len) {
                boolean z = this.o000oOoO;
                String str4 = "/";
                StringBuilder stringBuilderM3u8Path;
                // With name "ABCDEFGHxy" and did "d1", the path is base +
                // "video/ABCDEFGH/d1_ABCDEFGHxy.m3u8", or "..._t.m3u8" when the flag is false.
                if (z) {
                    stringBuilderM3u8Path = new StringBuilder();
                    stringBuilderM3u8Path.append(StorageManager.getInstance().getBasePath());
                    stringBuilderM3u8Path.append("video/");
                    stringBuilderM3u8Path.append(name.substring(0, 8));
                    stringBuilderM3u8Path.append(str4);
                    stringBuilderM3u8Path.append(did);
                    stringBuilderM3u8Path.append("_");
                    stringBuilderM3u8Path.append(name);
                    stringBuilderM3u8Path.append(".m3u8");
                } else {
                    stringBuilderM3u8Path = new StringBuilder();
                    stringBuilderM3u8Path.append(StorageManager.getInstance().getBasePath());
                    stringBuilderM3u8Path.append("video/");
                    stringBuilderM3u8Path.append(name.substring(0, 8));
                    stringBuilderM3u8Path.append(str4);
                    stringBuilderM3u8Path.append(did);
                    stringBuilderM3u8Path.append("_");
                    stringBuilderM3u8Path.append(name);
                    stringBuilderM3u8Path.append("_t.m3u8");
                }

                String m3u8Path = stringBuilderM3u8Path.toString();
                FileLogger.logWarn("gj", "generate M3U8 path:" + m3u8Path);
                File m3u8File = new File(m3u8Path);
                // The stream below opens in append mode, so an old file is deleted first;
                // otherwise the new playlist would be added after the old content.
                if (m3u8File.exists()) {
                    m3u8File.delete();
                }

                try {
                    if (!m3u8File.exists()) {
                        // Creates the per-name folder, such as "video/ABCDEFGH/", before the file
                        // itself.
                        m3u8File.getParentFile().mkdirs();
                        m3u8File.createNewFile();
                    }
                    String playlistContent = VideoPlaylistUtils.buildM3u8Playlist(videoInfoList);
                    FileOutputStream outputStream = new FileOutputStream(m3u8File, true);
                    try {
                        outputStream.write(playlistContent.getBytes());
                    } finally {
                        outputStream.close();
                    }
                    // The extra step through VideoProcessor runs only for the ".m3u8" variant.
                    if (z) {
                        VideoProcessor.createTempFile(did, name);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return m3u8Path;
            }

            // An element that is not a VideoInfo throws a ClassCastException here.
            VideoInfo info = (VideoInfo) arrayOfObject[i];
            videoInfoList.add(info);
            i++;
        }
    }
}
