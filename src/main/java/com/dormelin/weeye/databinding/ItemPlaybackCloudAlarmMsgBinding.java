/*
 * Gives typed access to the card-based item_playback_cloud_alarm_msg layout through one final
 * field per child view. inflate creates the tree and passes its root to bind. bind resolves each
 * child by id in a fixed order and throws a NullPointerException naming the first one absent, so
 * an instance exists only when every child was found. cvContent and the private root hold the same
 * CardView.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public final class ItemPlaybackCloudAlarmMsgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind assigns the root view itself here, so cvContent and getRoot() are the same CardView.
   */
  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvPlaying;

  @NonNull
  public final SimpleDraweeView frescoIv;

  @NonNull
  public final ImageView ivMessageType;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView lineBottom;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeName;

  private ItemPlaybackCloudAlarmMsgBinding(@NonNull CardView rootView,
      @NonNull CardView cvContent, @NonNull CardView cvPlaying,
      @NonNull SimpleDraweeView frescoIv, @NonNull ImageView ivMessageType,
      @NonNull ImageView ivPlay, @NonNull ImageView lineBottom, @NonNull ImageView lineTop,
      @NonNull TextView tvTime, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.cvPlaying = cvPlaying;
    this.frescoIv = frescoIv;
    this.ivMessageType = ivMessageType;
    this.ivPlay = ivPlay;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaybackCloudAlarmMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaybackCloudAlarmMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the new root comes back even when parent is given, while parent
    // still supplies layout params; the optional addView below does the attaching. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_playback_cloud_alarm_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaybackCloudAlarmMsgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // The root is the content card, so it is cast rather than looked up. A null root passes this
      // cast and fails at the first findViewById below; a root of another type throws
      // ClassCastException.
      CardView cvContent = (CardView) rootView;

      id = R.id.cv_playing;
      CardView cvPlaying = rootView.findViewById(id);
      if (cvPlaying == null) {
        break missingId;
      }

      id = R.id.fresco_iv;
      SimpleDraweeView frescoIv = rootView.findViewById(id);
      if (frescoIv == null) {
        break missingId;
      }

      id = R.id.iv_message_type;
      ImageView ivMessageType = rootView.findViewById(id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      ImageView lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      ImageView lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemPlaybackCloudAlarmMsgBinding((CardView) rootView, cvContent, cvPlaying,
          frescoIv, ivMessageType, ivPlay, lineBottom, lineTop, tvTime, tvTypeName);
    }
    // id holds whichever lookup failed first. If fresco_iv and tv_time are both absent, cv_playing
    // resolves, fresco_iv fails next, and the message names fresco_iv, never reaching tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
