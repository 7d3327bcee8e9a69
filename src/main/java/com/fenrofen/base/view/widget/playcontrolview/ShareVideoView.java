/*
 * Adds no behaviour of its own; it only passes the context, the caller's tag, the mode and the
 * callback to the BasePlayControlView constructor.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class ShareVideoView extends BasePlayControlView {

    public static final int DEFAULT_VALUE = 0;

    public ShareVideoView(Context context, String tag, PlayMode playViewStyleType, PlayControlCallback playControlInf) {
        super(context, tag, playViewStyleType, playControlInf);

    }

}
