package com.dormelin.weeye.view.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormelin.weeye.databinding.ActivityImageFeedbackBinding;
import com.dormelin.weeye.view.adapter.ImageFeedbackAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

/**
 * Feedback on an AI alarm: the user checks what the detection got wrong (one item per detected
 * object of the alarm image) or writes another reason, accepts the AI privacy agreement and
 * submits (ImageFeedbackClickListener). Started from a message list (startFromFragment) or from a
 * playing alarm video (startFromActivity).
 */
public class ImageFeedbackActivity extends BaseActivity {
    public static final int INITIAL_INDEX = 0;

    public ActivityImageFeedbackBinding binding;
    public DeviceAlarmMessage alarmMessage;
    public boolean cloudServiceEnabled;
    public float imageRatio;
    public boolean pairMode;
    public int position;
    public int aiType;
    /** Free AI feedback credits left, read from the trial promotion answer. */
    public int remain;
    public final ArrayList<BaseItemInfo> itemList = new ArrayList<>();
    /** The remarks of the checked items, rebuilt on each submit. */
    public final ArrayList<String> extraList = new ArrayList<>();
    /** The "other" reason, whose remark is the text typed in the box. */
    public final BaseItemInfo defaultItem = new BaseItemInfo();
    public ImageView otherCheckImage;
    public TextView btnSubmit;
    public ImageFeedbackAdapter adapter;

    public static void startFromActivity(Activity activity, DeviceAlarmMessage message, boolean cloudServiceEnabled, float ratio, boolean pairMode) {
        Intent intent = new Intent(activity, ImageFeedbackActivity.class);
        intent.putExtra("alarmMessage", message);
        intent.putExtra("cloudServiceEnabled", cloudServiceEnabled);
        intent.putExtra("ratio", ratio);
        intent.putExtra("pairMode", pairMode);
        activity.startActivity(intent);
    }

    public static void startFromFragment(Fragment fragment, int position, DeviceAlarmMessage message) {
        Intent intent = new Intent(fragment.getContext(), ImageFeedbackActivity.class);
        intent.putExtra("alarmMessage", message);
        intent.putExtra("position", position);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        alarmMessage = (DeviceAlarmMessage) intent.getSerializableExtra("alarmMessage");
        cloudServiceEnabled = intent.getBooleanExtra("cloudServiceEnabled", false);
        imageRatio = intent.getFloatExtra("ratio", 0f);
        pairMode = intent.getBooleanExtra("pairMode", false);
        position = intent.getIntExtra("position", INITIAL_INDEX);
        aiType = intent.getIntExtra("aiType", 0);
        if (alarmMessage == null) {
            finish();
            return;
        }
        binding.toolBar.tvTitle.setText(R.string.user_feedback);
        binding.toolBar.ivBack.setOnClickListener(v -> finish());
        binding.image.setImageURI(alarmMessage.getImageUrl1());

        // One item per object the AI found in the alarm image; its name is what is reported.
        if (alarmMessage.getAiInfoList() != null) {
            for (AiInfo aiInfo : alarmMessage.getAiInfoList()) {
                for (AiInfo.RectInfo rectInfo : aiInfo.rectInfoList) {
                    BaseItemInfo item = new BaseItemInfo();
                    item.setType(2);
                    item.setContent(rectInfo.name);
                    item.setRemark(rectInfo.name);
                    itemList.add(item);
                }
            }
        }
        adapter = new ImageFeedbackAdapter(itemList);
        adapter.setOnItemClickListener((a, view, i) -> {
            BaseItemInfo item = itemList.get(i);
            item.setCheck(!item.isCheck());
            adapter.notifyItemChanged(i);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        otherCheckImage = binding.ivOtherCheck;
        btnSubmit = binding.btnAdd;
        otherCheckImage.setOnClickListener(new ImageFeedbackClickListener(this, 0));
        binding.tvPolicy.setOnClickListener(new ImageFeedbackClickListener(this, 1));
        btnSubmit.setOnClickListener(new ImageFeedbackClickListener(this, 2));
        binding.etContent.addTextChangedListener(new RemarkTextWatcher(this));
        btnSubmit.setEnabled(binding.cbPolicy.isChecked());
        binding.cbPolicy.setOnCheckedChangeListener(new AiSummaryCheckListener(this, 1));
    }
}
