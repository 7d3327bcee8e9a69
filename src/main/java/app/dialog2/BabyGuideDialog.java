/*
 * Shows a full-window guide, anchored at the bottom, with a swipeable image pager, a page
 * indicator, a tip line and two buttons. onCreate picks one of two layouts and image sets from
 * layoutType, wires BabyGuideClickListener with action 0 on the start button and 1 on the end
 * button, and calls showPage for the current page. Page state lives in currentPage: the click
 * listener advances it, and showPage reads it to set the tip and end button texts.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.PageChangeListenerAdapter;

import me.relex.circleindicator.CircleIndicator;

import app.devicesetup.adapter.ImagePagerAdapter;

public final class BabyGuideDialog extends Dialog {
   public Context hostContext;
   public int currentPage;
   public int layoutType;
   public int[] guideImagesCn;
   public int[] guideImagesEn;
   public String accountKey;
   public ViewPager viewPager;
   public CircleIndicator pageIndicator;
   public TextView tipView;
   public TextView startButton;
   public TextView endButton;
   public ImagePagerAdapter pagerAdapter;

   /**
    * Maps a page index to its tip text and end button label. Pages 0 to 2 get the next label and
    * page 3 gets the acknowledge label. Any other index, such as 4 or -1, falls back to the page 0
    * texts.
    */
   public final void showPage(int page) {
      Context context = this.hostContext;
      if (page != 0) {
         if (page != 1) {
            if (page != 2) {
               if (page != 3) {
                  this.tipView.setText(context.getText(R.string.device_baby_guide_des_1));
                  this.endButton.setText(context.getText(R.string.com_next));
               } else {
                  this.tipView.setText(context.getText(R.string.device_baby_guide_des_4));
                  this.endButton.setText(context.getText(R.string.alert_know));
               }
            } else {
               this.tipView.setText(context.getText(R.string.device_baby_guide_des_3));
               this.endButton.setText(context.getText(R.string.com_next));
            }
         } else {
            this.tipView.setText(context.getText(R.string.device_baby_guide_des_2));
            this.endButton.setText(context.getText(R.string.com_next));
         }
      } else {
         this.tipView.setText(context.getText(R.string.device_baby_guide_des_1));
         this.endButton.setText(context.getText(R.string.com_next));
      }

   }

   @Override
   public final void onCreate(Bundle bundle) {
      Context context = this.hostContext;
      super.onCreate(bundle);
      int type = this.layoutType;
      int layoutId;
      // layoutType 1 picks the first layout and the Cn image set; any other value, including the
      // default 0, picks the second layout and the En image set.
      if (type == 1) {
         layoutId = R.layout.dialog_baby_install_guide;
      } else {
         layoutId = R.layout.dialog_baby_install_guide2;
      }

      View contentView = LayoutInflater.from(context).inflate(layoutId, null);
      this.setContentView(contentView);
      // Neither the back key nor outside taps close the dialog, so the two buttons are what
      // dismiss it here.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      Window window = this.getWindow();
      // 80 is Gravity.BOTTOM and the -1 sizes are MATCH_PARENT, so the content fills the window
      // from the bottom.
      window.setGravity(80);
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = -1;
      params.height = -1;
      window.setAttributes(params);
      this.viewPager = (ViewPager)contentView.findViewById(R.id.view_pager);
      this.pageIndicator = (CircleIndicator)contentView.findViewById(R.id.indicator);
      this.tipView = (TextView)contentView.findViewById(R.id.tv_tip);
      this.startButton = (TextView)contentView.findViewById(R.id.tv_start);
      this.endButton = (TextView)contentView.findViewById(R.id.tv_end);
      if (type == 1) {
         this.pagerAdapter = new ImagePagerAdapter(context, this.guideImagesCn, 1);
      } else {
         this.pagerAdapter = new ImagePagerAdapter(context, this.guideImagesEn, 1);
         // Only the second layout gets this filled circle background on the end button.
         this.endButton.setBackgroundResource(R.drawable.shape_circle_fill_main_n);
      }

      this.viewPager.setAdapter(this.pagerAdapter);
      this.viewPager.addOnPageChangeListener(new PageChangeListenerAdapter(this, 3));
      this.pageIndicator.setViewPager(this.viewPager);
      // Action 0 skips the guide and action 1 advances or finishes, matching the branches in
      // BabyGuideClickListener.
      this.startButton.setOnClickListener(new BabyGuideClickListener(this, 0));
      this.endButton.setOnClickListener(new BabyGuideClickListener(this, 1));
      // Sets the texts for the starting page before any click, since the listener calls showPage
      // only after a move.
      this.showPage(this.currentPage);
   }

   public BabyGuideDialog(Context context, int themeResId) {
      super(context, themeResId);
   }
}
