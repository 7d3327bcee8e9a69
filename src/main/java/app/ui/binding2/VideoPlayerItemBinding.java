/*
 * Holds the views of a video list item, including an IjkVideoView, a MyFrameLayout, a CheckBox and
 * several panels. All are set once in the constructor, and getRoot returns the ConstraintLayout
 * root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrofen.base.view.widget.MyFrameLayout;
import com.dormelin.weeye.widget.media.IjkVideoView;

import app.ui.base.RootBinding;

public final class VideoPlayerItemBinding implements RootBinding {
   public final ConstraintLayout rootView;

   public final ConstraintLayout bottomLayout;

   public final CheckBox checkBox;

   public final LinearLayout controlsLayout;

   public final LinearLayout leftPanel;

   public final View overlayView;

   public final View progressView;

   public final LinearLayout rightPanel;

   public final ConstraintLayout statusLayout;

   public final MyFrameLayout videoFrame;

   public final IjkVideoView videoView;

   /**
    * The three ConstraintLayouts are spread apart: rootView comes first, statusLayout follows
    * overlayView, and bottomLayout sits near the end. overlayView and progressView are plain
    * Views. Their order here, not their names, decides which field each argument fills.
    */
   public VideoPlayerItemBinding(ConstraintLayout rootView, CheckBox checkBox, LinearLayout controlsLayout, MyFrameLayout videoFrame, LinearLayout leftPanel, LinearLayout rightPanel, View overlayView, ConstraintLayout statusLayout, View progressView, ConstraintLayout bottomLayout, IjkVideoView videoView) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.controlsLayout = controlsLayout;
      this.videoFrame = videoFrame;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.overlayView = overlayView;
      this.statusLayout = statusLayout;
      this.progressView = progressView;
      this.bottomLayout = bottomLayout;
      this.videoView = videoView;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
