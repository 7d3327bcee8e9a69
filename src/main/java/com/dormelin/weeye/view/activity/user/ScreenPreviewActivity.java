/*
 * Shows a pager of image and video previews. When startDeviceRecord passes a positive tag,
 * onBeforeLoad subscribes to PagedList events on the app event bus. Otherwise it reads the
 * FILE_DATA list set by startPreview and calls showFiles, which builds a PreviewAdapter that picks
 * a video or image fragment for each item. Video playback is released on every pause, and any bus
 * subscription is disposed on destroy.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.fragment.PreViewImageFragment;
import com.dormelin.weeye.view.fragment.PreViewVideoFragment;

import java.util.ArrayList;
import java.util.List;

import app.EventBus;
import app.PagedList;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import tools.DeviceUtils;

public class ScreenPreviewActivity extends BaseActivity {

    public static final int defaultFlag7 = 0;
    @BindView(R.id.preview_view_pager)
    ViewPager viewPager;
    /**
     * Set from the extra or by showFiles; a null list makes the activity finish.
     */
    public List fileList;
    public PreviewAdapter pagerAdapter;
    /**
     * Stays -1 until onBeforeLoad reads the tag extra. startPreview sets no tag, so getLong gives
     * 0 there and the list path is taken.
     */
    public long recordTag = -1;
    /**
     * Read from the extras and passed to each video fragment the adapter creates.
     */
    public boolean isDeviceRecord;
    /**
     * Non-null only on the bus path; onDestroy disposes it.
     */
    public EventSubscriber fileLoadTask;

    @Override
    public final void onBeforeLoad() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        isDeviceRecord = this.getIntent().getExtras().getBoolean("FLAG_IS_DEVICE_RECORD");
        recordTag = this.getIntent().getExtras().getLong("tag");
        // Only a positive tag selects the bus path. startDeviceRecord with 0 or a negative tag
        // falls through to FILE_DATA, which it never sets, so the activity finishes.
        if (recordTag > 0) {
            // The subscription runs on the io scheduler, and the ActivityEventHandler created with
            // 7 is the subscriber's event handler.
            Observable stream = EventBus.getInstance()
                    .observe(PagedList.class)
                    .subscribeOn(Schedulers.io());
            EventSubscriber subscriber = new EventSubscriber(new ActivityEventHandler(this, 7),
                    ObjectHelper.ERROR_CONSUMER, ObjectHelper.EMPTY_ACTION);
            stream.subscribe(subscriber);
            fileLoadTask = subscriber;
            return;
        }
        List fileInfoList = (List)this.getIntent().getExtras().getSerializable("FILE_DATA");
        fileList = fileInfoList;
        if (fileInfoList == null) {
            finish();
            return;
        }
        showFiles(this.getIntent().getExtras().getInt("CURRENT_POSITION"), fileInfoList);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLightStatusBar(false);
        this.setWindowBackground(R.color.black);
        this.setContentView(R.layout.activity_preview);
        // onBeforeLoad may call finish(), but onCreate does not return early, so the toolbar setup
        // below still runs.
        this.onBeforeLoad();
        this.title.setTextColor(this.getResources().getColor(R.color.white, null));
        this.ivBack.setImageResource(R.drawable.btn_back_white);
        this.ivSubmit.setVisibility(View.VISIBLE);
        this.ivSubmit.setImageResource(R.drawable.icon_share);

        ivSubmit.setOnClickListener(new ClickHandler(this, 0));

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.setTransparentToolbar(R.color.black);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Jzvd.releaseAllVideos() is called on every pause, even when no video is open.
        Jzvd.releaseAllVideos();
    }

    public static void startDeviceRecord(Context context, long tag) {
        Intent intent = new Intent(context, ScreenPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("FLAG_IS_DEVICE_RECORD", true);
        bundle.putLong("tag", tag);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startPreview(Context context, ArrayList fileInfoObjects, int currentPosition, boolean isDeviceRecord) {
        Intent intent = new Intent(context, ScreenPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FILE_DATA", fileInfoObjects);
        bundle.putInt("CURRENT_POSITION", currentPosition);
        bundle.putBoolean("FLAG_IS_DEVICE_RECORD", isDeviceRecord);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public final void showFiles(int currentPosition, List fileInfoList) {
        fileList = fileInfoList;
        if (fileInfoList == null) {
            finish();
            return;
        }
        // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only the
        // visible page's fragment is resumed.
        pagerAdapter = new PreviewAdapter(getSupportFragmentManager(), 1, fileInfoList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        // For example, position 2 of 5 files shows "3/5", while a single file shows the album
        // string instead.
        setTitle2(fileInfoList.size() > 1 ? (currentPosition + 1) + "/"
                + fileInfoList.size() : this.getString(R.string.com_device_album));
        // The page listener gets the same list that backs the adapter.
        viewPager.addOnPageChangeListener(new ScreenPreviewPageListener(
                this, fileInfoList));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the bus path sets fileLoadTask, so the list path skips disposal.
        if (fileLoadTask != null) {
            DeviceUtils.dispose(fileLoadTask);
        }
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Returns whether Jzvd handled the back press.
        return Jzvd.backPress();
    }

    /**
     * As an inner class, the adapter reads the activity's current isDeviceRecord each time it
     * creates a video fragment.
     */
    public class PreviewAdapter extends FragmentStatePagerAdapter {

        private List<FileInfo> fileInfoList;

        public PreviewAdapter(FragmentManager fm, int behavior, List<FileInfo> fileInfoList) {
            super(fm, behavior);
            this.fileInfoList = fileInfoList;
        }

        public List<FileInfo> getFileInfoList() {
            return fileInfoList;
        }

        @Override
        public Fragment getItem(int position) {
            FileInfo fileInfo = fileInfoList.get(position);
            // Videos get a new fragment with the path and the record flag as arguments. Every
            // other file goes to PreViewImageFragment.newInstance with its FileInfo.
            if (fileInfo.isVideo()) {
                PreViewVideoFragment fragment = new PreViewVideoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("FILEPATH", fileInfo.getPath());
                bundle.putBoolean("FLAG_IS_DEVICE_RECORD", isDeviceRecord);
                fragment.setArguments(bundle);
                return fragment;
            }
            return PreViewImageFragment.newInstance(fileInfo);
        }

        @Override
        public int getCount() {
            return fileInfoList.size();
        }
    }
}
