/*
 * Supplies ViewPager pages from one of two data shapes, chosen by type. With 0, data is a list of
 * image URI strings loaded through Fresco; with any other value, data is an int array of drawable
 * resource ids. instantiateItem adds each page view to the container and returns it as the page
 * key, and destroyItem removes it.
 */
package app.devicesetup.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.List;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import androidx.viewpager.widget.PagerAdapter;

public final class ImagePagerAdapter extends PagerAdapter {
    public final int type;
    public final Context context;
    /**
     * Must match type: a List of strings for 0, an int[] otherwise. A mismatch throws
     * ClassCastException on the first count or page.
     */
    public final Object data;

    public ImagePagerAdapter(Context context, Object data, int type) {
        this.type = type;
        this.context = context;
        this.data = data;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Both branches remove the view the same way, because instantiateItem returned that view
        // as the page object.
        switch (type) {
            case 0:
                container.removeView((View) object);
                return;
            default:
                container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        switch (type) {
            case 0:
                // For example, a list of three URIs gives three pages.
                return ((List) data).size();
            default:
                return ((int[]) data).length;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (type) {
            case 0:
                // context is cast to BaseActivity only here, so type 0 needs an activity while
                // other types accept any Context.
                View inflate = LayoutInflater.from((BaseActivity) context).inflate(R.layout.item_image_guide, container, false);
                SimpleDraweeView draweeView = inflate.findViewById(R.id.sdv_sketch);
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                // Progressive rendering lets a progressive JPEG appear at rising quality while it
                // downloads.
                builder.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(((List<String>) data).get(position))).setProgressiveRenderingEnabled(true).build());
                draweeView.setController(builder.build());
                container.addView(inflate);
                return inflate;
            default:
                // A new ImageView is made for each page; a local resource needs no loading step.
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(((int[]) data)[position]);
                container.addView(imageView);
                return imageView;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        switch (type) {
            case 0:
                // The identity comparison works because the page key is the view itself.
                return view == object;
            default:
                return view == object;
        }
    }
}
