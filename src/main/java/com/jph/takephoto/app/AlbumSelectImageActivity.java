/*
 * Album picker that registers one ExitAppReceiver in onCreate and unregisters that same instance
 * in onDestroy, pairing the two calls over the activity's lifetime.
 */
package com.jph.takephoto.app;

import app.text2.MiscUtils;

import android.content.IntentFilter;
import android.os.Bundle;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.fenrofen.base.receiver.ExitAppReceiver;

/**
 * Listens for the "com.dormelin.weeye.exit_app" broadcast for as long as this album picker is
 * alive.
 */
public class AlbumSelectImageActivity extends AlbumSelectActivity {
    /**
     * One instance is kept, because unregisterReceiver must get the same object that was
     * registered.
     */
    private ExitAppReceiver tokenchangeReceiver = new ExitAppReceiver();
    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        registerExitAppReceiver();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onCreate having registered it.
        unRegisterTokenReceiver();
    }

    public void registerExitAppReceiver(){
        // The filter matches just that one action string.
        IntentFilter intentFilter = MiscUtils.intentFilterForAction("com.dormelin.weeye.exit_app");
        registerReceiver(tokenchangeReceiver, intentFilter);
    }

    public void unRegisterTokenReceiver(){
        unregisterReceiver(tokenchangeReceiver);
    }


}
