/*
 * Binds the face-capture screen's four text and image views into FaceAddActivity. Every view is
 * required, so a missing id fails during binding. The camera preview and the face container are
 * not bound here; the activity looks them up itself with findViewById.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class FaceAddActivity_ViewBinding extends BaseActivity_ViewBinding {
    public FaceAddActivity_ViewBinding(FaceAddActivity faceAddActivity, View view) {
        super(faceAddActivity, view);
        // Uses the single-call lookup-and-cast. The other three fields use the two-step form,
        // which binds them in the same way.
        faceAddActivity.tv_face_add_hint = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_face_add_hint, "field 'tv_face_add_hint'", TextView.class);
        faceAddActivity.iv_capture = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_capture, "field 'iv_capture'"), R.id.iv_capture, "field 'iv_capture'", ImageView.class);
        faceAddActivity.tv_capture = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_capture, "field 'tv_capture'"), R.id.tv_capture, "field 'tv_capture'", TextView.class);
        faceAddActivity.tv_confirm = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_confirm, "field 'tv_confirm'"), R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    }
}
