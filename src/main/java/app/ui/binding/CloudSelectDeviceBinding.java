/*
 * Gathers the child views of one of three screen layouts into one holder, and variant records
 * which constructor filled it and so what each shared field refers to. bind() takes an
 * already-built view whose root is a NestedScrollView and builds variant 2. inflate() inflates
 * activity_cloud_select_device_2 with no parent and builds variant 0, also wrapping two nested
 * empty layouts and the toolbar. Both factories look up every required ID in a fixed order, stop
 * at the first one that is missing, and throw a NullPointerException that names that ID. getRoot()
 * casts root back to the type that matches variant.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwitchButton;

import androidx.viewbinding.ViewBinding;

import app.encoding.ViewBindings;

import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class CloudSelectDeviceBinding implements ViewBinding {
    // Selects which of the three layouts this binding holds; the shared fields change meaning with it.
    public final int variant;

    /**
     * Variant 2 stores layout_basic_cloud2 here, variant 0 stores layoutCloud10, and variant 1
     * stores the first ConstraintLayout argument.
     */
    public final ConstraintLayout basicCloudLayout;
    /**
     * Typed as View because the kind of view differs by variant: the SwitchButton iv_base_check2
     * in variant 2, the layoutDiscount RelativeLayout in variant 0, and a plain View argument in
     * variant 1.
     */
    public final View baseCheck;
    /**
     * Holds the layoutCard LinearLayout in variant 2, the cbx_user_policy CheckBox in variant 0,
     * and the first SimpleDraweeView in variant 1, so callers cast it according to variant before
     * use.
     */
    public final View cardLayout;
    /**
     * Holds tv_card_num in variant 2, tv_disabled_device in variant 0, and the second TextView
     * argument in variant 1.
     */
    public final TextView cardNumText;
    /**
     * Holds iv_copy in variant 2, ivTenDevicesCheck in variant 0, and the ImageView argument in
     * variant 1.
     */
    public final ImageView copyIcon;
    /**
     * Declared as Object because its type changes with variant. In variant 2 it is the same
     * NestedScrollView as root, in variant 0 an EmptyLayoutBinding over layout_empty, and in
     * variant 1 the second SimpleDraweeView. Callers must check variant before casting it.
     */
    public final Object emptyLayout;
    /**
     * Holds an ImageView (iv_expand) in variant 2 but a TextView in variants 0 and 1
     * (tv_service_device in variant 0), hence the View type.
     */
    public final View expandIcon;
    /**
     * Holds layout4gOld in variant 2, layoutBottom in variant 0, and the first LinearLayout
     * argument in variant 1.
     */
    public final LinearLayout layout4gOld;
    /**
     * In variant 2 this holds layout4gOldCurrent, not the layoutCard view, which goes into
     * cardLayout. Variant 0 puts layout_user_policy here and variant 1 the second LinearLayout
     * argument.
     */
    public final LinearLayout layoutCard;
    /**
     * Holds the recyclerView list in variants 2 and 0 but a TextView in variant 1, so it is
     * declared as View.
     */
    public final View recyclerView;
    /**
     * Holds tvResidualData in variant 2, tvPackageInfo in variant 0, and the third TextView
     * argument in variant 1.
     */
    public final TextView residualDataText;
    /**
     * A NestedScrollView in variant 2 and a RelativeLayout in variants 0 and 1; the casts in
     * getRoot depend on this pairing.
     */
    public final ViewGroup root;
    /**
     * Holds tv_service_date in variant 2 and tvPrice in variant 0.
     */
    public final TextView serviceDateText;
    /**
     * Holds tv_service_name in variant 2 and tvPriceCompareTen in variant 0.
     */
    public final TextView serviceNameText;
    /**
     * Holds the ll_no_use_traffic_detail LinearLayout in variant 2, the recyclerViewDisabled list
     * in variant 0, and a TextView in variant 1.
     */
    public final View secondaryList;
    /**
     * Holds tv_base_tips2 in variant 2, btn_subscribe in variant 0, and the first TextView
     * argument in variant 1.
     */
    public final TextView tipsText;
    /**
     * Declared as Object for the same reason as emptyLayout. It holds the layoutTips LinearLayout
     * in variant 2, an EmptyLayoutBinding over layout_empty_select in variant 0, and the second
     * ConstraintLayout in variant 1.
     */
    public final Object tipsLayout;
    /**
     * Holds ivToMyService, an ImageView, in variant 2, the tv_user_policy TextView in variant 0,
     * and a TextView argument in variant 1.
     */
    public final View toServiceIcon;
    /**
     * Holds tvTotalData in variant 2 and tvPriceDiscount in variant 0.
     */
    public final TextView totalDataText;
    /**
     * Holds tvTrafficDate in variant 2 and tvPricePayTen in variant 0.
     */
    public final TextView trafficDateText;
    /**
     * Holds tvUsedData in variant 2 and tv_privacy_agreement in variant 0.
     */
    public final TextView usedDataText;

    /**
     * Variant 2, built by bind(). Every field is final, so the variant and its views are fixed
     * once the object is built. In that call the first and tenth arguments are the same scroll
     * view, so emptyLayout ends up pointing at the root.
     */
    public CloudSelectDeviceBinding(NestedScrollView nestedScrollView, SwitchButton switchButton, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout, LinearLayout linearLayout3, NestedScrollView nestedScrollView2, LinearLayout linearLayout4, LinearLayout linearLayout5, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.variant = 2;
        this.root = nestedScrollView;
        this.baseCheck = switchButton;
        this.copyIcon = imageView;
        this.expandIcon = imageView2;
        this.toServiceIcon = imageView3;
        this.layout4gOld = linearLayout;
        this.layoutCard = linearLayout2;
        this.basicCloudLayout = constraintLayout;
        this.cardLayout = linearLayout3;
        this.emptyLayout = nestedScrollView2;
        this.tipsLayout = linearLayout4;
        this.secondaryList = linearLayout5;
        this.recyclerView = recyclerView;
        this.tipsText = textView;
        this.cardNumText = textView2;
        this.residualDataText = textView3;
        this.serviceDateText = textView4;
        this.serviceNameText = textView5;
        this.totalDataText = textView6;
        this.trafficDateText = textView7;
        this.usedDataText = textView8;
    }

    /**
     * Variant 0, built by inflate(); the two empty-layout bindings land in the
     * Object-typed emptyLayout and tipsLayout fields.
     */
    public CloudSelectDeviceBinding(RelativeLayout relativeLayout, TextView textView, CheckBox checkBox, ImageView imageView, LinearLayout linearLayout, ConstraintLayout constraintLayout, RelativeLayout relativeLayout2, EmptyLayoutBinding playbackCallbacks, EmptyLayoutBinding playbackCallbacks2, LinearLayout linearLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        this.variant = 0;
        this.root = relativeLayout;
        this.tipsText = textView;
        this.cardLayout = checkBox;
        this.copyIcon = imageView;
        this.layout4gOld = linearLayout;
        this.basicCloudLayout = constraintLayout;
        this.baseCheck = relativeLayout2;
        this.emptyLayout = playbackCallbacks;
        this.tipsLayout = playbackCallbacks2;
        this.layoutCard = linearLayout2;
        this.recyclerView = recyclerView;
        this.secondaryList = recyclerView2;
        this.cardNumText = textView2;
        this.residualDataText = textView3;
        this.serviceDateText = textView4;
        this.serviceNameText = textView5;
        this.totalDataText = textView6;
        this.trafficDateText = textView7;
        this.usedDataText = textView8;
        this.expandIcon = textView9;
        this.toServiceIcon = textView10;
    }

    /**
     * Variant 1, which neither bind() nor inflate() calls. Its root is a RelativeLayout, so the
     * variant-1 cast in getRoot holds.
     */
    public CloudSelectDeviceBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, View view, TextView textView4, SimpleDraweeView simpleDraweeView, ImageView imageView, SimpleDraweeView simpleDraweeView2, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        this.variant = 1;
        this.root = relativeLayout;
        this.tipsText = textView;
        this.cardNumText = textView2;
        this.residualDataText = textView3;
        this.baseCheck = view;
        this.serviceDateText = textView4;
        this.cardLayout = simpleDraweeView;
        this.copyIcon = imageView;
        this.emptyLayout = simpleDraweeView2;
        this.basicCloudLayout = constraintLayout;
        this.layout4gOld = linearLayout;
        this.layoutCard = linearLayout2;
        this.tipsLayout = constraintLayout2;
        this.serviceNameText = textView5;
        this.totalDataText = textView6;
        this.trafficDateText = textView7;
        this.usedDataText = textView8;
        this.expandIcon = textView9;
        this.toServiceIcon = textView10;
        this.recyclerView = textView11;
        this.secondaryList = textView12;
    }

    public static CloudSelectDeviceBinding bind(View view) {
        // The current ID goes into i before each lookup, so when a lookup returns null the thrown
        // message names exactly that ID. For example, if iv_base_check2 is present but iv_copy is
        // not, i is R.id.iv_copy when the throw is reached.
        int i = R.id.iv_base_check2;
        SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(i, view);
        if (switchButton != null) {
            i = R.id.iv_copy;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(i, view);
            if (imageView != null) {
                i = R.id.iv_expand;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(i, view);
                if (imageView2 != null) {
                    i = R.id.ivToMyService;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(i, view);
                    if (imageView3 != null) {
                        i = R.id.layout4gOld;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(i, view);
                        if (linearLayout != null) {
                            i = R.id.layout4gOldCurrent;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(i, view);
                            if (linearLayout2 != null) {
                                i = R.id.layout_basic_cloud2;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(i, view);
                                if (constraintLayout != null) {
                                    i = R.id.layoutCard;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(i, view);
                                    if (linearLayout3 != null) {
                                        // The bound view itself becomes the root. The cast throws
                                        // ClassCastException if the view passed in is not a
                                        // NestedScrollView, but only after the eight lookups above
                                        // have succeeded.
                                        NestedScrollView nestedScrollView = (NestedScrollView) view;
                                        i = R.id.layoutTips;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(i, view);
                                        if (linearLayout4 != null) {
                                            i = R.id.ll_no_use_traffic_detail;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(i, view);
                                            if (linearLayout5 != null) {
                                                i = R.id.recyclerView;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(i, view);
                                                if (recyclerView != null) {
                                                    i = R.id.tv_base_des;
                                                    // Checked for presence only: the view is not stored,
                                                    // yet if it is absent binding still stops. The same
                                                    // holds for tv_base_title and tvCloudTitle below.
                                                    if (((TextView) ViewBindings.findChildViewById(i, view)) != null) {
                                                        i = R.id.tv_base_tips2;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(i, view);
                                                        if (textView != null) {
                                                            i = R.id.tv_base_title;
                                                            if (((TextView) ViewBindings.findChildViewById(i, view)) != null) {
                                                                i = R.id.tv_card_num;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(i, view);
                                                                if (textView2 != null) {
                                                                    i = R.id.tvCloudTitle;
                                                                    if (((TextView) ViewBindings.findChildViewById(i, view)) != null) {
                                                                        i = R.id.tvResidualData;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(i, view);
                                                                        if (textView3 != null) {
                                                                            i = R.id.tv_service_date;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(i, view);
                                                                            if (textView4 != null) {
                                                                                i = R.id.tv_service_name;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(i, view);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.tvTotalData;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(i, view);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.tvTrafficDate;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(i, view);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.tvUsedData;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(i, view);
                                                                                            if (textView8 != null) {
                                                                                                // nestedScrollView is passed twice, so root and
                                                                                                // emptyLayout hold the same view.
                                                                                                return new CloudSelectDeviceBinding(nestedScrollView, switchButton, imageView, imageView2, imageView3, linearLayout, linearLayout2, constraintLayout, linearLayout3, nestedScrollView, linearLayout4, linearLayout5, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        // Any failed lookup ends here. getResourceName turns the numeric ID held in i into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CloudSelectDeviceBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the caller must add getRoot() to
        // a container itself.
        View inflate = layoutInflater.inflate(R.layout.activity_cloud_select_device_2, (ViewGroup) null, false);
        int i = R.id.btn_subscribe;
        TextView textView = (TextView) ViewBindings.findChildViewById(i, inflate);
        if (textView != null) {
            i = R.id.cbx_user_policy;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(i, inflate);
            if (checkBox != null) {
                i = R.id.ivTenDevicesCheck;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(i, inflate);
                if (imageView != null) {
                    i = R.id.layoutBottom;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(i, inflate);
                    if (linearLayout != null) {
                        i = R.id.layoutCloud10;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(i, inflate);
                        if (constraintLayout != null) {
                            i = R.id.layoutDiscount;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(i, inflate);
                            if (relativeLayout != null) {
                                i = R.id.layout_empty;
                                // layout_empty and layout_empty_select are looked up as plain
                                // views and each one is wrapped in its own EmptyLayoutBinding;
                                // these fill emptyLayout and tipsLayout.
                                View emptyView = ViewBindings.findChildViewById(i, inflate);
                                if (emptyView != null) {
                                    EmptyLayoutBinding emptyBinding = EmptyLayoutBinding.bind(emptyView);
                                    i = R.id.layout_empty_select;
                                    View emptySelectView = ViewBindings.findChildViewById(i, inflate);
                                    if (emptySelectView != null) {
                                        EmptyLayoutBinding emptySelectBinding = EmptyLayoutBinding.bind(emptySelectView);
                                        i = R.id.layout_user_policy;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(i, inflate);
                                        if (linearLayout2 != null) {
                                            i = R.id.recyclerView;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(i, inflate);
                                            if (recyclerView != null) {
                                                i = R.id.recyclerViewDisabled;
                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(i, inflate);
                                                if (recyclerView2 != null) {
                                                    i = R.id.tool_bar;
                                                    View toolBarView = ViewBindings.findChildViewById(i, inflate);
                                                    if (toolBarView != null) {
                                                        // The toolbar binding's return value is not kept; to
                                                        // get past this step, tool_bar only has to exist.
                                                        ActivityActionbarBinding.bind(toolBarView);
                                                        i = R.id.tv_disabled_device;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(i, inflate);
                                                        if (textView2 != null) {
                                                            i = R.id.tv_no_device_des;
                                                            // tv_no_device_des, tvTenDevicesDes and
                                                            // tvTenDevicesTitle must be present, but none of
                                                            // them is stored.
                                                            if (((TextView) ViewBindings.findChildViewById(i, inflate)) != null) {
                                                                i = R.id.tvPackageInfo;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(i, inflate);
                                                                if (textView3 != null) {
                                                                    i = R.id.tvPrice;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(i, inflate);
                                                                    if (textView4 != null) {
                                                                        i = R.id.tvPriceCompareTen;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(i, inflate);
                                                                        if (textView5 != null) {
                                                                            i = R.id.tvPriceDiscount;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(i, inflate);
                                                                            if (textView6 != null) {
                                                                                i = R.id.tvPricePayTen;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(i, inflate);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.tv_privacy_agreement;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(i, inflate);
                                                                                    if (textView8 != null) {
                                                                                        i = R.id.tv_service_device;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(i, inflate);
                                                                                        if (textView9 != null) {
                                                                                            i = R.id.tvTenDevicesDes;
                                                                                            if (((TextView) ViewBindings.findChildViewById(i, inflate)) != null) {
                                                                                                i = R.id.tvTenDevicesTitle;
                                                                                                if (((TextView) ViewBindings.findChildViewById(i, inflate)) != null) {
                                                                                                    i = R.id.tv_user_policy;
                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(i, inflate);
                                                                                                    if (textView10 != null) {
                                                                                                        // The inflated root is cast to RelativeLayout, which
                                                                                                        // matches the variant-0 branch of getRoot.
                                                                                                        return new CloudSelectDeviceBinding((RelativeLayout) inflate, textView, checkBox, imageView, linearLayout, constraintLayout, relativeLayout, emptyBinding, emptySelectBinding, linearLayout2, recyclerView, recyclerView2, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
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
        // Same failure path as in bind(): i holds the last ID that was looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Casts root back to the concrete type that each constructor stored: RelativeLayout for
        // variants 0 and 1, and NestedScrollView otherwise, which only the variant-2 constructor
        // produces.
        int i = this.variant;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 0:
                return (RelativeLayout) viewGroup;
            case 1:
                return (RelativeLayout) viewGroup;
            default:
                return (NestedScrollView) viewGroup;
        }
    }
}
