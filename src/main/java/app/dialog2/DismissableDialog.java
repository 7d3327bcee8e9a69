package app.dialog2;

import android.content.Context;
import android.view.View;

/**
 * The bottom dialog around a caller's view, under the name that most screens use: cancelable
 * decides whether back and a touch outside dismiss it.
 */
public class DismissableDialog extends BottomDialog {

   public DismissableDialog(Context context, View contentView, boolean cancelable) {
      super(context, contentView, cancelable);
   }
}
