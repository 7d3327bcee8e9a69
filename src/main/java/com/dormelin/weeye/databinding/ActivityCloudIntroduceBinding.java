/*
 * Wraps the activity_cloud_introduce layout in typed references to its cards, lists, switch, texts
 * and web view. inflate creates the views and passes the root to bind. bind checks each required
 * id in a fixed order and throws naming the first missing one. Otherwise it calls the private
 * constructor with everything it found. The layout mixes two CardView classes: the library one
 * imported at the top and the androidx one written out in full.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityCloudIntroduceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The library CardView from com.bigman, the class the short name CardView refers to in this
     * file.
     */
    @NonNull
    public final CardView cardviewMore;

    @NonNull
    public final CardView cardviewSingle;

    /**
     * The androidx CardView, written with its full name because the short name already means the
     * library class.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvUploadVideo;

    @NonNull
    public final ImageView ivUpload;

    /**
     * Another androidx CardView; a layout element of the other CardView class here would fail the
     * cast in bind.
     */
    @NonNull
    public final androidx.cardview.widget.CardView layoutBottomPay;

    @NonNull
    public final LinearLayout layoutLine;

    @NonNull
    public final LinearLayout layoutTopDes;

    /**
     * Nested binding for the view with id layout_top_view, built in bind with
     * ActivityActionbarBinding.bind.
     */
    @NonNull
    public final ActivityActionbarBinding layoutTopView;

    @NonNull
    public final LinearLayout llSleepView;

    @NonNull
    public final RecyclerView moreRv;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RecyclerView singleRv;

    /**
     * A SwitchButton from the base module's view package. Only a reference is held here; its
     * listeners and state are set by whoever uses the binding.
     */
    @NonNull
    public final SwitchButton switchUploadVideo;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvCloudDes1;

    @NonNull
    public final TextView tvCloudDes2;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvSingle;

    @NonNull
    public final TextView tvTitleUploadVideo;

    @NonNull
    public final WebView webview;

    /**
     * Private; bind is the only path in, and it passes every reference already null-checked, in
     * field order.
     */
    private ActivityCloudIntroduceBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardviewMore,
            @NonNull CardView cardviewSingle, @NonNull androidx.cardview.widget.CardView cvUploadVideo,
            @NonNull ImageView ivUpload, @NonNull androidx.cardview.widget.CardView layoutBottomPay,
            @NonNull LinearLayout layoutLine, @NonNull LinearLayout layoutTopDes,
            @NonNull ActivityActionbarBinding layoutTopView, @NonNull LinearLayout llSleepView,
            @NonNull RecyclerView moreRv, @NonNull RelativeLayout rlBottom, @NonNull RecyclerView singleRv,
            @NonNull SwitchButton switchUploadVideo, @NonNull TextView tvBuy, @NonNull TextView tvCloudDes1,
            @NonNull TextView tvCloudDes2, @NonNull TextView tvMore, @NonNull TextView tvSingle,
            @NonNull TextView tvTitleUploadVideo, @NonNull WebView webview) {
        this.rootView = rootView;
        this.cardviewMore = cardviewMore;
        this.cardviewSingle = cardviewSingle;
        this.cvUploadVideo = cvUploadVideo;
        this.ivUpload = ivUpload;
        this.layoutBottomPay = layoutBottomPay;
        this.layoutLine = layoutLine;
        this.layoutTopDes = layoutTopDes;
        this.layoutTopView = layoutTopView;
        this.llSleepView = llSleepView;
        this.moreRv = moreRv;
        this.rlBottom = rlBottom;
        this.singleRv = singleRv;
        this.switchUploadVideo = switchUploadVideo;
        this.tvBuy = tvBuy;
        this.tvCloudDes1 = tvCloudDes1;
        this.tvCloudDes2 = tvCloudDes2;
        this.tvMore = tvMore;
        this.tvSingle = tvSingle;
        this.tvTitleUploadVideo = tvTitleUploadVideo;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCloudIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloudIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because addView is called on it
        // without a check.
        View root = inflater.inflate(R.layout.activity_cloud_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCloudIntroduceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup sets id before calling findViewById, so a break leaves the failing id in
        // place for the message after the block.
        missingId: {
            id = R.id.cardview_more;
            CardView cardviewMore = rootView.findViewById(id);
            if (cardviewMore == null) {
                break missingId;
            }

            id = R.id.cardview_single;
            CardView cardviewSingle = rootView.findViewById(id);
            if (cardviewSingle == null) {
                break missingId;
            }

            id = R.id.cv_upload_video;
            // Both CardView kinds go through the same generic findViewById; the declared type of
            // the local picks the class the result is cast to.
            androidx.cardview.widget.CardView cvUploadVideo = rootView.findViewById(id);
            if (cvUploadVideo == null) {
                break missingId;
            }

            id = R.id.iv_upload;
            ImageView ivUpload = rootView.findViewById(id);
            if (ivUpload == null) {
                break missingId;
            }

            id = R.id.layout_bottom_pay;
            androidx.cardview.widget.CardView layoutBottomPay = rootView.findViewById(id);
            if (layoutBottomPay == null) {
                break missingId;
            }

            id = R.id.layout_line;
            LinearLayout layoutLine = rootView.findViewById(id);
            if (layoutLine == null) {
                break missingId;
            }

            // The ids layoutTopDes, tvCloudDes1 and tvCloudDes2 are camelCase while the rest are
            // snake_case; R.id uses them exactly as written in the XML.
            id = R.id.layoutTopDes;
            LinearLayout layoutTopDes = rootView.findViewById(id);
            if (layoutTopDes == null) {
                break missingId;
            }

            id = R.id.layout_top_view;
            View layoutTopView = rootView.findViewById(id);
            if (layoutTopView == null) {
                break missingId;
            }
            // Only the include's root is checked here; checks on the views inside it are left to
            // ActivityActionbarBinding.bind.
            ActivityActionbarBinding binding_layoutTopView = ActivityActionbarBinding.bind(layoutTopView);

            id = R.id.ll_sleep_view;
            LinearLayout llSleepView = rootView.findViewById(id);
            if (llSleepView == null) {
                break missingId;
            }

            id = R.id.more_rv;
            RecyclerView moreRv = rootView.findViewById(id);
            if (moreRv == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.single_rv;
            RecyclerView singleRv = rootView.findViewById(id);
            if (singleRv == null) {
                break missingId;
            }

            id = R.id.switch_upload_video;
            SwitchButton switchUploadVideo = rootView.findViewById(id);
            if (switchUploadVideo == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = rootView.findViewById(id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tvCloudDes1;
            TextView tvCloudDes1 = rootView.findViewById(id);
            if (tvCloudDes1 == null) {
                break missingId;
            }

            id = R.id.tvCloudDes2;
            TextView tvCloudDes2 = rootView.findViewById(id);
            if (tvCloudDes2 == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_single;
            TextView tvSingle = rootView.findViewById(id);
            if (tvSingle == null) {
                break missingId;
            }

            id = R.id.tv_title_upload_video;
            TextView tvTitleUploadVideo = rootView.findViewById(id);
            if (tvTitleUploadVideo == null) {
                break missingId;
            }

            // The last check; the return below is reached only when every earlier lookup found its
            // view.
            id = R.id.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order, since several
            // neighbouring parameters share a type and a swap would still compile.
            return new ActivityCloudIntroduceBinding((RelativeLayout) rootView, cardviewMore, cardviewSingle,
                    cvUploadVideo, ivUpload, layoutBottomPay, layoutLine, layoutTopDes, binding_layoutTopView,
                    llSleepView, moreRv, rlBottom, singleRv, switchUploadVideo, tvBuy, tvCloudDes1, tvCloudDes2, tvMore,
                    tvSingle, tvTitleUploadVideo, webview);
        }
        // Converts the failing int id into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never holds a binding with some fields
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
