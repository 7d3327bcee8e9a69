/*
 * Binds every view field of MessageSearchAdapterNew2.MsgHolderView to its child in the row layout,
 * and clears those fields again later. The constructor runs when the holder calls
 * ButterKnife.bind. ButterKnife finds this class by the holder's binary name plus the _ViewBinding
 * suffix, so renaming either class breaks the lookup. Every lookup is required: a missing id, or a
 * child of the wrong type, fails the bind at once with a message naming the field. unbind is the
 * reverse step and may run only once per binding.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fills the one holder passed to its constructor. The holder's own constructor reads the drawables
 * of ivAiPackage, ivAiPerson, ivBicycle and ivAnimal2 right after binding, so those four must
 * already be assigned here.
 */
public class MessageSearchAdapterNew2$MsgHolderView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * spent.
     */
    private MessageSearchAdapterNew2.MsgHolderView target;

    /**
     * Looks up each id under the given root view and stores the result directly in the holder's
     * public fields. The third argument of each lookup is the text used in the exception when the
     * id is absent or the view has another type. No lookup depends on another, so the order of
     * assignments does not matter.
     */
    public MessageSearchAdapterNew2$MsgHolderView_ViewBinding(MessageSearchAdapterNew2.MsgHolderView msgHolderView, View view) {
        this.target = msgHolderView;
        // findRequiredViewAsType does the lookup and the type check in one call; the
        // castView(findRequiredView(...)) form used below reaches the same result in two steps.
        msgHolderView.select_img = (ImageView) Utils.findRequiredViewAsType(view, R.id.select_img, "field 'select_img'", ImageView.class);
        // The field named btn_paly is bound to the iv_message_type id, not to an id of its own
        // name; the adapter shows and hides the type icon through this field.
        msgHolderView.btn_paly = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_message_type, "field 'btn_paly'"), R.id.iv_message_type, "field 'btn_paly'", ImageView.class);
        // Fields typed as plain View need no cast, so only the presence check applies; info_h,
        // layoutGuide, layoutMessage and layoutCloudEntryMessage are bound the same way.
        msgHolderView.layout_play = Utils.findRequiredView(view, R.id.layout_play, "field 'layout_play'");
        msgHolderView.img_pre = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.img_pre, "field 'img_pre'"), R.id.img_pre, "field 'img_pre'", SimpleDraweeView.class);
        msgHolderView.info_h = Utils.findRequiredView(view, R.id.time_info_h, "field 'info_h'");
        msgHolderView.text_type_v = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.text_type_v, "field 'text_type_v'"), R.id.text_type_v, "field 'text_type_v'", TextView.class);
        msgHolderView.txt_time_v = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_time_v, "field 'txt_time_v'"), R.id.txt_time_v, "field 'txt_time_v'", TextView.class);
        msgHolderView.tv_type_extra = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_type_extra, "field 'tv_type_extra'"), R.id.tv_type_extra, "field 'tv_type_extra'", TextView.class);
        msgHolderView.layoutGuide = Utils.findRequiredView(view, R.id.layoutGuide, "field 'layoutGuide'");
        // This and each badge below is an ImageView; the adapter's convert hides every badge on
        // each bind and then shows only those the message calls for.
        msgHolderView.ivMsgSearchMatch = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivMsgSearchMatch, "field 'ivMsgSearchMatch'"), R.id.ivMsgSearchMatch, "field 'ivMsgSearchMatch'", ImageView.class);
        msgHolderView.ivAiPerson = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiPerson, "field 'ivAiPerson'"), R.id.ivAiPerson, "field 'ivAiPerson'", ImageView.class);
        msgHolderView.ivAiCar = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiCar, "field 'ivAiCar'"), R.id.ivAiCar, "field 'ivAiCar'", ImageView.class);
        msgHolderView.ivAiPet = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiPet, "field 'ivAiPet'"), R.id.ivAiPet, "field 'ivAiPet'", ImageView.class);
        msgHolderView.ivAiPackage = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiPackage, "field 'ivAiPackage'"), R.id.ivAiPackage, "field 'ivAiPackage'", ImageView.class);
        msgHolderView.ivAiFire = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAiFire, "field 'ivAiFire'"), R.id.ivAiFire, "field 'ivAiFire'", ImageView.class);
        msgHolderView.ivBicycle = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBicycle, "field 'ivBicycle'"), R.id.ivBicycle, "field 'ivBicycle'", ImageView.class);
        msgHolderView.ivAnimal2 = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAnimal2, "field 'ivAnimal2'"), R.id.ivAnimal2, "field 'ivAnimal2'", ImageView.class);
        msgHolderView.ivCry = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivCry, "field 'ivCry'"), R.id.ivCry, "field 'ivCry'", ImageView.class);
        msgHolderView.ivBark = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBark, "field 'ivBark'"), R.id.ivBark, "field 'ivBark'", ImageView.class);
        msgHolderView.ivAnimal = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivAnimal, "field 'ivAnimal'"), R.id.ivAnimal, "field 'ivAnimal'", ImageView.class);
        msgHolderView.ivBird = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBird, "field 'ivBird'"), R.id.ivBird, "field 'ivBird'", ImageView.class);
        msgHolderView.ivBabyLieDown = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBabyLieDown, "field 'ivBabyLieDown'"), R.id.ivBabyLieDown, "field 'ivBabyLieDown'", ImageView.class);
        msgHolderView.ivBabyCoverFace = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBabyCoverFace, "field 'ivBabyCoverFace'"), R.id.ivBabyCoverFace, "field 'ivBabyCoverFace'", ImageView.class);
        msgHolderView.ivBaby = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBaby, "field 'ivBaby'"), R.id.ivBaby, "field 'ivBaby'", ImageView.class);
        msgHolderView.ivBabySmile = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBabySmile, "field 'ivBabySmile'"), R.id.ivBabySmile, "field 'ivBabySmile'", ImageView.class);
        msgHolderView.ivBabyVomit = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBabyVomit, "field 'ivBabyVomit'"), R.id.ivBabyVomit, "field 'ivBabyVomit'", ImageView.class);
        msgHolderView.ivFall = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivFall, "field 'ivFall'"), R.id.ivFall, "field 'ivFall'", ImageView.class);
        msgHolderView.ivDeer = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivDeer, "field 'ivDeer'"), R.id.ivDeer, "field 'ivDeer'", ImageView.class);
        msgHolderView.ivTurkey = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivTurkey, "field 'ivTurkey'"), R.id.ivTurkey, "field 'ivTurkey'", ImageView.class);
        msgHolderView.ivBear = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBear, "field 'ivBear'"), R.id.ivBear, "field 'ivBear'", ImageView.class);
        msgHolderView.ivBoar = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBoar, "field 'ivBoar'"), R.id.ivBoar, "field 'ivBoar'", ImageView.class);
        msgHolderView.ivBobcat = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBobcat, "field 'ivBobcat'"), R.id.ivBobcat, "field 'ivBobcat'", ImageView.class);
        msgHolderView.ivWolf = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivWolf, "field 'ivWolf'"), R.id.ivWolf, "field 'ivWolf'", ImageView.class);
        // The adapter also toggles this same child by id through setVisible(R.id.tv_duration,
        // ...), so the field and the id lookup reach one view.
        msgHolderView.tvDuration = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
        msgHolderView.ivCustom = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivCustom, "field 'ivCustom'"), R.id.ivCustom, "field 'ivCustom'", ImageView.class);
        msgHolderView.layoutMessage = Utils.findRequiredView(view, R.id.layoutMessage, "field 'layoutMessage'");
        msgHolderView.layoutCloudEntryMessage = Utils.findRequiredView(view, R.id.layoutCloudEntryMessage, "field 'layoutCloudEntryMessage'");
        msgHolderView.ivCloudEntryDelete = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivCloudEntryDelete, "field 'ivCloudEntryDelete'"), R.id.ivCloudEntryDelete, "field 'ivCloudEntryDelete'", ImageView.class);
        msgHolderView.tvDescriptionLine = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvDescriptionLine, "field 'tvDescriptionLine'"), R.id.tvDescriptionLine, "field 'tvDescriptionLine'", TextView.class);
        msgHolderView.tvDescription = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'", TextView.class);
    }

    /**
     * Sets every field the constructor filled back to null and forgets the holder, so the binding
     * keeps no reference to the row's views.
     */
    @Override
    public void unbind() {
        MessageSearchAdapterNew2.MsgHolderView target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is forgotten before the fields are cleared, so any later unbind call hits the
        // check above.
        this.target = null;
        // Each field bound in the constructor is nulled in this list; a new binding added there
        // needs a matching line here.
        target.select_img = null;
        target.btn_paly = null;
        target.layout_play = null;
        target.img_pre = null;
        target.info_h = null;
        target.text_type_v = null;
        target.txt_time_v = null;
        target.tv_type_extra = null;
        target.layoutGuide = null;
        target.ivMsgSearchMatch = null;
        target.ivAiPerson = null;
        target.ivAiCar = null;
        target.ivAiPet = null;
        target.ivAiPackage = null;
        target.ivAiFire = null;
        target.ivBicycle = null;
        target.ivAnimal2 = null;
        target.ivCry = null;
        target.ivBark = null;
        target.ivAnimal = null;
        target.ivBird = null;
        target.ivBabyLieDown = null;
        target.ivBabyCoverFace = null;
        target.ivBaby = null;
        target.ivBabySmile = null;
        target.ivBabyVomit = null;
        target.ivFall = null;
        target.ivDeer = null;
        target.ivTurkey = null;
        target.ivBear = null;
        target.ivBoar = null;
        target.ivBobcat = null;
        target.ivWolf = null;
        target.tvDuration = null;
        target.ivCustom = null;
        target.layoutMessage = null;
        target.layoutCloudEntryMessage = null;
        target.ivCloudEntryDelete = null;
        target.tvDescriptionLine = null;
        target.tvDescription = null;
    }
}
