/*
 * ARouter provider contract exposing a main screen: a null check, its Context and finish.
 */
package com.fenrofen.base.route_name.route_interface;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainActivityInterface extends IProvider {
    boolean isNotNull();
    Context getInstance();
    void finish();

}
