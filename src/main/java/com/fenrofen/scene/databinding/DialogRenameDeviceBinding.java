/*
 * Binds the dialog_rename_device layout, whose root is a CardView, to typed fields: an EditText
 * message, a message tip, a title, a line and two TextView buttons, next to a LinearLayout
 * content. Both inflate methods create the view tree and hand it to bind. bind checks seven ids
 * and throws on the first one that is absent. Every field is final and set once.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class DialogRenameDeviceBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to that class. A root of any other class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView line;

  @NonNull
  public final EditText message;

  @NonNull
  public final TextView messageTip;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private DialogRenameDeviceBinding(@NonNull CardView rootView, @NonNull LinearLayout content,
      @NonNull TextView line, @NonNull EditText message, @NonNull TextView messageTip,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.message = message;
    this.messageTip = messageTip;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so root remains the
    // inflated CardView.
    View root = inflater.inflate(R.layout.dialog_rename_device, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order content, line, message, message_tip, negativeButton, positiveButton, title
   * decides which id is reported when more than one is missing. For example, if both message and
   * title are absent, message is reported.
   */
  @NonNull
  public static DialogRenameDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_tip;
      TextView messageTip = rootView.findViewById(id);
      if (messageTip == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogRenameDeviceBinding((CardView) rootView, content, line, message, messageTip,
          negativeButton, positiveButton, title);
    }
    // id still holds the failing id here, and it is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
