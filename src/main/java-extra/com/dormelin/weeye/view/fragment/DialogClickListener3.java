package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.fenrofen.sdk.bean.CameraInfo;

/**
 * The kind of {@code DialogClickListener3} (src/main/java) that no file constructs: 4, which hands
 * the click to a HuntPreviewToolFragment.onDialogButtonClick that the screen lacks (the timer
 * screen's kind 4 is the other DialogClickListener3, in view/activity/user); kept here, outside the
 * build. Same fields and kind switch as the class in src/main/java.
 */
public final class DialogClickListener3 implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object payload;

   public DialogClickListener3(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
/**
 * One dialog click listener shared by many screens; kind selects the branch and fixes the runtime
 * types that target and payload must have, since each branch casts them without checking.
 */      }
   }
}
