/*
 * Base activity for taking photos: it creates one TakePhoto helper lazily and, when a photo is
 * taken, copies it into the customer-images folder and sends it as an image message. Dialog
 * cancellation is accepted and ignored.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.DialogInterface;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

import app.text2.MiscUtils;
import app.util.StorageManager;

import java.io.File;
import java.util.UUID;

public abstract class  TakePhotoUploadActivity extends TakePhotoActivity implements DialogInterface.OnCancelListener {
    public TakePhoto takePhoto;

    @Override
    public final TakePhoto getTakePhoto() {
        // The helper is built on the first call and then reused; TakePhotoImpl is wrapped by
        // TakePhotoInvocationHandler, so calls go through that proxy.
        if (this.takePhoto == null) {
            this.takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return this.takePhoto;
    }


    @Override
    public final void takeSuccess(TResult tResult) {
        super.takeSuccess(tResult);
        // This cast requires the running instance to be a CustomerServiceActivity; any other
        // subclass throws ClassCastException here.
        CustomerServiceActivity activity = (CustomerServiceActivity) this;
        activity.getTakePhoto().getProgressDialog().dismiss();
        String path = tResult.getImage().getPath();
        String savePath = StorageManager.getCustomerImagesDir(activity);
        // When the check on savePath returns false, the folder is created together with any
        // missing parent folders.
        if (!com.tencent.mm.opensdk.channel.OooO00o_2.OooOo(savePath)) {
            new File(savePath).mkdirs();
        }
        // copy the taken picture under a random file name and send it as an image message
        savePath = MiscUtils.newBuilderOf(savePath).append(UUID.randomUUID().toString().substring(0, 10)).append(".jpg").toString();
        StorageManager.copyFileStreams(new File(path), new File(savePath));
        activity.pageHolder.sendMedia(savePath, CustomerMsgType.image);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
