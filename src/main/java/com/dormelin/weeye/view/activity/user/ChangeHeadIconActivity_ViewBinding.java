/*
 * Extends the head-icon base binding, so mIcon is bound first. It then binds the title text and
 * the back, camera and gallery buttons into ChangeHeadIconActivity. Each button gets a
 * ChangeHeadIconClickListener with its own index: 0 for back, 1 for camera, 2 for gallery. The
 * views are also kept in final fields of this binding.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class ChangeHeadIconActivity_ViewBinding extends BaseUpIconActivity_ViewBinding {
    public final View backView;
    public final View cameraView;
    public final View galleryView;
    public ChangeHeadIconActivity_ViewBinding(final ChangeHeadIconActivity target, View source) {
        super(target, source);
        target.mCenter = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mCenter'", TextView.class);
        // The same view object is cast into mBackBtn and used as the click target, so the field
        // and the listener always refer to one view.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackBtn' and method 'imgBackClick'");
        target.mBackBtn = (ImageView) Utils.castView(view, R.id.iv_back, "field 'mBackBtn'", ImageView.class);
        backView = view;
        view.setOnClickListener(new ChangeHeadIconClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.camera, "field 'btnCamera' and method 'goOpenCamera'");
        target.btnCamera = (Button) Utils.castView(view, R.id.camera, "field 'btnCamera'", Button.class);
        cameraView = view;
        view.setOnClickListener(new ChangeHeadIconClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.gallery, "field 'btnGallery' and method 'goOpenAlbum'");
        target.btnGallery = (Button) Utils.castView(view, R.id.gallery, "field 'btnGallery'", Button.class);
        galleryView = view;
        view.setOnClickListener(new ChangeHeadIconClickListener(target, 2));
    }
}
