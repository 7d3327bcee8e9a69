/*
 * Shows a swipeable pager of face images, one fragment per FileInfo passed in the intent under
 * FILE_DATA, and opens at the page given by CURRENT_POSITION. onBeforeLoad builds the adapter and
 * selects the starting page. It also creates a GestureDetector and installs a touch listener on
 * the pager. If the intent or its extras are missing, onBeforeLoad returns before any of this,
 * leaving the pager with no adapter. The title is set after loading, in onCreate.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.MyViewPager;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.fragment.PreViewImageFragment;

import java.util.List;

import app.gesture.ViewGestureListener;

public class FaceImagePreviewActivity extends BaseActivity {
    public GestureDetector gestureDetector;

    @BindView(R.id.rl_face_preview)
    View rlFacePreview;

    @BindView(R.id.preview_view_pager)
    MyViewPager viewPager;

    /**
     * Serves one PreViewImageFragment per entry of the list it is given. As a state pager adapter,
     * it can destroy off-screen pages and keep only their saved state.
     */
    public class PreviewAdapter extends FragmentStatePagerAdapter {
        private List<FileInfo> fileInfoList;

        /**
         * The int is the adapter behaviour flag. onBeforeLoad passes 1, which resumes only the
         * current fragment.
         */
        public PreviewAdapter(FragmentManager fragmentManager, int i, List<FileInfo> list) {
            super(fragmentManager, i);
            this.fileInfoList = list;
        }

        @Override
        public int getCount() {
            return this.fileInfoList.size();
        }

        public List<FileInfo> getFileInfoList() {
            return this.fileInfoList;
        }

        @Override
        public Fragment getItem(int i) {
            // Builds a new fragment for the page index from the list each time the pager asks for
            // one.
            return PreViewImageFragment.newInstance(this.fileInfoList.get(i));
        }
    }

    @Override
    public final void onBeforeLoad() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        // Raw cast of the serialized extra to a List, used as a List of FileInfo.
        List list = (List) getIntent().getExtras().getSerializable("FILE_DATA");
        // getInt returns 0 when the key is absent, so the pager then starts at the first image.
        int position = getIntent().getExtras().getInt("CURRENT_POSITION");
        PreviewAdapter previewAdapter = new PreviewAdapter(getSupportFragmentManager(), 1, list);
        this.viewPager.setAdapter(previewAdapter);
        this.viewPager.setCurrentItem(position);
        // The detector is created before the touch listener is set, so it exists when the first
        // touch arrives.
        this.gestureDetector = new GestureDetector(this, new ViewGestureListener(this, 4));
        // Pager touches go to a dispatcher built with selector 9.
        this.viewPager.setOnTouchListener(new SettingCallbackDispatcher(this, 9));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_face_image_preview);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        setTitle2(getString(R.string.more_photo));
    }
}
