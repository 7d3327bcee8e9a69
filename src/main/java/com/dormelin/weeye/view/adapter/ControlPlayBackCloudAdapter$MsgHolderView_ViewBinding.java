/*
 * Copies the views of one message row into the fields of a
 * ControlPlayBackCloudAdapter.MsgHolderView. The constructor looks up each view by resource id in
 * the row view it is given and casts it to the field's type. All the work happens at construction,
 * before the adapter's convert reads any field. unbind does nothing, so the holder keeps every
 * reference it was given. Butter Knife's Utils.findRequiredView throws when an id is not found in
 * the row, and Utils.castView throws when the view has another type; both put the quoted field
 * description into the exception message.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwipeLayout;

public class ControlPlayBackCloudAdapter$MsgHolderView_ViewBinding implements Unbinder {
    /**
     * The row view must come from the layout that holds all of these ids, or construction fails at
     * the first missing one. Several fields are bound to ids with a different name (btn_paly to
     * iv_message_type, info_h to time_info_h, tvDuration to tv_duration, swipeLayout to
     * swipe_layout), so renaming either the field or the id means changing both this line and the
     * layout.
     */
    public ControlPlayBackCloudAdapter$MsgHolderView_ViewBinding(ControlPlayBackCloudAdapter.MsgHolderView holderView, View view) {
        // findRequiredViewAsType does the lookup and the cast in one call, the same as the nested
        // castView(findRequiredView(...)) form used on the lines below.
        holderView.select_img = (ImageView) Utils.findRequiredViewAsType(view, R.id.select_img, "field 'select_img'", ImageView.class);
        // The field named btn_paly is bound to the iv_message_type id, so a search for that id
        // finds the play indicator that convert shows or hides in edit mode.
        holderView.btn_paly = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_message_type, "field 'btn_paly'"), R.id.iv_message_type, "field 'btn_paly'", ImageView.class);
        // layout_play, info_h, layoutGuide, layoutMessage and layoutCloudEntryMessage stay plain
        // View fields with no cast, so any view type in the layout fits them.
        holderView.layout_play = Utils.findRequiredView(view, R.id.layout_play, "field 'layout_play'");
        holderView.img_pre = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.img_pre, "field 'img_pre'"), R.id.img_pre, "field 'img_pre'", SimpleDraweeView.class);
        holderView.img_pre_bg = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.img_pre_bg, "field 'img_pre_bg'"), R.id.img_pre_bg, "field 'img_pre_bg'", SimpleDraweeView.class);
        holderView.info_h = Utils.findRequiredView(view, R.id.time_info_h, "field 'info_h'");
        holderView.text_type_v = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.text_type_v, "field 'text_type_v'"), R.id.text_type_v, "field 'text_type_v'", TextView.class);
        holderView.txt_time_v = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_time_v, "field 'txt_time_v'"), R.id.txt_time_v, "field 'txt_time_v'", TextView.class);
        holderView.tv_type_extra = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_type_extra, "field 'tv_type_extra'"), R.id.tv_type_extra, "field 'tv_type_extra'", TextView.class);
        holderView.layoutGuide = Utils.findRequiredView(view, R.id.layoutGuide, "field 'layoutGuide'");
        holderView.ivEvent = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivEvent, "field 'ivEvent'"), R.id.ivEvent, "field 'ivEvent'", ImageView.class);
        holderView.ivAiMore = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiMore, "field 'ivAiMore'"), R.id.ivAiMore, "field 'ivAiMore'", ImageView.class);
        holderView.ivAiPerson = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiPerson, "field 'ivAiPerson'"), R.id.ivAiPerson, "field 'ivAiPerson'", ImageView.class);
        // The animal, AI and baby icons bound from here on are the ones convert hides at the start
        // of every bind and then shows again one by one from the detected event kinds.
        holderView.ivDeer = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivDeer, "field 'ivDeer'"), R.id.ivDeer, "field 'ivDeer'", ImageView.class);
        holderView.ivTurkey = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivTurkey, "field 'ivTurkey'"), R.id.ivTurkey, "field 'ivTurkey'", ImageView.class);
        holderView.ivBear = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBear, "field 'ivBear'"), R.id.ivBear, "field 'ivBear'", ImageView.class);
        holderView.ivBoar = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBoar, "field 'ivBoar'"), R.id.ivBoar, "field 'ivBoar'", ImageView.class);
        holderView.ivBobcat = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBobcat, "field 'ivBobcat'"), R.id.ivBobcat, "field 'ivBobcat'", ImageView.class);
        holderView.ivWolf = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivWolf, "field 'ivWolf'"), R.id.ivWolf, "field 'ivWolf'", ImageView.class);
        holderView.ivAiCar = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiCar, "field 'ivAiCar'"), R.id.ivAiCar, "field 'ivAiCar'", ImageView.class);
        holderView.ivAiPet = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiPet, "field 'ivAiPet'"), R.id.ivAiPet, "field 'ivAiPet'", ImageView.class);
        holderView.ivAiPackage = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiPackage, "field 'ivAiPackage'"), R.id.ivAiPackage, "field 'ivAiPackage'", ImageView.class);
        holderView.ivAiFire = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiFire, "field 'ivAiFire'"), R.id.ivAiFire, "field 'ivAiFire'", ImageView.class);
        holderView.ivCry = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivCry, "field 'ivCry'"), R.id.ivCry, "field 'ivCry'", ImageView.class);
        holderView.ivBark = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBark, "field 'ivBark'"), R.id.ivBark, "field 'ivBark'", ImageView.class);
        holderView.ivAnimal = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAnimal, "field 'ivAnimal'"), R.id.ivAnimal, "field 'ivAnimal'", ImageView.class);
        holderView.ivBird = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBird, "field 'ivBird'"), R.id.ivBird, "field 'ivBird'", ImageView.class);
        holderView.ivBabyLieDown = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBabyLieDown, "field 'ivBabyLieDown'"), R.id.ivBabyLieDown, "field 'ivBabyLieDown'", ImageView.class);
        holderView.ivBabyCoverFace = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBabyCoverFace, "field 'ivBabyCoverFace'"), R.id.ivBabyCoverFace, "field 'ivBabyCoverFace'", ImageView.class);
        holderView.ivBaby = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBaby, "field 'ivBaby'"), R.id.ivBaby, "field 'ivBaby'", ImageView.class);
        holderView.ivBabySmile = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBabySmile, "field 'ivBabySmile'"), R.id.ivBabySmile, "field 'ivBabySmile'", ImageView.class);
        holderView.ivBabyVomit = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBabyVomit, "field 'ivBabyVomit'"), R.id.ivBabyVomit, "field 'ivBabyVomit'", ImageView.class);
        // The field is tvDuration, but the id it is bound to is tv_duration; convert fills it with
        // the formatted video length.
        holderView.tvDuration = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
        holderView.ivCustom = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivCustom, "field 'ivCustom'"), R.id.ivCustom, "field 'ivCustom'", ImageView.class);
        holderView.layoutMessage = Utils.findRequiredView(view, R.id.layoutMessage, "field 'layoutMessage'");
        // This is the cloud-entry card view. convert shows it in place of layoutMessage when a
        // message is a cloud card.
        holderView.layoutCloudEntryMessage = Utils.findRequiredView(view, R.id.layoutCloudEntryMessage, "field 'layoutCloudEntryMessage'");
        holderView.ivCloudEntryDelete = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivCloudEntryDelete, "field 'ivCloudEntryDelete'"), R.id.ivCloudEntryDelete, "field 'ivCloudEntryDelete'", ImageView.class);
        holderView.iv_alarm_message_type = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_alarm_message_type, "field 'iv_alarm_message_type'"), R.id.iv_alarm_message_type, "field 'iv_alarm_message_type'", ImageView.class);
        // convert turns swiping on and stores the bound message as this layout's tag.
        holderView.swipeLayout = (SwipeLayout) Utils.castView(Utils.findRequiredView(view, R.id.swipe_layout, "field 'swipeLayout'"), R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    }

    /**
     * Nothing is released here. The holder's fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
