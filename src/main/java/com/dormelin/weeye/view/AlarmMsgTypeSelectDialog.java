/*
 * Shows a top-anchored dialog in which the user picks one event type and any number of AI types to
 * filter alarm messages, then hands the choice back through onMsgTypeSelectedListener on save.
 * Callers fill the two lists through setEventTypeList and setAiTypeList, which turn AlarmMsgType
 * and AiType entries into BaseItemInfo rows, and may preset the selection with setCurMsgType.
 * Selection state lives in curEventType and curAiTypeList and is mirrored in each row's check
 * flag; every handler updates both and then refreshes the matching adapter. Save closes the
 * dialog, while reset returns to TYPE_ALL with no AI types and leaves it open.
 */
package com.dormelin.weeye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.DisplayUtil;
import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.dormelin.weeye.view.adapter.MessageAiAdapter;
import com.dormelin.weeye.view.adapter.MessageEventAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 告警消息类型选择 Dialog
 */
public class AlarmMsgTypeSelectDialog extends Dialog {
    /**
     * Event-type codes used by this dialog; TYPE_ALL (-1) is the starting selection and the value
     * reset restores.
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_BELL_GUEST = 0; // 门铃、来访
    public static final int TYPE_MOVE = 1;
    public static final int TYPE_CRY = 2;
    public static final int TYPE_NOISE = 3;
    public static final int TYPE_FACE = 4; // 人脸

    public static final int TYPE_SB = 5;
    public static final int TYPE_DEVICE_DESTROY = 6; // 设备被毁
    public static final int TYPE_HIGH_TEMP = 7;
    public static final int TYPE_LOW_TEMP = 8;
    public static final int TYPE_AIR_DRY = 9;
    public static final int TYPE_AIR_HUMID = 10;

    private Context context;
    private onMsgTypeSelectedListener listener;

    /**
     * Current single event choice; it starts as TYPE_ALL, so no row is checked unless a row
     * carries that type.
     */
    private int curEventType = TYPE_ALL;
    /**
     * Selected AI type codes in click order; setCurMsgType replaces this with the caller's list
     * object, and reset and row clicks then modify that same list.
     */
    private ArrayList<Integer> curAiTypeList = new ArrayList<>();

    /**
     * Row data handed to the adapters; the setters clear and refill these lists in place rather
     * than replacing them, so the adapters keep reading the same lists.
     */
    private List<BaseItemInfo> eventTypeList = new ArrayList<>();
    private List<BaseItemInfo> aiTypeList = new ArrayList<>();

    private MessageEventAdapter eventAdapter;
    private MessageAiAdapter aiAdapter;

    private RecyclerView rvEvent;
    private RecyclerView rvAi;

    public AlarmMsgTypeSelectDialog(Context context, onMsgTypeSelectedListener listener) {
        super(context, R.style.custom_dialog2);
        init(listener);
    }

    /**
     * 外部设置当前选中的消息状态
     *
     * @param eventType  事件类型
     * @param aiTypeList AI 类型
     */
    public void setCurMsgType(int eventType, ArrayList<Integer> aiTypeList) {
        // The AI list is stored by reference, not copied, and must not be null, since contains is
        // called on it for every AI row.
        this.curEventType = eventType;
        this.curAiTypeList = aiTypeList;
        // Re-derives each loaded row's check flag so rows match the new selection; rows loaded
        // later get the same treatment in the two setters.
        for (BaseItemInfo item : eventTypeList) {
            item.setCheck(item.getType() == eventType);
        }
        for (BaseItemInfo item : this.aiTypeList) {
            item.setCheck(aiTypeList.contains(item.getType()));
        }
        if (null != eventAdapter) {
            eventAdapter.notifyDataSetChanged();
        }
        if (null != aiAdapter) {
            aiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the content before touching window attributes; the window fills the width, wraps its
     * height, sits at the top and enters with fromTopDialogAnim.
     */
    private void init(onMsgTypeSelectedListener listener) {
        this.context = getContext();
        this.listener = listener;
        initView();
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // 设置来自上面的动画
        window.setWindowAnimations(R.style.fromTopDialogAnim);
        window.setGravity(Gravity.TOP);
    }

    private void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_alarm_msg_type_select, null);
        // 高度超过屏幕的0.5时，限制为屏幕的0.5
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Caps the content at half the screen height: on a 2000 px screen, 1300 px of
                // content becomes 1000 px. The listener stays registered, but once capped the
                // height equals the limit and is no longer greater, so it does not keep resetting.
                int height = contentView.getHeight();
                if (height > DisplayUtil.getDisplayPxHeight(context) * 0.5) {
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    layoutParams.height = (int) (DisplayUtil.getDisplayPxHeight(context) * 0.5);
                    contentView.setLayoutParams(layoutParams);
                }
            }
        });
        contentView.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            // Reset only changes what is shown; nothing reaches the listener until save is
            // pressed.
            curEventType = TYPE_ALL;
            curAiTypeList.clear();
            for (BaseItemInfo item : eventTypeList) {
                item.setCheck(item.getType() == curEventType);
            }
            for (BaseItemInfo item : aiTypeList) {
                item.setCheck(curAiTypeList.contains(item.getType()));
            }
            eventAdapter.notifyDataSetChanged();
            aiAdapter.notifyDataSetChanged();
        });
        contentView.findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (null != listener) {
                // Passes the live curAiTypeList, not a copy, so the listener receives the same
                // list object this dialog keeps editing.
                listener.onMsgTypeSelected(curEventType, curAiTypeList);
            }
            dismiss();
        });
        rvEvent = contentView.findViewById(R.id.rv_event);
        rvAi = contentView.findViewById(R.id.rv_ai);
        initRecyclerView();
        setContentView(contentView);
    }

    private void initRecyclerView() {
        eventAdapter = new MessageEventAdapter(eventTypeList);
        rvEvent.setAdapter(eventAdapter);
        rvEvent.setLayoutManager(new LinearLayoutManager(context));

        aiAdapter = new MessageAiAdapter(aiTypeList);
        rvAi.setAdapter(aiAdapter);
        rvAi.setLayoutManager(new LinearLayoutManager(context));
        // Single choice: the clicked row is checked, every other row unchecked, and its type
        // becomes curEventType.
        eventAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < eventTypeList.size(); i++) {
                if (i == position) {
                    ((BaseItemInfo) adapter.getData().get(position)).setCheck(true);
                } else {
                    ((BaseItemInfo) adapter.getData().get(i)).setCheck(false);
                }
            }
            curEventType = ((BaseItemInfo) adapter.getData().get(position)).getType();
            adapter.notifyDataSetChanged();
        });
        aiAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseItemInfo item = (BaseItemInfo) adapter.getData().get(position);
            // Rows with a negative type cannot be toggled.
            if (item.getType() < 0) {
                return;
            }
            item.setCheck(!item.isCheck());
            if (item.isCheck()) {
                curAiTypeList.add(item.getType());
            } else {
                // Cast to Integer so remove drops that value rather than the element at that
                // index; with [20, 5], removing int 5 would target index 5 and throw.
                curAiTypeList.remove((Integer) item.getType());
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Receives the final event type and AI type list when save is pressed.
     */
    public interface onMsgTypeSelectedListener {
        void onMsgTypeSelected(int eventType, ArrayList<Integer> aiTypeList);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {
    }

    /**
     * Describes one event row: its code, an icon resource and a string resource id for its label,
     * resolved with getString in setEventTypeList.
     */
    public static class AlarmMsgType {
        private final int type;
        private final int iconResId;
        private final int typeName;

        public AlarmMsgType(int type, int iconResId, int typeName) {
            this.type = type;
            this.iconResId = iconResId;
            this.typeName = typeName;
        }

        public int getTypeName() {
            return typeName;
        }

        public int getIconResId() {
            return iconResId;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Same shape as AlarmMsgType for AI rows; the dialog reads iconResId and typeName directly,
     * since only type has a getter.
     */
    public static class AiType {
        private final int type;
        private final int iconResId;
        private final int typeName;

        public AiType(int type, int iconResId, int typeName) {
            this.type = type;
            this.iconResId = iconResId;
            this.typeName = typeName;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * set 事件类型
     */
    public void setEventTypeList(List<AlarmMsgType> list) {
        // Rebuilds the rows in place, each checked when its type equals curEventType, so calling
        // this before or after setCurMsgType gives the same result. A null list leaves the section
        // empty.
        eventTypeList.clear();
        if (null != list) {
            for (AlarmMsgType item : list) {
                BaseItemInfo info = new BaseItemInfo();
                info.setContent(context.getString(item.typeName));
                info.setIconRes(item.iconResId);
                info.setCheck(curEventType == item.type);
                info.setType(item.type);
                eventTypeList.add(info);
            }
        }
        if (null != eventAdapter) {
            eventAdapter.notifyDataSetChanged();
        }
    }

    /**
     * set ai类型
     */
    public void setAiTypeList(List<AiType> list) {
        aiTypeList.clear();
        if (null != list) {
            for (AiType item : list) {
                BaseItemInfo info = new BaseItemInfo();
                info.setContent(context.getString(item.typeName));
                info.setIconRes(item.iconResId);
                // Checked when curAiTypeList already holds this type.
                info.setCheck(curAiTypeList.contains(item.type));
                info.setType(item.type);
                aiTypeList.add(info);
            }
            // An empty non-null list hides the AI section header and card; a null list clears the
            // rows but leaves both visible, and nothing here shows them again once hidden.
            if (list.size() == 0) {
                findViewById(R.id.tv_video_tag).setVisibility(View.GONE);
                findViewById(R.id.cv_video).setVisibility(View.GONE);
            }
        }
        if (null != aiAdapter) {
            aiAdapter.notifyDataSetChanged();
        }
    }
}
