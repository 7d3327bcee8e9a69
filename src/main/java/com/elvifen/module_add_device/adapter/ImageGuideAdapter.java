/*
 * Feeds a ViewPager with one page per string in the list. Each page inflates a layout holding a
 * SimpleDraweeView and loads the string, parsed as a URI, through a Fresco controller. The
 * inflated view itself is returned as the page key, which is why identity comparison and removal
 * by that same view are enough to manage pages.
 */
package com.elvifen.module_add_device.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elvifen.module_add_device.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ImageGuideAdapter extends PagerAdapter {
    private Context context;
    private List<String> stringList;

    public ImageGuideAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view as its key object, so a page matches its key only
        // when both are the same view.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_guide, container, false);
        SimpleDraweeView simpleDraweeView=view.findViewById(R.id.sdv_sketch);
        // Auto-play is on so animated images such as GIFs start by themselves. Each page gets its
        // own controller built from the string at its position.
        DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true) //自动播放gif动画
                .setUri(Uri.parse(stringList.get(position)))
                .build();//最终应用控制器
        simpleDraweeView.setController(mDraweeController);
        // The page must be added to the container here, because PagerAdapter does not attach the
        // view it returns.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView from instantiateItem for the same view.
        container.removeView((View) object);
    }
}
