/*
 * A dialog for choosing one of two alarm images to share. The constructor inflates the layout and
 * wires the cancel, image, button and share views to WifiButtonListener with actions 0 to 5. It
 * then starts with the first image selected, loads the two image URLs from the DeviceAlarmMessage
 * in numeric order, and shows the window full width and centred. selectMode keeps selectedMode and
 * the two selection icons in step. loadImage shows a URL through a Fresco controller.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import app.encoding.StringFormatter;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import app.util.StorageManager;

public final class PairVideoShareDialog extends Dialog {

    public final Context context;
    public final SimpleDraweeView imageView1;
    public final SimpleDraweeView imageView2;
    public final ImageButton selectButton1;
    public final ImageButton selectButton2;
    public final TextView shareText;
    public int selectedMode; // 0 for image1, otherwise image2
    public OnValueChangedListener listener;

    public PairVideoShareDialog(androidx.fragment.app.FragmentActivity context, DeviceAlarmMessage message) {
        super(context, R.style.custom_dialog2);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_pair_video_share_select, null);
        this.imageView1 = (SimpleDraweeView) view.findViewById(R.id.sdv_image_1);
        this.imageView2 = (SimpleDraweeView) view.findViewById(R.id.sdv_image_2);
        this.selectButton1 = (ImageButton) view.findViewById(R.id.btn_image_1);
        this.selectButton2 = (ImageButton) view.findViewById(R.id.btn_image_2);
        this.shareText = (TextView) view.findViewById(R.id.tv_share);
        View cancelText = view.findViewById(R.id.tv_cancel);

        // Action 0 goes to cancel, 1 and 2 to the first image and its button, 3 and 4 to the
        // second image and its button, and 5 to share.
        cancelText.setOnClickListener(new WifiButtonListener(this, 0));
        setContentView(view);

        // Initial state: the first image is selected and selectedMode is 0.
        selectMode(0);

        this.imageView1.setOnClickListener(new WifiButtonListener(this, 1));
        this.selectButton1.setOnClickListener(new WifiButtonListener(this, 2));
        this.imageView2.setOnClickListener(new WifiButtonListener(this, 3));
        this.selectButton2.setOnClickListener(new WifiButtonListener(this, 4));
        this.shareText.setOnClickListener(new WifiButtonListener(this, 5));

        // Load both images, ordered by the number that follows the first underscore of each URL
        String imageUrl1 = message.getImageUrl1();
        String imageUrl2 = message.getImageUrl2();
        // Both URLs must be non-empty and contain an underscore. Otherwise neither view gets an
        // image request.
        if (!android.text.TextUtils.isEmpty(imageUrl1) && imageUrl1.contains("_") &&
                !android.text.TextUtils.isEmpty(imageUrl2) && imageUrl2.contains("_")) {

            // indexOf finds the first underscore, and parsing starts one character after it.
            int start1 = imageUrl1.indexOf("_");
            int start2 = imageUrl2.indexOf("_");

            // The URL whose parsed number is smaller goes to the first view. On a tie the else
            // branch runs, so imageUrl2 fills the first view.
            if (StringFormatter.parseTrailingInt(4, start1 + 1, imageUrl1)
                    < StringFormatter.parseTrailingInt(4, start2 + 1, imageUrl2)) {
                loadImage(this.imageView1, imageUrl1);
                loadImage(this.imageView2, imageUrl2);
            } else {
                loadImage(this.imageView1, imageUrl2);
                loadImage(this.imageView2, imageUrl1);
            }
        }

        // Dialog setup
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window fills the width and wraps its content in height. setAttributes applies the
        // changed params.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.picker_view_scale_anim);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Mode 0 selects the first image; every other value selects the second, so 1 and 7 behave the
     * same.
     */
    public void selectMode(int mode) {
        this.selectedMode = mode;
        if (mode == 0) {
            this.selectButton1.setImageResource(R.drawable.ic_mode_selected);
            this.selectButton2.setImageResource(R.drawable.ic_mode_select);
        } else {
            this.selectButton2.setImageResource(R.drawable.ic_mode_selected);
            this.selectButton1.setImageResource(R.drawable.ic_mode_select);
        }
    }

    /**
     * Turns the URL into a URI with StorageManager.getFileUri and builds a Fresco ImageRequest for
     * it. It also passes the drawee's current controller as the old one, so Fresco can reuse it.
     */
    public void loadImage(SimpleDraweeView drawee, String url) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(StorageManager.getFileUri(this.context, url))
                .build();
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(request);
        builder.setOldController(drawee.getController());
        drawee.setController(builder.build());
    }
}
