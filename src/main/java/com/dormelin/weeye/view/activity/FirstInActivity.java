/*
 * Shows a full-screen first-launch guide that the user swipes through, built from three image
 * resources, with a row of dot indicators. onCreate fills the fields of the GuideCustomViews found
 * in the layout directly. It adds one FIT_XY ImageView page per guide image and puts a
 * GuidePagerAdapter over that page list. It registers the view itself as the page-change listener
 * and decodes two dot bitmaps that all the dot ImageViews share. onDestroy undoes this setup by
 * clearing both view lists, setting them to null and recycling the bitmaps, so it depends on
 * onCreate having set every one of those fields.
 */
package com.dormelin.weeye.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dalrolor.guide.guide_lib.GuideCustomViews;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;

import java.util.ArrayList;

public class FirstInActivity extends BaseActivity {

    /**
     * Kept so that onDestroy can release the lists and bitmaps that onCreate stored in this view.
     */
    public GuideCustomViews guideCustomViews;
    //引导页资源图
    public final int[] guideImageIds = {R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3};
    //引导页指示灯
    public final int[] pointImageIds = {R.mipmap.bg_guide_point_one, R.mipmap.bg_guide_point_two};
    /**
     * 用于生成引导页的布局和绘制
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because Android requires window
        // features to be set before any content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first_in);

        GuideCustomViews views = (GuideCustomViews) findViewById(R.id.guide_CustomView);
        guideCustomViews = views;
        views.activity = this;

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final int[] imageIds = guideImageIds;
        // The page count equals the number of guide images (3), and the dot loop below reuses it,
        // giving one dot per page.
        views.pageCount = imageIds.length;
        for (int i = 0; i < views.pageCount; i++) {
            Context context = views.context;
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(imageIds[i]);
            views.pageViews.add(imageView);
        }
        ViewPager pager = views.viewPager;
        ArrayList list = views.pageViews;
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        // The adapter is given the same list object the loop filled, so the pager shows exactly
        // those pages in order.
        adapter.viewList = list;
        pager.setAdapter(adapter);
        views.viewPager.addOnPageChangeListener(views);

        // 指示点：第一张为选中状态，第二张为未选中状态
        Resources resources = views.getResources();
        // Index 0 is decoded as the selected dot and index 1 as the unselected dot; only these two
        // bitmaps exist, and every dot view shares them.
        final int[] pointIds = pointImageIds;
        views.selectedDot = BitmapFactory.decodeResource(resources, pointIds[0]);
        views.unselectedDot = BitmapFactory.decodeResource(views.getResources(), pointIds[1]);
        views.dotViews = new ArrayList<>();
        // Empties the container before adding dots, so the row starts with only the dots created
        // here.
        views.dotContainer.removeAllViews();
        ViewGroup.MarginLayoutParams pointParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A left margin of 7 scaled by getScreenDensity(), rounded by adding 0.5 and truncating: a
        // value of 2.0 gives 7 * 2.0 + 0.5 = 14.5, which becomes 14 px.
        pointParams.setMargins((int) (7 * views.getScreenDensity() + 0.5F), 0, 0, 0);
        for (int i = 0; i < views.pageCount; i++) {
            Context context = views.context;
            ImageView pointView = new ImageView(context);
            pointView.setLayoutParams(pointParams);
            pointView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Every dot starts with the unselected bitmap, and updateDots(0) is then called for
            // the first page.
            pointView.setImageBitmap(views.unselectedDot);
            views.dotViews.add(pointView);
            views.dotContainer.addView(pointView);
        }
        views.updateDots(0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        GuideCustomViews views = guideCustomViews;
        // Resets the page count before the page list it describes is cleared and set to null.
        views.pageCount = 0;
        ArrayList list = views.pageViews;
        // These null checks skip the clearing step when a list is already null; the field is set
        // to null in either case.
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((View) views.pageViews.get(i)).setBackgroundResource(0);
            }
            views.pageViews.clear();
        }
        views.pageViews = null;
        ArrayList points = views.dotViews;
        if (points != null) {
            int size = points.size();
            for (int i = 0; i < size; i++) {
                ((ImageView) views.dotViews.get(i)).setBackgroundResource(0);
            }
            views.dotViews.clear();
        }
        views.dotViews = null;
        // Relies on both bitmaps having been decoded in onCreate; each field is set to null only
        // in the branch that recycles it.
        if (!views.selectedDot.isRecycled()) {
            views.selectedDot.recycle();
            views.selectedDot = null;
        }
        if (!views.unselectedDot.isRecycled()) {
            views.unselectedDot.recycle();
            views.unselectedDot = null;
        }
    }
}
