/*
 * Base class for window setup: subclasses must handle a ready window given two configs, and
 * attachWindow does nothing by default.
 */
package app.window;

import app.text2.Config;

import android.view.View;
import android.view.Window;

public abstract class WindowAttacher {
    public abstract void onWindowReady(Config config, Config config2, Window window, View view, boolean z, boolean z2);

    public void attachWindow(Window window){}

}
