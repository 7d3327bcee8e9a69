/*
 * Shows a two-column grid of three doorbell type pictures and an animated guide image that opens a
 * video, then routes the user to the next setup screen. onCreate calls onBeforeLoad first, which
 * reads the intent extras and builds the list, and then runAfterLoad, which hands that list to the
 * adapter. The list must therefore exist before runAfterLoad runs. Choosing the first type opens
 * PowerOnActivity, and choosing the second passes the incoming extras on to
 * SelectVisualBellTypeActivity. A successful result from either screen is passed back to this
 * screen's caller, and this screen then closes.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.BellTypeAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.entity.DeviceTypeInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import com.elvifen.module_add_device.presenter.AddSeriesTypePresenter;
import app.util.ConfigUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;

import java.util.ArrayList;

public class SelectBellTypeActivity extends BaseActivity {

    @BindView(R.id.frameRateList)
    RecyclerView frameRateList;
    @BindView(R.id.iv_doorbell_view)
    SimpleDraweeView iv_doorbell_view;

    public Intent intent;
    public Bundle extras;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Raw list of DeviceTypeInfo filled in onBeforeLoad; each index is the grid position that the
     * click handler switches on.
     */
    public ArrayList bellTypes;
    public final static int DEFAULT_TYPE = 0;
    /**
     * Copied from AddSeriesTypePresenter.doorbellUrl in runAfterLoad; it decides whether the guide
     * image is shown and is the path handed to the video player.
     */
    public String videoPath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bell_type);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        intent = getIntent();
        extras = intent.getExtras();
        bellTypes = new ArrayList();
        // Builds exactly three entries with only an image id set; the order matters because
        // positions 0 and 1 are mapped to specific next screens below.
        for (int i = 0; i < 3; i++) {
            DeviceTypeInfo type = new DeviceTypeInfo();
            switch (i) {
                case 0:
                    type.setDeviceImageId(R.mipmap.ic_smart_vision_bell);
                    break;
                case 1:
                    type.setDeviceImageId(R.mipmap.ic_vision_bell);
                    break;
                case 2:
                    type.setDeviceImageId(R.mipmap.ic_bell_7);
                    break;
            }
            bellTypes.add(type);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_select_device));
        BellTypeAdapter adapter = new BellTypeAdapter(this);
        adapter.setNewData(bellTypes);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 starts PowerOnActivity with request code 59 and no extras; position 1
                // forwards this screen's extras to the visual bell chooser with request code 60.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(SelectBellTypeActivity.this, PowerOnActivity.class);
                        startActivityForResult(intent, 59);
                        break;
                    case 1:
                        startActivityForResultWithBundle(SelectVisualBellTypeActivity.class, extras, 60);
                        break;
                }
            }
        });
        frameRateList.setAdapter(adapter);
        // Span count 2, so the three entries fill the first row and half of the second.
        frameRateList.setLayoutManager(new GridLayoutManager(this, 2));
        // Two decorations with separate drawables: one draws lines between columns and the other
        // draws lines between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.shape_divider_horizontal));
        DividerItemDecoration dividerVerticalItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerVerticalItemDecoration.setDrawable(getDrawable(R.drawable.shape_divider_vertical));
        frameRateList.addItemDecoration(dividerItemDecoration);
        frameRateList.addItemDecoration(dividerVerticalItemDecoration);
        // Guide image, addressed by its numeric resource id
        Uri uri = Uri.parse("res://" + getPackageName() + "/2131624018");
        PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        // Auto-play makes an animated resource start as soon as it has loaded.
        pipelineDraweeControllerBuilder.setAutoPlayAnimations(true);
        pipelineDraweeControllerBuilder.setUri(uri);
        DraweeController controller = pipelineDraweeControllerBuilder.build();
        iv_doorbell_view.setController(controller);
        videoPath = AddSeriesTypePresenter.doorbellUrl;
        // TextUtils.isEmpty is true for both null and "", so with no video URL the image is
        // removed from the layout and cannot be tapped.
        if (TextUtils.isEmpty(videoPath)) {
            iv_doorbell_view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is handled alike: only RESULT_OK forwards the data to the caller and
        // closes this screen, while a cancel leaves the user here to pick again.
        switch (requestCode) {
            case 59:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case 62:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @OnClick(R.id.iv_doorbell_view)
    public void onViewClicked() {
        Intent intent = new Intent(SelectBellTypeActivity.this, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", videoPath);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
