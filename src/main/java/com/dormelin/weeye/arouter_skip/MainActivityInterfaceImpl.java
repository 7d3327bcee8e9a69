/*
 * Lets other modules reach the MainActivity held in its static instance field. isNotNull tests the
 * field, finish closes the screen only when it is present, and getInstance returns it as a
 * Context, which is null when no main screen exists.
 */
package com.dormelin.weeye.arouter_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.route_name.route_interface.MainActivityInterface;
import com.dormelin.weeye.view.activity.MainActivity;

@Route(path = "/app/main/activity/take")
public class MainActivityInterfaceImpl implements MainActivityInterface {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isNotNull() {
        return MainActivity.instance != null;
    }

    @Override
    public void finish() {
        BaseActivity instance = MainActivity.instance;
        if (instance != null) {
            instance.finish();
        }
    }

    @Override
    public Context getInstance() {
        return MainActivity.instance;
    }
}
