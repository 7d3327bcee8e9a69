/*
 * Binds the bubble seek bar layout: inflate leads to bind, which finds the bubble and then the
 * seek bar by id and builds the binding only if both exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

/**
 * Binds R.layout.layout_seek_bar_bubble, the popup's seek bar with the bubble that shows its
 * progress above the thumb.
 */
public final class AddTaskNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bubble;

  @NonNull
  public final SeekBar seekBar;

  private AddTaskNameBinding(@NonNull RelativeLayout rootView, @NonNull TextView bubble, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTaskNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTaskNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's RelativeLayout root, which is then added
    // by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_seek_bar_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTaskNameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.bubble;
      TextView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new AddTaskNameBinding((RelativeLayout) rootView, bubble, seekBar);
    }
    // For example, with the bubble found but no seek_bar, id is still R.id.seek_bar and the
    // message ends in its resource name, of the form package:id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
