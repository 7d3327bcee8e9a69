/*
 * Draws a badge that is either a plain dot or a rounded label showing a count, placed against an
 * anchor view. attachToView stores weak references to the anchor and an optional FrameLayout
 * parent. updateBadgeBounds then works out the center, half-sizes and corner radius from four
 * inputs: the anchor's drawing rectangle, the gravity and offsets held in savedState, and the
 * measured text width. draw paints the shape and, when a number is set, the text from
 * getBadgeText. savedState holds the alpha, count, gravity, offsets and content-description
 * resources, and setters that change it recompute bounds and invalidate.
 */
package app.ui.badge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.velrizo.smarteye.R;
import com.google.android.material.badge.BadgeDrawable$SavedState;
import com.google.android.material.internal.o00Ooo_2;
import com.google.android.material.internal.o0Oo0oo_2;
import com.google.android.material.internal.oo000o_2;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

import app.core.ThemeAttrs;

import app.maps.styles.StyleableAttributes;

import com.google.android.material.resources.TextAppearance;

public final class NumberBadgeDrawable extends Drawable implements o00Ooo_2 {
   /**
    * Held weakly so the drawable does not keep the context alive; each use calls get() and skips
    * its work when the context is gone.
    */
   public final WeakReference context;
   /**
    * Badge bounds in the parent's coordinates, or in the anchor's own coordinates when no parent
    * is set. updateBadgeBounds rebuilds them, and getIntrinsicWidth and getIntrinsicHeight report
    * their size, which stays 0 until an anchor is attached.
    */
   public final Rect rect;
   public final MaterialShapeDrawable shapeDrawable;
   /**
    * Dot radius, used only when no number is set.
    */
   public final float smallRadius;
   /**
    * Added to half the text width on each side once the count is above 9.
    */
   public final float horizontalPadding;
   /**
    * Radius whenever a number is shown: the circle for counts up to 9 and the half-height of the
    * wider badge for larger counts.
    */
   public final float badgeRadius;
   public final oo000o_2 textPaintHelper;
   public final BadgeDrawable$SavedState savedState;
   public float center_Y;
   public float center_X;
   /**
    * Half the badge height; together with centerXBoundOffset (half the width) it spans rect around
    * center_X, center_Y.
    */
   public float centerYBoundOffset;
   public float cornerRadius;
   public float centerXBoundOffset;
   /**
    * Set by attachToView; while it is unset or cleared, updateBadgeBounds does nothing.
    */
   public WeakReference anchorView;
   /**
    * May wrap null, in which case the anchor rectangle is used in the anchor's own coordinates.
    */
   public WeakReference anchorParent;
   /**
    * Largest count shown in full, set by setNumberDigits. It stays 0 until that is called, so any
    * positive count is shown with the overflow suffix.
    */
   public int maxNumber;

   public NumberBadgeDrawable(Context context) {
      this.context = new WeakReference<>(context);
      o0Oo0oo_2.OooO0OO(context, o0Oo0oo_2.OooO0O0, "Theme.MaterialComponents");
      Resources resources = context.getResources();
      rect = new Rect();
      shapeDrawable = new MaterialShapeDrawable();
      smallRadius = resources.getDimensionPixelSize(R.dimen.mtrl_badge_radius);
      horizontalPadding = resources.getDimensionPixelSize(R.dimen.mtrl_badge_long_text_horizontal_padding);
      badgeRadius = resources.getDimensionPixelSize(R.dimen.mtrl_badge_with_text_radius);
      textPaintHelper = new oo000o_2(this);
      // Center alignment lets draw pass center_X directly as the text x coordinate.
      textPaintHelper.OooO00o.setTextAlign(Paint.Align.CENTER);
      savedState = new BadgeDrawable$SavedState();
      // Alpha starts fully opaque and the count starts at -1, the marker hasNumber treats as no
      // number, so a fresh badge has no number and sizes itself with smallRadius.
      savedState.OoooOOo = 255;
      savedState.OoooOo0 = -1;

      TypedArray array = context.obtainStyledAttributes(R.style.TextAppearance_MaterialComponents_Badge, StyleableAttributes.attrSet48);
      array.getDimension(0, 0.0F);
      ColorStateList list = ThemeAttrs.getColorStateList(context, array, 3);
      ThemeAttrs.getColorStateList(context, array, 4);
      ThemeAttrs.getColorStateList(context, array, 5);
      array.getInt(2, 0);
      array.getInt(1, 1);
      int hostContentAlpha = 12;
      if (!array.hasValue(12)) {
         hostContentAlpha = 10;
      }

      array.getResourceId(hostContentAlpha, 0);
      array.getString(hostContentAlpha);
      array.getBoolean(14, false);
      ThemeAttrs.getColorStateList(context, array, 6);
      array.getFloat(7, 0.0F);
      array.getFloat(8, 0.0F);
      array.getFloat(9, 0.0F);
      array.recycle();
      array = context.obtainStyledAttributes(R.style.TextAppearance_MaterialComponents_Badge, StyleableAttributes.attrSet32);
      hostContentAlpha = 0;
      array.hasValue(hostContentAlpha);
      array.getFloat(hostContentAlpha, 0.0F);
      array.recycle();
      // savedState.OoooOOO takes the default color of the ColorStateList read from index 3 of the
      // badge text appearance above.
      savedState.OoooOOO = list.getDefaultColor();
      // Content-description resources used by getContentDescription: a fixed string when there is
      // no number, a plural for counts up to maxNumber, and a string for counts above it.
      savedState.OoooOoo = context.getString(R.string.mtrl_badge_numberless_content_description);
      savedState.Ooooo00 = R.plurals.mtrl_badge_content_description;
      savedState.Ooooo0o = R.string.mtrl_exceed_max_badge_number_content_description;
      savedState.OooooOO = true;

      // The text appearance is applied to the text helper only while the context is still
      // reachable. anchorView is still null at this point, so the updateBadgeBounds call leaves
      // rect unchanged until attachToView runs.
      Context context2 = (Context) this.context.get();
      if (context2 != null) {
         TextAppearance holder = new TextAppearance(context2, R.style.TextAppearance_MaterialComponents_Badge);

         if (textPaintHelper.OooO0o != holder) {
            context2 = (Context) this.context.get();
            if (context2 != null) {
               textPaintHelper.OooO0O0(holder, context2);
               updateBadgeBounds();
               return;
            }
         }
      }
   }

   /**
    * Recomputes rect, the shape's corner radius and the shape bounds; it returns without change
    * unless both the context and the anchor are still reachable.
    */
   public final void updateBadgeBounds() {
      Context context = (Context) this.context.get();
      View anchorView = this.anchorView != null ? (View) this.anchorView.get() : null;
      if (context != null && anchorView != null) {
         // Snapshot of the previous bounds, so the shape is given new bounds only when rect
         // actually changes.
         Rect r = new Rect();
         r.set(rect);
         Rect offsetChildrenRect = new Rect();
         anchorView.getDrawingRect(offsetChildrenRect);
         FrameLayout parent = null;
         if (anchorParent != null) {
            parent = (FrameLayout) anchorParent.get();
         }

         boolean isParentValid = parent != null;
         if (isParentValid) {
            // Converts the anchor rectangle into the parent's coordinates so that rect lines up
            // with where the parent draws.
            parent.offsetDescendantRectToMyCoords(anchorView, offsetChildrenRect);
         }

         // 8388691 and 8388693 are the bottom-start and bottom-end gravities
         int savedStateGravity = savedState.OooooO0;
         boolean validBottomGravity = savedStateGravity == 8388691 || savedStateGravity == 8388693;

         // Bottom gravities put the center Oooooo0 pixels above the anchor's bottom edge; any
         // other gravity puts it Oooooo0 pixels below the top edge.
         if (validBottomGravity) {
            center_Y = offsetChildrenRect.bottom - savedState.Oooooo0;
         } else {
            center_Y = offsetChildrenRect.top + savedState.Oooooo0;
         }

         float oneRadius;
         // Counts up to 9, and the no-number case where getNumber returns 0, use a circle. Larger
         // counts use a wider shape whose half-width is half the measured text width plus
         // horizontalPadding; text 30 px wide with 4 px padding gives centerXBoundOffset 19.
         if (getNumber() <= 9) {
            oneRadius = !hasNumber() ? smallRadius : badgeRadius;
            cornerRadius = oneRadius;
            centerYBoundOffset = oneRadius;
            centerXBoundOffset = oneRadius;
         } else {
            oneRadius = badgeRadius;
            cornerRadius = oneRadius;
            centerYBoundOffset = oneRadius;
            String badgeText = getBadgeText();
            oneRadius = (float) textPaintHelper.OooO00o(badgeText) / 2.0F;
            centerXBoundOffset = oneRadius + horizontalPadding;
         }

         float oneBoundOffset;
         // The edge offset pulls the center back toward the inside of the anchor; numbered badges
         // use the text edge-offset resource.
         if (hasNumber()) {
            oneBoundOffset = context.getResources().getDimensionPixelSize(R.dimen.mtrl_badge_text_horizontal_edge_offset);
         } else {
            oneBoundOffset = context.getResources().getDimensionPixelSize(R.dimen.mtrl_badge_horizontal_edge_offset);
         }

         // 8388659 and 8388691 are the top-start and bottom-start gravities
         boolean validLeftGravity = savedStateGravity != 8388659 && savedStateGravity != 8388691;
         // For end gravities in a left-to-right layout (direction 0), the center sits at the right
         // edge plus half the width, minus the edge offset and OooooOo; right-to-left layouts
         // mirror this from the left edge. For example, right 100, half-width 8, edge offset 4 and
         // OooooOo 2 give center_X 102.
         if (validLeftGravity) {
            oneBoundOffset = anchorView.getLayoutDirection() == 0 ? offsetChildrenRect.right + centerXBoundOffset - oneBoundOffset - savedState.OooooOo : offsetChildrenRect.left - centerXBoundOffset + oneBoundOffset + savedState.OooooOo;
         } else {
            // Start gravities swap the edges: the left edge in a left-to-right layout and the
            // right edge otherwise.
            oneBoundOffset = anchorView.getLayoutDirection() == 0 ? offsetChildrenRect.left - centerXBoundOffset + oneBoundOffset + savedState.OooooOo : offsetChildrenRect.right + centerXBoundOffset - oneBoundOffset - savedState.OooooOo;
         }

         center_X = oneBoundOffset;
         // The float extents are cast to int, which truncates them toward zero.
         rect.set((int)(center_X - centerXBoundOffset), (int)(center_Y - centerYBoundOffset), (int)(center_X + centerXBoundOffset), (int)(center_Y + centerYBoundOffset));
         oneRadius = cornerRadius;
         MaterialShapeDrawable floatingActionButtonState = shapeDrawable;
         ShapeAppearanceModel.Builder oneStepFrameLayout = floatingActionButtonState.getShapeAppearanceModel().toBuilder();
         // Every corner gets cornerRadius, which equals the half-height in both branches above, so
         // the short ends are fully rounded.
         oneStepFrameLayout.setAllCornerSizes(oneRadius);
         floatingActionButtonState.setShapeAppearanceModel(oneStepFrameLayout.build());

         if (!r.equals(rect)) {
            shapeDrawable.setBounds(rect);
         }
      }
   }

   /**
    * Callback from the o00Ooo_2 interface; it redraws the badge by invalidating.
    */
   @Override
   public final void OooO00o() {
      invalidateSelf();
   }

   /**
    * Counts up to maxNumber are formatted with the default locale's NumberFormat. Above that, the
    * overflow suffix string receives maxNumber and "+"; with maxNumber 999, a count of 1000 gives
    * the suffix text built from 999. Returns an empty string if the context is gone.
    */
   public final String getBadgeText() {
      if (getNumber() <= maxNumber) {
         return NumberFormat.getInstance().format(getNumber());
      } else {
         Context context = (Context) this.context.get();
         return context == null ? "" : context.getString(R.string.mtrl_exceed_max_badge_number_suffix, new Object[]{maxNumber, "+"});
      }
   }

   /**
    * Returns null when the badge is hidden, when Ooooo00 is not positive, or when the context is
    * gone; a badge without a number gets the fixed string stored in savedState.
    */
   public final String getContentDescription() {
      if (isVisible()) {
         if (!hasNumber()) {
            return savedState.OoooOoo;
         } else {
            int badgeCount;
            if (savedState.Ooooo00 > 0) {
               Context context = (Context) this.context.get();
               if (context != null) {
                  badgeCount = getNumber();
                  int maxBadgeNumber = maxNumber;
                  if (badgeCount <= maxBadgeNumber) {
                     // The count both selects the plural form and fills the format argument.
                     return context.getResources().getQuantityString(savedState.Ooooo00, getNumber(), new Object[]{getNumber()});
                  }

                  return context.getString(savedState.Ooooo0o, new Object[]{maxBadgeNumber});
               }
            }
         }
      }

      return null;
   }

   /**
    * Maps the -1 no-number marker to 0, so the size and text checks treat a missing number as
    * zero.
    */
   public final int getNumber() {
      return !hasNumber() ? 0 : savedState.OoooOo0;
   }

   /**
    * A change re-runs attachToView so the bounds follow the new gravity; if the anchor is gone,
    * only the stored gravity changes.
    */
   public final void setBadgeGravity(int gravity) {
      if (savedState.OooooO0 != gravity) {
         savedState.OooooO0 = gravity;
         if (anchorView != null && anchorView.get() != null) {
            View anchor = (View) anchorView.get();
            FrameLayout parent = anchorParent != null ? (FrameLayout) anchorParent.get() : null;
            attachToView(anchor, parent);
         }
      }
   }

   public final boolean hasNumber() {
      return savedState.OoooOo0 != -1;
   }

   public final void setNumberDigits(int numberDigits) {
      if (savedState.OoooOoO != numberDigits) {
         savedState.OoooOoO = numberDigits;
         // maxNumber is 10 to the power (numberDigits - 1), minus 1: 4 digits give 999, 1 gives 0
         // and 0 gives -1. From 11 digits up the power exceeds int range, so the cast clamps to
         // Integer.MAX_VALUE and maxNumber becomes Integer.MAX_VALUE - 1.
         maxNumber = (int) Math.pow(10.0, numberDigits - 1.0) - 1;
         textPaintHelper.OooO0Oo = true;
         updateBadgeBounds();
         invalidateSelf();
      }
   }

   /**
    * view must already have a ViewGroup parent, or the cast or the calls on it fail. parent may be
    * null, and then the bounds stay in the anchor's own coordinates.
    */
   public final void attachToView(View view, FrameLayout parent) {
      anchorView = new WeakReference<>(view);
      anchorParent = new WeakReference<>(parent);

      ViewGroup parent2 = (ViewGroup) view.getParent();
      parent2.setClipChildren(false);
      parent2.setClipToPadding(false);

      updateBadgeBounds();
      invalidateSelf();
   }

   @Override
   public final void draw(Canvas canvas) {
      Rect bounds = getBounds();
      // Nothing is drawn when the Drawable's own bounds are empty, alpha is 0 or the badge is
      // hidden. The shape draws within the bounds set by updateBadgeBounds, not within getBounds.
      if (!bounds.isEmpty() && savedState.OoooOOo != 0 && isVisible()) {
         shapeDrawable.draw(canvas);

         if (hasNumber()) {
            Rect boundsRect = new Rect();
            String text = getBadgeText();
            oo000o_2 textPainter = textPaintHelper;
            textPainter.OooO00o.getTextBounds(text, 0, text.length(), boundsRect);
            // The x coordinate is center_X because of center alignment. The baseline is lowered by
            // half the text height, using integer division, so the glyphs sit vertically centered;
            // a 13 px tall bound moves it 6 px below center_Y.
            canvas.drawText(text, center_X, center_Y + (float) (boundsRect.height() / 2), textPainter.OooO00o);
         }
      }
   }

   @Override
   public final int getAlpha() {
      return savedState.OoooOOo;
   }

   @Override
   public final void setAlpha(int alpha) {
      // The value is stored in savedState, where draw checks it for 0, and is copied to the text
      // paint.
      savedState.OoooOOo = alpha;
      textPaintHelper.OooO00o.setAlpha(alpha);
      invalidateSelf();
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
   }

   @Override
   public final int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }

   @Override
   public final int getIntrinsicWidth() {
      return rect.width();
   }

   @Override
   public final int getIntrinsicHeight() {
      return rect.height();
   }

   @Override
   public final boolean isStateful() {
      return false;
   }

   @Override
   public final boolean onStateChange(int[] state) {
      return super.onStateChange(state);
   }
}
