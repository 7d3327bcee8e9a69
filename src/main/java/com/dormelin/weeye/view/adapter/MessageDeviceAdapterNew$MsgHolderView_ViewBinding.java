/*
 * Binds every view field of MessageDeviceAdapterNew.MsgHolderView to its child view in one message
 * row. ButterKnife.bind is called from the MsgHolderView constructor. It finds this class by the
 * holder's binary name with _ViewBinding appended, then invokes the two-argument constructor,
 * which does all the lookups in one pass. Each lookup uses ButterKnife's required-view helpers. A
 * layout that lacks any of these ids, or has a view of another type under one of them, therefore
 * makes holder creation throw instead of leaving a field null. The class keeps no references of
 * its own after construction.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The class name must stay exactly the holder's binary name plus _ViewBinding, in the holder's
 * package; otherwise ButterKnife cannot find it and binding fails at runtime.
 */
public class MessageDeviceAdapterNew$MsgHolderView_ViewBinding implements Unbinder {

    /**
     * Runs once for each holder created; target is the holder being built and source is its item
     * view, which is searched for each id below.
     */
    public MessageDeviceAdapterNew$MsgHolderView_ViewBinding(MessageDeviceAdapterNew.MsgHolderView target, View source) {
        // findRequiredViewAsType does the lookup and the type check in one call; the final string
        // only names the field in the exception message when either step fails.
        target.select_img = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'select_img'", ImageView.class);
        // The field name and the id differ here: btn_paly is filled from iv_message_type, so
        // renaming either side must keep this pairing. The separate findRequiredView and castView
        // calls behave like the combined helper and fail on a missing view or on a view that is
        // not an ImageView.
        target.btn_paly = Utils.castView(Utils.findRequiredView(source, R.id.iv_message_type, "field 'btn_paly'"), R.id.iv_message_type, "field 'btn_paly'", ImageView.class);
        // Fields typed as plain View need no cast, so only the presence of the id is checked.
        target.layout_play = Utils.findRequiredView(source, R.id.layout_play, "field 'layout_play'");
        // The preview has to be a SimpleDraweeView because the adapter sets placeholder images on
        // its drawee hierarchy and loads pictures through setImageURI.
        target.img_pre = Utils.castView(Utils.findRequiredView(source, R.id.img_pre, "field 'img_pre'"), R.id.img_pre, "field 'img_pre'", SimpleDraweeView.class);
        // info_h is read from time_info_h; as with btn_paly, the field name does not follow the
        // id.
        target.info_h = Utils.findRequiredView(source, R.id.time_info_h, "field 'info_h'");
        target.text_type_v = Utils.castView(Utils.findRequiredView(source, R.id.text_type_v, "field 'text_type_v'"), R.id.text_type_v, "field 'text_type_v'", TextView.class);
        target.txt_time_v = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_v, "field 'txt_time_v'"), R.id.txt_time_v, "field 'txt_time_v'", TextView.class);
        target.tv_type_extra = Utils.castView(Utils.findRequiredView(source, R.id.tv_type_extra, "field 'tv_type_extra'"), R.id.tv_type_extra, "field 'tv_type_extra'", TextView.class);
        target.layoutGuide = Utils.findRequiredView(source, R.id.layoutGuide, "field 'layoutGuide'");
        // The category icons from here down are plain ImageViews; the adapter only toggles their
        // visibility and, for a few of them, swaps the drawable.
        target.ivAiPerson = Utils.castView(Utils.findRequiredView(source, R.id.ivAiPerson, "field 'ivAiPerson'"), R.id.ivAiPerson, "field 'ivAiPerson'", ImageView.class);
        target.ivAiCar = Utils.castView(Utils.findRequiredView(source, R.id.ivAiCar, "field 'ivAiCar'"), R.id.ivAiCar, "field 'ivAiCar'", ImageView.class);
        target.ivAiPet = Utils.castView(Utils.findRequiredView(source, R.id.ivAiPet, "field 'ivAiPet'"), R.id.ivAiPet, "field 'ivAiPet'", ImageView.class);
        target.ivAiPackage = Utils.castView(Utils.findRequiredView(source, R.id.ivAiPackage, "field 'ivAiPackage'"), R.id.ivAiPackage, "field 'ivAiPackage'", ImageView.class);
        target.ivAiFire = Utils.castView(Utils.findRequiredView(source, R.id.ivAiFire, "field 'ivAiFire'"), R.id.ivAiFire, "field 'ivAiFire'", ImageView.class);
        target.ivBicycle = Utils.castView(Utils.findRequiredView(source, R.id.ivBicycle, "field 'ivBicycle'"), R.id.ivBicycle, "field 'ivBicycle'", ImageView.class);
        target.ivAnimal2 = Utils.castView(Utils.findRequiredView(source, R.id.ivAnimal2, "field 'ivAnimal2'"), R.id.ivAnimal2, "field 'ivAnimal2'", ImageView.class);
        target.ivCry = Utils.castView(Utils.findRequiredView(source, R.id.ivCry, "field 'ivCry'"), R.id.ivCry, "field 'ivCry'", ImageView.class);
        target.ivBark = Utils.castView(Utils.findRequiredView(source, R.id.ivBark, "field 'ivBark'"), R.id.ivBark, "field 'ivBark'", ImageView.class);
        target.ivAnimal = Utils.castView(Utils.findRequiredView(source, R.id.ivAnimal, "field 'ivAnimal'"), R.id.ivAnimal, "field 'ivAnimal'", ImageView.class);
        target.ivBird = Utils.castView(Utils.findRequiredView(source, R.id.ivBird, "field 'ivBird'"), R.id.ivBird, "field 'ivBird'", ImageView.class);
        target.ivBabyLieDown = Utils.castView(Utils.findRequiredView(source, R.id.ivBabyLieDown, "field 'ivBabyLieDown'"), R.id.ivBabyLieDown, "field 'ivBabyLieDown'", ImageView.class);
        target.ivBabyCoverFace = Utils.castView(Utils.findRequiredView(source, R.id.ivBabyCoverFace, "field 'ivBabyCoverFace'"), R.id.ivBabyCoverFace, "field 'ivBabyCoverFace'", ImageView.class);
        target.ivBaby = Utils.castView(Utils.findRequiredView(source, R.id.ivBaby, "field 'ivBaby'"), R.id.ivBaby, "field 'ivBaby'", ImageView.class);
        target.ivBabySmile = Utils.castView(Utils.findRequiredView(source, R.id.ivBabySmile, "field 'ivBabySmile'"), R.id.ivBabySmile, "field 'ivBabySmile'", ImageView.class);
        target.ivBabyVomit = Utils.castView(Utils.findRequiredView(source, R.id.ivBabyVomit, "field 'ivBabyVomit'"), R.id.ivBabyVomit, "field 'ivBabyVomit'", ImageView.class);
        target.ivFall = Utils.castView(Utils.findRequiredView(source, R.id.ivFall, "field 'ivFall'"), R.id.ivFall, "field 'ivFall'", ImageView.class);
        target.ivDeer = Utils.castView(Utils.findRequiredView(source, R.id.ivDeer, "field 'ivDeer'"), R.id.ivDeer, "field 'ivDeer'", ImageView.class);
        target.ivTurkey = Utils.castView(Utils.findRequiredView(source, R.id.ivTurkey, "field 'ivTurkey'"), R.id.ivTurkey, "field 'ivTurkey'", ImageView.class);
        target.ivBear = Utils.castView(Utils.findRequiredView(source, R.id.ivBear, "field 'ivBear'"), R.id.ivBear, "field 'ivBear'", ImageView.class);
        target.ivBoar = Utils.castView(Utils.findRequiredView(source, R.id.ivBoar, "field 'ivBoar'"), R.id.ivBoar, "field 'ivBoar'", ImageView.class);
        target.ivBobcat = Utils.castView(Utils.findRequiredView(source, R.id.ivBobcat, "field 'ivBobcat'"), R.id.ivBobcat, "field 'ivBobcat'", ImageView.class);
        target.ivWolf = Utils.castView(Utils.findRequiredView(source, R.id.ivWolf, "field 'ivWolf'"), R.id.ivWolf, "field 'ivWolf'", ImageView.class);
        // tvDuration comes from tv_duration, the same id the adapter also shows and hides through
        // setVisible.
        target.tvDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.ivCustom = Utils.castView(Utils.findRequiredView(source, R.id.ivCustom, "field 'ivCustom'"), R.id.ivCustom, "field 'ivCustom'", ImageView.class);
        target.layoutMessage = Utils.findRequiredView(source, R.id.layoutMessage, "field 'layoutMessage'");
        // The cloud-entry layout and the normal message layout are separate views in the same row;
        // the adapter shows one of them and hides the other.
        target.layoutCloudEntryMessage = Utils.findRequiredView(source, R.id.layoutCloudEntryMessage, "field 'layoutCloudEntryMessage'");
        target.ivCloudEntryDelete = Utils.castView(Utils.findRequiredView(source, R.id.ivCloudEntryDelete, "field 'ivCloudEntryDelete'"), R.id.ivCloudEntryDelete, "field 'ivCloudEntryDelete'", ImageView.class);
        target.tvDescriptionLine = Utils.castView(Utils.findRequiredView(source, R.id.tvDescriptionLine, "field 'tvDescriptionLine'"), R.id.tvDescriptionLine, "field 'tvDescriptionLine'", TextView.class);
        target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.tvGeneratedByAi = Utils.castView(Utils.findRequiredView(source, R.id.tvGeneratedByAi, "field 'tvGeneratedByAi'"), R.id.tvGeneratedByAi, "field 'tvGeneratedByAi'", TextView.class);
        target.tv_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // The views from here on belong to the lock-log variant of the row. Their holder fields
        // are package-private, and this class can still assign them because it shares the holder's
        // package.
        target.cl_lock_log_message = Utils.castView(Utils.findRequiredView(source, R.id.cl_lock_log_message, "field 'cl_lock_log_message'"), R.id.cl_lock_log_message, "field 'cl_lock_log_message'", ConstraintLayout.class);
        target.iv_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_log_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_log_time, "field 'tv_log_time'"), R.id.tv_log_time, "field 'tv_log_time'", TextView.class);
        target.tv_log_content = Utils.castView(Utils.findRequiredView(source, R.id.tv_log_content, "field 'tv_log_content'"), R.id.tv_log_content, "field 'tv_log_content'", TextView.class);
        target.select_img_lock_log = Utils.castView(Utils.findRequiredView(source, R.id.select_img_lock_log, "field 'select_img_lock_log'"), R.id.select_img_lock_log, "field 'select_img_lock_log'", ImageView.class);
    }

    /**
     * unbind does no work, so every field assigned above keeps its view reference after the call.
     */
    @Override
    public void unbind() {
    }
}
