/*
 * Holds the views of one of two layouts under shared field names, with layoutVariant recording
 * which layout they came from. inflate builds the screen from activity_hunting_4g_service_plan,
 * looks up each required child by ID in a fixed order, and passes the found views to the variant-1
 * constructor; if any lookup returns null it throws instead of returning a partial binding. The
 * variant-0 constructor, for a layout rooted at a LinearLayout, is not called by inflate. getRoot
 * uses layoutVariant to return rootLayout for variant 0 and contentRoot otherwise, so a binding
 * made by inflate returns the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

import app.encoding.ViewBindings;

import app.binding.BaseBinding;

public final class HuntingServicePlanBinding implements ViewBinding {

    // Which of the two layouts this binding was built for; decides the root view.
    public final int layoutVariant;

    /**
     * Declared as View because variant 0 passes the LinearLayout root here, while inflate (variant
     * 1) passes the cbx_user_policy CheckBox.
     */
    public final View rootLayout;
    public final TextView baseButton;
    /**
     * Variant 0 passes an ImageView; inflate passes the recyclerViewMiddle RecyclerView.
     */
    public final View iconView;
    /**
     * cardLeft and cardRight take CardViews in variant 0 and the recyclerViewPackage and
     * recyclerViewRight RecyclerViews from inflate, so ViewGroup is the type both share.
     */
    public final ViewGroup cardLeft;
    public final ViewGroup cardRight;
    /**
     * For a binding made by inflate this is the inflated root view itself.
     */
    public final RelativeLayout contentRoot;
    public final RelativeLayout pointerLeft;
    public final RecyclerView leftList;
    public final TextView plusButton;
    public final TextView subscribeButton;
    public final TextView discount4gText;
    public final TextView freeTrialText;
    public final TextView left1Text;
    public final TextView left2Text;
    public final TextView packageSubText;
    public final TextView right1Text;
    public final TextView right2Text;
    public final TextView yearDiscountText;
    /**
     * Variant 1 passes a RelativeLayout and variant 0 a TextView, so it is held as a plain View.
     */
    public final View pointerRight;

    /**
     * Variant-1 constructor, the one inflate calls; contentRoot must be the layout's root view,
     * because getRoot returns it for this variant.
     */
    public HuntingServicePlanBinding(
          RelativeLayout contentRoot,
          TextView baseButton,
          TextView plusButton,
          TextView subscribeButton,
          CheckBox rootLayout,
          RelativeLayout pointerLeft,
          RelativeLayout pointerRight,
          RecyclerView leftList,
          RecyclerView iconView,
          RecyclerView cardLeft,
          RecyclerView cardRight,
          TextView discount4gText,
          TextView freeTrialText,
          TextView left1Text,
          TextView left2Text,
          TextView packageSubText,
          TextView right1Text,
          TextView right2Text,
          TextView yearDiscountText
    ) {
            // Makes getRoot return contentRoot, since rootLayout holds a CheckBox for this
            // variant.
            this.layoutVariant = 1;
        
        this.contentRoot = contentRoot;
        this.baseButton = baseButton;
        this.plusButton = plusButton;
        this.subscribeButton = subscribeButton;
        this.rootLayout = rootLayout;
        this.pointerLeft = pointerLeft;
        this.pointerRight = pointerRight;
        this.leftList = leftList;
        this.iconView = iconView;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.discount4gText = discount4gText;
        this.freeTrialText = freeTrialText;
        this.left1Text = left1Text;
        this.left2Text = left2Text;
        this.packageSubText = packageSubText;
        this.right1Text = right1Text;
        this.right2Text = right2Text;
        this.yearDiscountText = yearDiscountText;
    }

    /**
     * Variant-0 constructor; rootLayout must be the layout's root, because getRoot returns it cast
     * to LinearLayout.
     */
    public HuntingServicePlanBinding(
          LinearLayout rootLayout,
          TextView baseButton,
          ImageView iconView,
          CardView cardLeft,
          CardView cardRight,
          RelativeLayout contentRoot,
          RelativeLayout pointerLeft,
          RecyclerView leftList,
          TextView plusButton,
          TextView subscribeButton,
          TextView discount4gText,
          TextView freeTrialText,
          TextView left1Text,
          TextView left2Text,
          TextView packageSubText,
          TextView right1Text,
          TextView right2Text,
          TextView yearDiscountText,
          TextView pointerRight
    ) {
            this.layoutVariant = 0;
        
        this.rootLayout = rootLayout;
        this.baseButton = baseButton;
        this.iconView = iconView;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.contentRoot = contentRoot;
        this.pointerLeft = pointerLeft;
        this.leftList = leftList;
        this.plusButton = plusButton;
        this.subscribeButton = subscribeButton;
        this.discount4gText = discount4gText;
        this.freeTrialText = freeTrialText;
        this.left1Text = left1Text;
        this.left2Text = left2Text;
        this.packageSubText = packageSubText;
        this.right1Text = right1Text;
        this.right2Text = right2Text;
        this.yearDiscountText = yearDiscountText;
        this.pointerRight = pointerRight;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must attach getRoot() to a
     * container or set it as content itself; on a missing required view it throws
     * NullPointerException naming that view's ID.
     */
    public static HuntingServicePlanBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_hunting_4g_service_plan, null, false);
        // Each condition assigns id before its lookup, so when a lookup returns null, id still
        // holds that ID for the error message; for example, with btnBase and btnPlus found but
        // btn_subscribe missing, the chain stops at the third check and the message names
        // btn_subscribe.
        int id;
        TextView baseButton;
        // Each cast assumes the view with that ID has the expected class; a view of another class
        // fails with ClassCastException, not the missing-view error below.
        if ((baseButton = (TextView) ViewBindings.findChildViewById(id = R.id.btnBase, rootView)) != null) {
            TextView plusButton;
            if ((plusButton = (TextView) ViewBindings.findChildViewById(id = R.id.btnPlus, rootView)) != null) {
                TextView subscribeButton;
                if ((subscribeButton = (TextView) ViewBindings.findChildViewById(id = R.id.btn_subscribe, rootView)) != null) {
                    CheckBox rootLayout;
                    // The user-policy CheckBox is stored in the rootLayout field, not used as a
                    // root.
                    if ((rootLayout = (CheckBox) ViewBindings.findChildViewById(id = R.id.cbx_user_policy, rootView)) != null) {
                        // layoutBottom is only tested for presence and its view is dropped, yet
                        // its absence still aborts inflation; the same holds below for
                        // layout_user_policy, tvPackageDes, tv_privacy_agreement and
                        // tv_user_policy.
                        if ((((LinearLayout) ViewBindings.findChildViewById(id = R.id.layoutBottom, rootView)) != null)) {
                            // The root is cast, not looked up, so the layout's top element must be
                            // a RelativeLayout or this throws ClassCastException.
                            RelativeLayout contentRoot = (RelativeLayout) rootView;
                            if ((((LinearLayout) ViewBindings.findChildViewById(id = R.id.layout_user_policy, rootView)) != null)) {
                                RelativeLayout pointerLeft;
                                if ((pointerLeft = (RelativeLayout) ViewBindings.findChildViewById(id = R.id.pointerLeft, rootView)) != null) {
                                    RelativeLayout pointerRight;
                                    if ((pointerRight = (RelativeLayout) ViewBindings.findChildViewById(id = R.id.pointerRight, rootView)) != null) {
                                        RecyclerView leftList;
                                        if ((leftList = (RecyclerView) ViewBindings.findChildViewById(id = R.id.recyclerViewLeft, rootView)) != null) {
                                            RecyclerView iconView;
                                            // recyclerViewMiddle, recyclerViewPackage and
                                            // recyclerViewRight go into iconView, cardLeft and
                                            // cardRight; the field names do not follow these IDs,
                                            // and the mapping is fixed only by position in the
                                            // constructor call below.
                                            if ((iconView = (RecyclerView) ViewBindings.findChildViewById(id = R.id.recyclerViewMiddle, rootView)) != null) {
                                                RecyclerView cardLeft;
                                                if ((cardLeft = (RecyclerView) ViewBindings.findChildViewById(id = R.id.recyclerViewPackage, rootView)) != null) {
                                                    RecyclerView cardRight;
                                                    if ((cardRight = (RecyclerView) ViewBindings.findChildViewById(id = R.id.recyclerViewRight, rootView)) != null) {
                                                        View tInclude;
                                                        // The tool_bar include must exist; its view is then
                                                        // handed to DataBindingUtil.bind and cast to
                                                        // BaseBinding.
                                                        if ((tInclude = ViewBindings.findChildViewById(id = R.id.tool_bar, rootView)) != null) {
                                                            int noId = BaseBinding.NO_ID;
                                                            BaseBinding include = (BaseBinding) androidx.databinding.DataBindingUtil.bind(tInclude);
                                                            TextView discount4gText;
                                                            if ((discount4gText = (TextView) ViewBindings.findChildViewById(id = R.id.tvDiscount4gDes, rootView)) != null) {
                                                                TextView freeTrialText;
                                                                if ((freeTrialText = (TextView) ViewBindings.findChildViewById(id = R.id.tvFreeTrialDes, rootView)) != null) {
                                                                    TextView left1Text;
                                                                    if ((left1Text = (TextView) ViewBindings.findChildViewById(id = R.id.tvLeft1, rootView)) != null) {
                                                                        TextView left2Text;
                                                                        if ((left2Text = (TextView) ViewBindings.findChildViewById(id = R.id.tvLeft2, rootView)) != null) {
                                                                            // Presence check only; tvPackageSubDes below is the
                                                                            // view that is kept.
                                                                            if ((((TextView) ViewBindings.findChildViewById(id = R.id.tvPackageDes, rootView)) != null)) {
                                                                                TextView packageSubText;
                                                                                if ((packageSubText = (TextView) ViewBindings.findChildViewById(id = R.id.tvPackageSubDes, rootView)) != null) {
                                                                                    if ((((TextView) ViewBindings.findChildViewById(id = R.id.tv_privacy_agreement, rootView)) != null)) {
                                                                                        TextView right1Text;
                                                                                        if ((right1Text = (TextView) ViewBindings.findChildViewById(id = R.id.tvRight1, rootView)) != null) {
                                                                                            TextView right2Text;
                                                                                            if ((right2Text = (TextView) ViewBindings.findChildViewById(id = R.id.tvRight2, rootView)) != null) {
                                                                                                if ((((TextView) ViewBindings.findChildViewById(id = R.id.tv_user_policy, rootView)) != null)) {
                                                                                                    TextView yearDiscountText;
                                                                                                    if ((yearDiscountText = (TextView) ViewBindings.findChildViewById(id = R.id.tvYearDiscountDes, rootView)) != null) {
                                                                                                        // Arguments must follow the variant-1 constructor's
                                                                                                        // parameter order exactly; most are TextViews or
                                                                                                        // RecyclerViews, so swapping two of the same type
                                                                                                        // would still compile and bind the wrong view to a
                                                                                                        // field.
                                                                                                        return new HuntingServicePlanBinding(
                                                                                                                contentRoot,
                                                                                                                baseButton,
                                                                                                                plusButton,
                                                                                                                subscribeButton,
                                                                                                                rootLayout,
                                                                                                                pointerLeft,
                                                                                                                pointerRight,
                                                                                                                leftList,
                                                                                                                iconView,
                                                                                                                cardLeft,
                                                                                                                cardRight,
                                                                                                                discount4gText,
                                                                                                                freeTrialText,
                                                                                                                left1Text,
                                                                                                                left2Text,
                                                                                                                packageSubText,
                                                                                                                right1Text,
                                                                                                                right2Text,
                                                                                                                yearDiscountText);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name form so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get this exception instead of a null binding, so inflate never returns a binding
        // with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Variant 0 casts rootLayout back to LinearLayout, matching its constructor's parameter
        // type; variant 1, the one inflate sets, and any other value return contentRoot.
        switch (this.layoutVariant) {
            case 0:
                return (LinearLayout) this.rootLayout;
            default:
                return this.contentRoot;
        }
    }
}
