package com.fenrofen.base.base;

import android.content.Context;
import android.os.Bundle;

/**
 * The presenter side of a contract: the screen hands it its context and its arguments before
 * anything else.
 */
public interface BasePresenter {

    void initData(Context context, Bundle bundle);
}
