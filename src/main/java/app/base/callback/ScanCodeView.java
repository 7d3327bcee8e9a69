package app.base.callback;

import android.os.Bundle;

public interface ScanCodeView extends SoundStateListener {

    /**
     * Mirrors the host lifecycle. onPostCreate, onReady and onPostResume are optional and do
     * nothing by default.
     */
    void onCreate(Bundle savedInstanceState);

     default void onPostCreate(Bundle savedInstanceState) {

     }

     default void onReady(){

     }

    void onSaveState(Bundle outState);

    void onRestoreState(Bundle savedInstanceState);

    void onResume(Bundle savedInstanceState);

    default void onPostResume(Bundle savedInstanceState) {

    }

    void onPause(Bundle savedInstanceState);

    void onStop(Bundle savedInstanceState);

}
